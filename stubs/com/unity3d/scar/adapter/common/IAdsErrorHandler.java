// Stand-in for Unity SCAR: the error handler an adapter is built with; it gets the adapter's errors.
package com.unity3d.scar.adapter.common;

public interface IAdsErrorHandler {
    void handleError(GmaAdError error);
}
