// Stand-in for Unity SCAR: the error-handler type an adapter is built with (no member is called).
package com.unity3d.scar.adapter.common;

public interface IAdsErrorHandler {
}
