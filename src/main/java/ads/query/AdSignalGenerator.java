/*
 * Requests an ad query signal. generateSignal builds an AdRequest from the injected factory, picks
 * the format from a flag, and passes both to QueryInfo.generate along with a QueryInfoCallback.
 * That callback holds signalId and a SignalCallbackAdapter around the dispatch group and failure
 * listener, so the outcome reaches them through the callback rather than as a return value.
 */
package ads.query;

import android.content.Context;

import signals.BaseSignalGenerator;
import signals.SignalCallbackAdapter;
import signals.SignalFailureListener;
import signals.SignalGenerator;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.DispatchGroup;

import requests.AdRequestFactory;

public class AdSignalGenerator extends BaseSignalGenerator implements SignalGenerator {
    
    public AdRequestFactory requestFactory;

    public AdSignalGenerator(AdRequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }
    
    @Override
    public void generateSignal(
            Context context,
            String signalId,
            boolean forInterstitial,
            DispatchGroup signalCallback,
            SignalFailureListener failureListener) {
        AdRequest adRequest = requestFactory.buildAdRequest();

        // Any false flag yields REWARDED.
        AdFormat adFormat = forInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED;
        QueryInfoCallback callback = new QueryInfoCallback(signalId, new SignalCallbackAdapter(signalCallback, failureListener));

        QueryInfo.generate(context, adFormat, adRequest, callback);
    }

}
