package signals;

import com.google.android.gms.ads.query.QueryInfo;

/**
 * Hears the outcome of one signal request.
 */
public interface SignalCallback {
    void onSuccess(String signalId, String signal, QueryInfo queryInfo);

    void onFailure(String error);
}
