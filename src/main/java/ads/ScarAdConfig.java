package ads;

/**
 * The placement an ad is loaded for and the id of the ad.
 */
public class ScarAdConfig {
    private final String placementId;
    private final String adId;

    public ScarAdConfig(String placementId, String adId) {
        this.placementId = placementId;
        this.adId = adId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getAdId() {
        return adId;
    }
}
