package security;

import core.TokenCallbackHost;

/**
 * An Application whose network requests carry an App Check token. Requests to the app's own
 * services wait for the token through addTokenCallback.
 */
public interface AuthenticatedApplication extends TokenCallbackHost {

    boolean isAppCheckEnabled();
}
