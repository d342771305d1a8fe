package signals;

/**
 * Keeps what the signal requests of one collection bring: each signal, or else the error.
 */
public interface SignalFailureListener {
    void onSignal(String signalId, String signal);

    void onFailure(String error);
}
