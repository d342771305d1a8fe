// Stand-in for the Facebook mediation adapter of Google Mobile Ads: only its class is named, as a network-extras key.
package com.google.ads.mediation.facebook;

public class FacebookMediationAdapter {
}
