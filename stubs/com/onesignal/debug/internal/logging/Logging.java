// Stand-in for OneSignal's internal Logging: holds the log and alert levels and the listeners.
package com.onesignal.debug.internal.logging;

import com.onesignal.debug.ILogListener;
import com.onesignal.debug.LogLevel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Logging {
    private static volatile LogLevel logLevel = LogLevel.WARN;
    private static volatile LogLevel visualLogLevel = LogLevel.NONE;
    /**
     * Levels and listeners are only stored; nothing here logs or calls a listener.
     */
    private static final List<ILogListener> listeners = new CopyOnWriteArrayList<>();

    private Logging() {
    }

    public static LogLevel getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static LogLevel getVisualLogLevel() {
        return visualLogLevel;
    }

    public static void setVisualLogLevel(LogLevel level) {
        visualLogLevel = level;
    }

    public static void addListener(ILogListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(ILogListener listener) {
        listeners.remove(listener);
    }
}
