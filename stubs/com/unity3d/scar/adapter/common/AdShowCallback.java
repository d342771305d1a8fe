// Stand-in for Unity SCAR: the listener of a shown ad (no member is called).
package com.unity3d.scar.adapter.common;

public interface AdShowCallback {
}
