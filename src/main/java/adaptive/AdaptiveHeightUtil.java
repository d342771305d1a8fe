package adaptive;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

/**
 * Height of an anchored adaptive banner that spans the screen width, for sizing the banner's
 * container before the ad arrives.
 */
public abstract class AdaptiveHeightUtil {

    /**
     * In pixels. The width is the screen width in dp, as the banner itself is requested.
     */
    public static int getAdaptiveHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int adWidth = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
                .getHeightInPixels(context);
    }
}
