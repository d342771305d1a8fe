// Stand-in for OneSignal: the log-listener type Logging registers (the stand-in emits no log events).
package com.onesignal.debug;

public interface ILogListener {
}
