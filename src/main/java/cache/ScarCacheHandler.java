/*
 * Generates an ad signal for one placement. It builds an ad request and asks QueryInfo.generate
 * for a query of the interstitial or rewarded format. On success the returned QueryInfo is stored
 * in the shared provider under the id handed to onSuccess, and then the result is passed on
 * through the adapter that reports to the dispatch group. On failure nothing is stored and the
 * error is only reported.
 */
package cache;

import android.content.Context;

import ads.query.QueryInfoCallback;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.DispatchGroup;

import query.AdQueryProvider;
import requests.AdRequestFactory;
import signals.BaseSignalGenerator;
import signals.SignalCallback;
import signals.SignalCallbackAdapter;
import signals.SignalFailureListener;

/**
 * Makes the signals of the GMA adapter and keeps each placement's query info in the provider, for
 * the ad later loaded there.
 */
public class ScarCacheHandler extends BaseSignalGenerator {
    private final AdQueryProvider queryInfos;
    private final AdRequestFactory requestFactory = new AdRequestFactory();

    public ScarCacheHandler(AdQueryProvider queryInfos) {
        this.queryInfos = queryInfos;
    }

    @Override
    public void generateSignal(Context context, String signalId, boolean forInterstitial,
                               DispatchGroup group, SignalFailureListener results) {
        final SignalCallback report = new SignalCallbackAdapter(group, results);
        // Any value other than interstitial maps to rewarded; no other format is requested here.
        AdFormat adFormat = forInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED;
        QueryInfo.generate(context, adFormat, requestFactory.buildAdRequest(), new QueryInfoCallback(signalId, new SignalCallback() {
            @Override
            public void onSuccess(String id, String signal, QueryInfo queryInfo) {
                // Storing before reporting means the query info is already in the provider when
                // the group hears of the signal.
                queryInfos.putQueryInfo(id, queryInfo);
                report.onSuccess(id, signal, queryInfo);
            }

            @Override
            public void onFailure(String error) {
                report.onFailure(error);
            }
        }));
    }
}
