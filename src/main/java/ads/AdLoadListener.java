package ads;

/**
 * Hears that an ad has loaded.
 */
public interface AdLoadListener {
    void onAdLoaded();
}
