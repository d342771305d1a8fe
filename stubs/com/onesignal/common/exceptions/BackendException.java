// Stand-in for OneSignal's internal backend error (there is no backend here).
package com.onesignal.common.exceptions;

public class BackendException extends Exception {
    private static final long serialVersionUID = 1L;

    public BackendException(String message) {
        super(message);
    }
}
