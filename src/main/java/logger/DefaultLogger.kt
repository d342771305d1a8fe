package logger

import com.onesignal.debug.LogLevel
import com.onesignal.debug.internal.logging.Logging
import com.onesignal.debug.ILogListener
import logging.LogManager

/**
 * Levels and listeners go to the shared OneSignal Logging object, so every instance reads and
 * writes the same global state.
 */
internal class DefaultLogger : LogManager {
    // LogManager is a Java interface: its get/set pairs are overridden as methods, which Kotlin
    // still reads and writes as the properties logLevel and alertLevel.
    override fun getLogLevel(): LogLevel = Logging.getLogLevel()
    override fun setLogLevel(value: LogLevel) = Logging.setLogLevel(value)
    override fun getAlertLevel(): LogLevel = Logging.getVisualLogLevel()
    override fun setAlertLevel(value: LogLevel) = Logging.setVisualLogLevel(value)

    /**
     * Construction overwrites any levels set earlier. Warnings and above are logged, and no visual
     * alerts are shown.
     */
    init {
        this.logLevel = LogLevel.WARN
        this.alertLevel = LogLevel.NONE
    }

    override fun addLogListener(listener: ILogListener) {
        Logging.addListener(listener)
    }

    override fun removeLogListener(listener: ILogListener) {
        Logging.removeListener(listener)
    }
}
