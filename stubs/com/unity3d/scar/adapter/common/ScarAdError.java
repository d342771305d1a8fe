// Stand-in for Unity SCAR: an adapter error with its kind, message and data items, reported under
// the domain its subclass names.
package com.unity3d.scar.adapter.common;

public abstract class ScarAdError {
    private final GMAEvent event;
    private final String message;
    private final Object[] data;

    public ScarAdError(GMAEvent event, String message, Object... data) {
        this.event = event;
        this.message = message;
        this.data = data;
    }

    public GMAEvent getEvent() {
        return event;
    }

    public String getMessage() {
        return message;
    }

    public Object[] getData() {
        return data;
    }

    public abstract String getDomain();
}
