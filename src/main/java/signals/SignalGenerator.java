package signals;

import android.content.Context;

/**
 * Makes the bidding signals of a set of interstitial and rewarded placements.
 */
public interface SignalGenerator {
    void generateSignals(Context context, String[] interstitialPlacements, String[] rewardedPlacements, SignalCollectionCallback callback);
}
