// Stand-in for Unity SCAR: the rewarded listener type (no member is called).
package com.unity3d.scar.adapter.common;

public interface IScarRewardedAdListenerWrapper {
}
