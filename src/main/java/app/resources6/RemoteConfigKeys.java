/*
 * Holds a single resource ID, stored as a non-final static int.
 */
package app.resources6;

public abstract class RemoteConfigKeys {
    public static int remote_config_promote_trial = 2132148233;
}
