// Stand-in for Unity SCAR: the adapter type (its load methods are not recoverable from the callers).
package com.unity3d.scar.adapter.common;

public interface IScarAdapter {
}
