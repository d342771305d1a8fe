package signals;

/**
 * Hears the outcome of a signal collection: the signals as JSON (placement id to signal), or the
 * error when none was made.
 */
public interface SignalCollectionCallback {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
