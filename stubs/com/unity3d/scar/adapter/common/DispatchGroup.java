// Stand-in for Unity SCAR: the group a signal request reports to (only the type is used).
package com.unity3d.scar.adapter.common;

public class DispatchGroup {
}
