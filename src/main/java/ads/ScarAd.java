package ads;

import android.app.Activity;

/**
 * A loaded ad that can be shown over an activity.
 */
public interface ScarAd {
    void show(Activity activity);
}
