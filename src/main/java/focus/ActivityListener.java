/*
 * A pair of callbacks that receive the Activity when one becomes available and when one stops.
 */
package focus;

import android.app.Activity;

public interface ActivityListener {
    void onActivityAvailable(Activity activity);
    void onActivityStopped(Activity activity);
}
