/*
 * Receiving side of the callback. Incoming binder transactions are decoded here and passed to
 * onResult, which subclasses implement.
 */
package app.integrity;

import android.os.Bundle;
import android.os.Parcel;

public abstract class IntegrityServiceCallbackStub extends BinderStub implements IntegrityServiceCallback {
    public IntegrityServiceCallbackStub() {
        super("com.google.android.play.core.integrity.protocol.IIntegrityServiceCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only transaction code 2 is handled, matching the code the sender uses. Any other code
        // returns false, marking it as unhandled.
        if (code == 2) {
            Bundle bundle = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
            ParcelUtils.enforceNoDataAvail(data);
            onResult(bundle);
            return true;
        }
        return false;
    }
}
