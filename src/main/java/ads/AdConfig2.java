package ads;

/**
 * The placement an ad is loaded for and the id of the ad.
 */
public class AdConfig2 {
    private final String placementId;
    private final String adId;

    public AdConfig2(String placementId, String adId) {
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
