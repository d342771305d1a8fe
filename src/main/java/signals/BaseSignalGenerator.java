/*
 * Fans out one signal request per placement and joins them with a DispatchGroup. Each request
 * enters the group before it starts. SignalCallbackAdapter, given the group and the shared
 * listener, records each outcome and then leaves the group. The notify block reads the collected
 * map and the error only after that.
 */
package signals;

import android.content.Context;

import com.unity3d.scar.adapter.common.DispatchGroup;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Requests one signal per placement and, once every request has answered, hands the signals to
 * the callback, or the last error when there is none.
 */
public abstract class BaseSignalGenerator implements SignalGenerator {

    /**
     * Each request must be answered once through results and must leave the group once, because
     * the collection waits for one leave per enter.
     */
    public abstract void generateSignal(Context context, String signalId, boolean forInterstitial,
                                        DispatchGroup group, SignalFailureListener results);

    @Override
    public void generateSignals(Context context, String[] interstitialPlacements, String[] rewardedPlacements,
                                final SignalCollectionCallback callback) {
        final DispatchGroup group = new DispatchGroup();
        // A placement listed twice keeps only the last signal stored under its id.
        final Map<String, String> signals = new ConcurrentHashMap<>();
        // A one-slot array lets the anonymous listener overwrite the error, so only the latest
        // failure is kept.
        final String[] error = new String[1];
        SignalFailureListener results = new SignalFailureListener() {
            @Override
            public void onSignal(String signalId, String signal) {
                signals.put(signalId, signal);
            }

            @Override
            public void onFailure(String message) {
                error[0] = message;
            }
        };
        for (String placement : interstitialPlacements) {
            // Entering before the request starts keeps the group count above zero, even if the
            // answer arrives at once.
            group.enter();
            generateSignal(context, placement, true, group, results);
        }
        for (String placement : rewardedPlacements) {
            group.enter();
            generateSignal(context, placement, false, group, results);
        }
        // With both arrays empty, the map stays empty and the error stays null, so the success
        // branch reports an empty JSON object.
        group.notify(new Runnable() {
            @Override
            public void run() {
                // Any signal wins over errors: two failures and one success report success with
                // one entry.
                if (signals.isEmpty() && error[0] != null) {
                    callback.onSignalsCollectionFailed(error[0]);
                } else {
                    callback.onSignalsCollected(new JSONObject(signals).toString());
                }
            }
        });
    }
}
