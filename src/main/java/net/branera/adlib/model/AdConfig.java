/*
 * Holds ad settings read from a JSON config through Gson. Each field's initializer is the default
 * that stays in place when its key is absent from the JSON. SerializedName fixes the JSON key,
 * including the "is" prefixes, so renaming a field in Java does not change the key. The getters
 * and setters read and write the fields directly with no checks, so callers must enforce any
 * ranges.
 */
package net.branera.adlib.model;

import com.google.gson.annotations.SerializedName;

import net.branera.adlib.AdSetting;

/**
 * Has only the implicit no-argument constructor, which Gson can call, so the field initializers
 * run before the keys present in the JSON overwrite them.
 */
public class AdConfig {
    @SerializedName("nativeNew")
    private boolean nativeNew = true;
    @SerializedName("appOpenAdEnabled")
    private boolean appOpenAdEnabled = false;
    @SerializedName("eventEnabled")
    private boolean eventEnabled = true;
    /**
     * A plain long with no unit stated in this class; the setter stores zero or negative values
     * unchanged.
     */
    @SerializedName("fanTimeout")
    private long fanTimeout = 8;
    @SerializedName("interstitialPeriod")
    private long interstitialPeriod = 150;
    @SerializedName("adAppOpenStartPeriod")
    private long adAppOpenStartPeriod = 10;
    @SerializedName("eraserVisible")
    @Deprecated
    private boolean eraserVisible = false;
    @SerializedName("appOpenNormalMode")
    private boolean appOpenNormalMode = false;
    /**
     * The JSON key keeps the "is" prefix while the accessors drop it (isAdInterstitialEnabled,
     * setAdInterstitialEnabled), so the JSON must use the key exactly as annotated.
     */
    @SerializedName("isAdInterstitialEnabled")
    private boolean isAdInterstitialEnabled = true;
    @SerializedName("isAdNativeEnabled")
    private boolean isAdNativeEnabled = true;
    @SerializedName("isAdNativeDialogEnabled")
    private boolean isAdNativeDialogEnabled = true;
    @SerializedName("isAdBannerEnabled")
    private boolean isAdBannerEnabled = true;
    /**
     * Read through getAdSplashTimeout with no bounds applied here; its unit is set by whatever
     * code consumes it.
     */
    @SerializedName("adSplashTimeout")
    private long adSplashTimeout = 800;
    @SerializedName("isBannerDayTestEnabled")
    private boolean isBannerDayTestEnabled = false;
    /**
     * Stored as a String, not an enum. The default is the name() of AdSetting.defaultRewardType,
     * read each time an AdConfig is built. The setter accepts any string, so code that maps it
     * back to an enum must handle names that match no constant.
     */
    @SerializedName("typeRewardedAds")
    private String typeRewardedAds = AdSetting.defaultRewardType.name();
    @SerializedName("isAdRewardEnabled")
    private boolean isAdRewardEnabled = true;

    public boolean isNativeNew() {
        return nativeNew;
    }

    public void setNativeNew(boolean nativeNew) {
        this.nativeNew = nativeNew;
    }

    public boolean isAppOpenAdEnabled() {
        return appOpenAdEnabled;
    }

    public void setAppOpenAdEnabled(boolean appOpenAdEnabled) {
        this.appOpenAdEnabled = appOpenAdEnabled;
    }

    public boolean isEventEnabled() {
        return eventEnabled;
    }

    public void setEventEnabled(boolean eventEnabled) {
        this.eventEnabled = eventEnabled;
    }

    public long getFanTimeout() {
        return fanTimeout;
    }

    public void setFanTimeout(long fanTimeout) {
        this.fanTimeout = fanTimeout;
    }

    public long getInterstitialPeriod() {
        return interstitialPeriod;
    }

    public void setInterstitialPeriod(long interstitialPeriod) {
        this.interstitialPeriod = interstitialPeriod;
    }

    public long getAdAppOpenStartPeriod() {
        return adAppOpenStartPeriod;
    }

    public void setAdAppOpenStartPeriod(long adAppOpenStartPeriod) {
        this.adAppOpenStartPeriod = adAppOpenStartPeriod;
    }

    @Deprecated
    public boolean isEraserVisible() {
        return eraserVisible;
    }

    @Deprecated
    public void setEraserVisible(boolean eraserVisible) {
        this.eraserVisible = eraserVisible;
    }

    public boolean isAppOpenNormalMode() {
        return appOpenNormalMode;
    }

    public void setAppOpenNormalMode(boolean appOpenNormalMode) {
        this.appOpenNormalMode = appOpenNormalMode;
    }

    public boolean isAdInterstitialEnabled() {
        return isAdInterstitialEnabled;
    }

    public void setAdInterstitialEnabled(boolean adInterstitialEnabled) {
        isAdInterstitialEnabled = adInterstitialEnabled;
    }

    public boolean isAdNativeEnabled() {
        return isAdNativeEnabled;
    }

    public void setAdNativeEnabled(boolean adNativeEnabled) {
        isAdNativeEnabled = adNativeEnabled;
    }

    public boolean isAdNativeDialogEnabled() {
        return isAdNativeDialogEnabled;
    }

    public void setAdNativeDialogEnabled(boolean adNativeDialogEnabled) {
        isAdNativeDialogEnabled = adNativeDialogEnabled;
    }

    public boolean isAdBannerEnabled() {
        return isAdBannerEnabled;
    }

    public void setAdBannerEnabled(boolean adBannerEnabled) {
        isAdBannerEnabled = adBannerEnabled;
    }

    public long getAdSplashTimeout() {
        return adSplashTimeout;
    }

    public void setAdSplashTimeout(long adSplashTimeout) {
        this.adSplashTimeout = adSplashTimeout;
    }

    public boolean isBannerDayTestEnabled() {
        return isBannerDayTestEnabled;
    }

    public void setBannerDayTestEnabled(boolean bannerDayTestEnabled) {
        isBannerDayTestEnabled = bannerDayTestEnabled;
    }

    /**
     * Returns the raw string the JSON or the setter supplied, which may be null or a name that
     * matches no reward type.
     */
    public String getTypeRewardedAds() {
        return typeRewardedAds;
    }

    public void setTypeRewardedAds(String typeRewardedAds) {
        this.typeRewardedAds = typeRewardedAds;
    }

    public boolean isAdRewardEnabled() {
        return isAdRewardEnabled;
    }

    public void setAdRewardEnabled(boolean adRewardEnabled) {
        isAdRewardEnabled = adRewardEnabled;
    }
}
