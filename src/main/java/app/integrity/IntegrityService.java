/*
 * Binder interface with a single call that sends a Bundle together with a callback for the reply.
 */
package app.integrity;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IntegrityService extends IInterface {
    void request(Bundle bundle, IntegrityServiceCallback callback) throws RemoteException;
}
