package signals;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.DispatchGroup;

/**
 * Hands one signal request's outcome to its collection and marks the request done in the group.
 */
public class SignalCallbackAdapter implements SignalCallback {
    private final DispatchGroup group;
    private final SignalFailureListener results;

    public SignalCallbackAdapter(DispatchGroup group, SignalFailureListener results) {
        this.group = group;
        this.results = results;
    }

    @Override
    public void onSuccess(String signalId, String signal, QueryInfo queryInfo) {
        results.onSignal(signalId, signal);
        group.leave();
    }

    @Override
    public void onFailure(String error) {
        results.onFailure(error);
        group.leave();
    }
}
