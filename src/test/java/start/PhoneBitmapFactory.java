package start;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * The start command's BitmapFactory, decoding files as a phone does: a file that is no image gives null with its
 * bounds -1 (set with ShadowBitmapFactory.setAllowInvalidImageData(false)), and a missing file gives null with the
 * options left as they were, since the phone fails to open it before decoding.
 */
@Implements(BitmapFactory.class)
public class PhoneBitmapFactory extends ShadowBitmapFactory {

    @Implementation
    protected static Bitmap decodeFile(String pathName, BitmapFactory.Options options) {
        if (pathName == null || !new File(pathName).exists()) {
            return null;
        }
        return ShadowBitmapFactory.decodeFile(pathName, options);
    }
}
