// Stand-in for Google Mobile Ads: the ad formats a signal query names.
package com.google.android.gms.ads;

public enum AdFormat {
    INTERSTITIAL,
    REWARDED
}
