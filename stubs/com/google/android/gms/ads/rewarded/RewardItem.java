// Stand-in for Google Mobile Ads: a reward (never granted: no rewarded ad loads).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
