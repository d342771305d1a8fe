// Stand-in for OneSignal's Continue helper: the callback a Java caller hands to an asynchronous OneSignal call.
package com.onesignal;

public class Continue<R> {
    private Continue() {
    }

    /** A callback that drops the result. */
    public static <R> Continue<R> none() {
        return new Continue<>();
    }

    /** Receives the call's result; none() does nothing with it. */
    public void resume(R result) {
    }
}
