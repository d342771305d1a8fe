package query;

import com.google.android.gms.ads.query.QueryInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The query info of each placement's last signal, which the placement's ad is then loaded with.
 */
public class AdQueryProvider {
    private final Map<String, QueryInfo> queryInfos = new ConcurrentHashMap<>();

    public void putQueryInfo(String placementId, QueryInfo queryInfo) {
        queryInfos.put(placementId, queryInfo);
    }

    public Object getQueryInfo(String placementId) {
        return queryInfos.get(placementId);
    }
}
