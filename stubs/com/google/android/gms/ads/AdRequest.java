// Stand-in for Google Mobile Ads: an ad request (every request gets no fill).
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Map<Class<?>, Bundle> networkExtras;
    private final String adString;

    private AdRequest(Map<Class<?>, Bundle> networkExtras, String adString) {
        this.networkExtras = networkExtras;
        this.adString = adString;
    }

    public static class Builder {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        private String adString;

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            this.networkExtras.put(adapterClass, networkExtras);
            return this;
        }

        /** The query of a bidding signal, which asks for the ad that the bid was made for. */
        public Builder setAdString(String adString) {
            this.adString = adString;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(new HashMap<>(networkExtras), adString);
        }
    }
}
