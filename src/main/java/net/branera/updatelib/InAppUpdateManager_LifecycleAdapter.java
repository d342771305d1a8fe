/*
 * Routes lifecycle events from a LifecycleOwner to one InAppUpdateManager. On resume it calls
 * onResume, and on destroy it calls onDestroy. The call for ON_ANY returns at once, and every
 * other event is ignored.
 */
package net.branera.updatelib;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class InAppUpdateManager_LifecycleAdapter implements GeneratedAdapter {
    public final InAppUpdateManager mReceiver;

    public InAppUpdateManager_LifecycleAdapter(InAppUpdateManager receiver) {
        this.mReceiver = receiver;
    }

    /**
     * When a logger is present, approveCall can veto a call, so a method the logger has already
     * recorded for this event is not invoked twice. With a null logger, each matching event calls
     * the receiver unconditionally.
     */
    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                this.mReceiver.onResume();
                return;
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || logger.approveCall("onDestroy", 1))) {
            this.mReceiver.onDestroy();
        }
    }
}
