/*
 * Plain holder of in-app update settings filled through setters. Only getMode converts anything,
 * turning the stored text into a Constants.UpdateMode.
 */
package net.branera.updatelib.model;

import net.branera.updatelib.Constants;

public class InAppUpdateConfig {
    private String mode;
    private int requiredVersion;
    private int[] excludedVersions;
    private String flavor;

    public int[] getExcludedVersions() {
        return excludedVersions;
    }

    public String getFlavor() {
        return flavor;
    }

    public Constants.UpdateMode getMode() {
        // Uses an exact, case-sensitive match: "flexible" gives FLEXIBLE, and anything else, such
        // as "Flexible", gives IMMEDIATE. If no mode was set, mode.equals throws
        // NullPointerException.
        return mode.equals("flexible") ? Constants.UpdateMode.FLEXIBLE : Constants.UpdateMode.IMMEDIATE;
    }

    public int getRequiredVersion() {
        return requiredVersion;
    }

    public void setExcludedVersions(int[] excludedVersions) {
        this.excludedVersions = excludedVersions;
    }

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setRequiredVersion(int requiredVersion) {
        this.requiredVersion = requiredVersion;
    }
}
