// Stand-in for Firebase App Check: no attestation here, so every token request fails.
package com.google.firebase.appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();

    private volatile AppCheckProviderFactory providerFactory;
    private volatile boolean tokenAutoRefreshEnabled;

    private FirebaseAppCheck() {
    }

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.providerFactory = factory;
    }

    public void setTokenAutoRefreshEnabled(boolean enabled) {
        this.tokenAutoRefreshEnabled = enabled;
    }

    /** Called with each new token; the stand-in issues none, so it is never called. */
    public interface AppCheckListener {
        void onAppCheckTokenChanged(AppCheckToken token);
    }

    public void addAppCheckListener(AppCheckListener listener) {
    }

    public Task<AppCheckToken> getAppCheckToken(boolean forceRefresh) {
        String reason = providerFactory == null
                ? "No App Check provider installed"
                : "No App Check token: Play Integrity is not available in this build";
        return Tasks.forException(new FirebaseException(reason));
    }
}
