package scar;

import android.content.Context;

import query.AdQueryProvider;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.scar.adapter.common.IScarAdapter;
import com.unity3d.scar.adapter.common.IScarInterstitialAdListenerWrapper;
import com.unity3d.scar.adapter.common.IScarRewardedAdListenerWrapper;
import com.unity3d.scar.adapter.common.ScarAdapterBase;
import com.unity3d.scar.adapter.common.Utils;

import ads.ScarAdConfig;
import ads.AdLoadListener;

import formats.ScarInterstitialAd;
import formats.ScarRewardedAd;
import cache.ScarCacheHandler;

/**
 * The cache handler and every ad built here share one query info generator.
 */
public class ScarAdapter extends ScarAdapterBase implements IScarAdapter {
    public AdQueryProvider queryInfoGenerator = new AdQueryProvider();

    /**
     * The handler in a is built on queryInfoGenerator, so cached query info and ad creation use
     * the same source.
     */
    public ScarAdapter(IAdsErrorHandler errorHandler) {
        super(errorHandler);
        this.a = new ScarCacheHandler(this.queryInfoGenerator);
    }

    @Override
    public void c(final Context context, final ScarAdConfig config, final IScarInterstitialAdListenerWrapper callback) {
        final ScarInterstitialAd interstitialAd = new ScarInterstitialAd(context, (QueryInfo) this.queryInfoGenerator.getQueryInfo(config.getPlacementId()), config, this.adsErrorHandler, callback);

        // The load runs inside the Runnable handed to Utils.runOnUiThread, not on the calling thread.
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a successful load stores the ad. A load that never reaches onAdLoaded
                // leaves loadedAds unchanged for this placement.
                interstitialAd.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // Loaded ads are kept by placement id
                        ScarAdapter.this.loadedAds.put(config.getPlacementId(), interstitialAd);
                    }
                });
            }
        });
    }

    /**
     * Same flow as c, but for rewarded ads with a rewarded callback.
     */
    @Override
    public void d(final Context context, final ScarAdConfig config,
                  final IScarRewardedAdListenerWrapper callback) {
        final ScarRewardedAd rewardedAd = new ScarRewardedAd(context, (QueryInfo) this.queryInfoGenerator.getQueryInfo(config.getPlacementId()), config, this.adsErrorHandler, callback);

        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardedAd.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // As with interstitials, a rewarded ad is stored only once it has loaded.
                        ScarAdapter.this.loadedAds.put(config.getPlacementId(), rewardedAd);
                    }
                });
            }
        });
    }
}
