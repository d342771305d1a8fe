// Stand-in for OneSignal: log levels.
package com.onesignal.debug;

public enum LogLevel {
    NONE,
    WARN,
    VERBOSE
}
