/*
 * Client side of IntegrityService for a remote binder. request writes the Bundle and the callback
 * into a parcel and sends it as transaction code 2.
 */
package app.integrity;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IntegrityServiceProxy extends BinderProxy implements IntegrityService {
    public IntegrityServiceProxy(IBinder delegate) {
        super(delegate, "com.google.android.play.core.integrity.protocol.IIntegrityService");
    }

    @Override
    public final void request(Bundle bundle, IntegrityServiceCallback callback) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, bundle);
        // The callback is cast to IBinder, so the object passed in must also implement IBinder, or
        // the cast throws.
        data.writeStrongBinder((IBinder) callback);
        transact(2, data);
    }
}
