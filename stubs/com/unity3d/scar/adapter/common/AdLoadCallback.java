// Stand-in for Unity SCAR: the listener of an ad load (no member is called).
package com.unity3d.scar.adapter.common;

public interface AdLoadCallback {
}
