/*
 * Binder interface through which a result Bundle is handed back to the caller.
 */
package app.integrity;

import android.os.Bundle;
import android.os.IInterface;

public interface IntegrityServiceCallback extends IInterface {
    void onResult(Bundle bundle);
}
