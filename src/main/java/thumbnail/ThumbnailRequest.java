/*
 * Carries one thumbnail load: a fixed name and size mode, plus mutable image id, orientation,
 * size, attempt count and activity used when loading.
 */
package thumbnail;

import android.app.Activity;
import android.graphics.Bitmap;

public class ThumbnailRequest {
    public final String name;
    public final boolean fullSize;
    public long imageId;
    public int orientation;
    public int size;
    public int attempts = 0;
    public Activity activity;

    /**
     * Delegates to ThumbnailUtils2.loadThumbnail, so this yields null whenever activity is null or
     * loading fails.
     */
    public Bitmap getThumbnail() {
        return ThumbnailUtils2.loadThumbnail(activity, imageId, orientation);
    }

    public ThumbnailRequest(Activity context, String name, int size, boolean fullSize, long imageId, int orientation) {
        this.name = name;
        this.fullSize = fullSize;
        this.size = size;
        this.activity = context;
        this.imageId = imageId;
        this.orientation = orientation;
    }

    public String getName() {
        return name;
    }
}
