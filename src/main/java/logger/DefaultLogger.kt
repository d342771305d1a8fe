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
    override var logLevel: LogLevel
        get() = Logging.getLogLevel()
        set(value) {
            Logging.setLogLevel(value)
        }
    override var alertLevel: LogLevel
        get() = Logging.getVisualLogLevel()
        set(value) {
            Logging.setVisualLogLevel(value)
        }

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
