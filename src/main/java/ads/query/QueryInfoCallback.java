/*
 * Relays the result of query-info generation to a SignalCallback. An error string passes through
 * unchanged. A success sends the stored signalId, the string from getQuery and the QueryInfo
 * itself, so the listener can tie the result to its request.
 */
package ads.query;

import signals.SignalCallback;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class QueryInfoCallback extends QueryInfoGenerationCallback {
    public String signalId;
    public SignalCallback listener;

    public QueryInfoCallback(String signalId, SignalCallback listener) {
        this.signalId = signalId;
        this.listener = listener;
    }

    @Override
    public void onFailure(String error) {
        listener.onFailure(error);
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        String signal = queryInfo.getQuery();
        listener.onSuccess(signalId, signal, queryInfo);
    }
}
