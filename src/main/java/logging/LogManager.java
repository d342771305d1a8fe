/*
 * Declares paired getters and setters for an alert level and a log level, plus adding and removing
 * log listeners.
 */
package logging;

import com.onesignal.debug.ILogListener;
import com.onesignal.debug.LogLevel;

public interface LogManager {

    void setAlertLevel(LogLevel logLevel);

    LogLevel getAlertLevel();

    void setLogLevel(LogLevel logLevel);

    LogLevel getLogLevel();

    void addLogListener(ILogListener logEntryListener);

    void removeLogListener(ILogListener logListener);

}
