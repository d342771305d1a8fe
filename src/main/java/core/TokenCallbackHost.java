package core;

import androidx.core.util.Consumer;

/**
 * Hands out the app's integrity token to whoever needs it for a request.
 */
public interface TokenCallbackHost {

    /**
     * The callback receives the token once one is available, or at once when it already is.
     */
    void addTokenCallback(Consumer<String> callback);
}
