/*
 * Reads the activity's rewarded type setting and builds the matching rewarded ad, passing the same
 * activity and banner view.
 */
package net.branera.adlib;

import android.app.Activity;
import android.view.View;

public abstract class AdRewardedFactory {
    public static AdRewarded create(Activity activity, View bannerView){
        AdRewarded.AdRewardedType type = AdSetting.getRewardedType(activity);
        switch (type){
            case INTERSTITIAL:{
                return new InterstitialRewardedAd(activity, bannerView);
            }
            // Every type except INTERSTITIAL yields a video rewarded ad.
            default:{
                return new VideoRewardedAd(activity, bannerView);
            }
        }
    }
}
