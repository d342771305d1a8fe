/*
 * Names the two update modes an in-app update config entry can require.
 */
package net.branera.updatelib;

public final class Constants {

    public enum UpdateMode {
        FLEXIBLE, IMMEDIATE;
    }
}
