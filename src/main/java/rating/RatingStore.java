package rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

/**
 * What the rating dialog keeps and where it sends a rating: whether the user has answered the
 * prompt, and the store page of the app.
 */
public final class RatingStore {

    private static final String KEY_PROMPTED = "rating_prompted";

    private RatingStore() {
    }

    public static void markPrompted(Context context) {
        if (context == null) return;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_PROMPTED, true).apply();
    }

    public static boolean isAmazonDevice(Activity activity) {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void openStore(Activity activity, String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
