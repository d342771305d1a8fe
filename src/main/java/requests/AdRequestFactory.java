package requests;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the ad request a signal query is made for.
 */
public class AdRequestFactory {
    public AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }
}
