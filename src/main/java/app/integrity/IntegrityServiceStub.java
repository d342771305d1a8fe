/*
 * asInterface turns a binder into an IntegrityService. A null binder yields null, and a local
 * object that already implements the interface is returned as it is. Any other binder is wrapped
 * in an IntegrityServiceProxy.
 */
package app.integrity;

import android.os.IBinder;
import android.os.IInterface;

public abstract class IntegrityServiceStub extends BinderStub implements IntegrityService {

    protected IntegrityServiceStub() {
        super(null);
    }

    public static IntegrityService asInterface(IBinder binder) {
        if (binder == null)
            return null;
        IInterface iInterface = binder.queryLocalInterface("com.google.android.play.core.integrity.protocol.IIntegrityService");
        if (iInterface instanceof IntegrityService)
            return (IntegrityService) iInterface;
        return new IntegrityServiceProxy(binder);
    }
}
