package scar;

import android.content.Context;

import query.AdQueryProvider;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.e_2;
import com.unity3d.scar.adapter.common.f_2;
import com.unity3d.scar.adapter.common.g_2;
import com.unity3d.scar.adapter.common.i_2;
import com.unity3d.scar.adapter.common.j_2;

import ads.AdConfig;
import ads.AdLoadListener;

import formats.ScarInterstitialAd;
import formats.ScarRewardedAd;
import cache.ScarCacheHandler;

/**
 * The cache handler and every ad built here share one query info generator.
 */
public class ScarAdapter extends i_2 implements e_2 {
    public AdQueryProvider queryInfoGenerator = new AdQueryProvider();

    /**
     * The handler in a is built on queryInfoGenerator, so cached query info and ad creation use
     * the same source.
     */
    public ScarAdapter(c_2 errorHandler) {
        super(errorHandler);
        this.a = new ScarCacheHandler(this.queryInfoGenerator);
    }

    @Override
    public void c(final Context context, final AdConfig config, final f_2 callback) {
        final ScarInterstitialAd interstitialAd = new ScarInterstitialAd(context, (QueryInfo) this.queryInfoGenerator.getQueryInfo(config.getPlacementId()), config, this.d, callback);

        // The load runs inside the Runnable handed to j_2.a, not on the calling thread.
        j_2.a(new Runnable() {
            @Override
            public void run() {
                // Only a successful load stores the ad. A load that never reaches onAdLoaded
                // leaves b unchanged for this placement.
                interstitialAd.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // Loaded ads are kept by placement id
                        ScarAdapter.this.b.put(config.getPlacementId(), interstitialAd);
                    }
                });
            }
        });
    }

    /**
     * Same flow as c, but for rewarded ads with a g_2 callback.
     */
    @Override
    public void d(final Context context, final AdConfig config,
                  final g_2 callback) {
        final ScarRewardedAd rewardedAd = new ScarRewardedAd(context, (QueryInfo) this.queryInfoGenerator.getQueryInfo(config.getPlacementId()), config, this.d, callback);

        j_2.a(new Runnable() {
            @Override
            public void run() {
                rewardedAd.load(new AdLoadListener() {
                    @Override
                    public void onAdLoaded() {
                        // As with interstitials, a rewarded ad is stored only once it has loaded.
                        ScarAdapter.this.b.put(config.getPlacementId(), rewardedAd);
                    }
                });
            }
        });
    }
}
