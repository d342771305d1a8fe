package formats;

import android.content.Context;

import ads.ScarAdConfig;
import ads.AdLoadListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.scar.adapter.common.IScarRewardedAdListenerWrapper;

/**
 * A rewarded ad of the GMA adapter for one placement, made with the query info of the
 * placement's signal; a load that ends in no fill leaves it unloaded.
 */
public class ScarRewardedAd {
    private final Context context;
    private final QueryInfo queryInfo;
    private final ScarAdConfig config;
    private final IAdsErrorHandler errorHandler;
    private final IScarRewardedAdListenerWrapper listener;
    private RewardedAd ad;

    public ScarRewardedAd(Context context, QueryInfo queryInfo, ScarAdConfig config, IAdsErrorHandler errorHandler,
                          IScarRewardedAdListenerWrapper listener) {
        this.context = context;
        this.queryInfo = queryInfo;
        this.config = config;
        this.errorHandler = errorHandler;
        this.listener = listener;
    }

    public void load(final AdLoadListener loadListener) {
        // The signal's query asks for the ad that its bid was made for.
        AdRequest.Builder request = new AdRequest.Builder();
        if (queryInfo != null) {
            request.setAdString(queryInfo.getQuery());
        }
        RewardedAd.load(context, config.getPlacementId(), request.build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                ad = rewardedAd;
                loadListener.onAdLoaded();
            }
        });
    }
}
