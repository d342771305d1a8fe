package net.branera.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;

import java.io.File;

import net.branera.sticker.StickerData;
import net.branera.sticker.StickerView;

/**
 * A sticker layer that plays an animated GIF file; until a file is set it shows the given bitmap,
 * if any.
 */
@SuppressWarnings("deprecation")
public class GifImageView extends StickerView {
    public Movie movie;
    public File file;
    public long animationStart;
    public boolean animating;

    public GifImageView(Context context, Bitmap stickerBitmap, StickerData stickerData, Bitmap removeBitmap,
                        Bitmap scaleBitmap, int resId, String path) {
        super(context, stickerBitmap, stickerData, removeBitmap, scaleBitmap, resId, path, true);
    }

    /**
     * Decodes the GIF; a file that is not a readable GIF leaves the view on its bitmap.
     */
    public void setFile(File file, String path) {
        this.file = file;
        this.movie = file.exists() ? Movie.decodeFile(file.getAbsolutePath()) : null;
        if (movie != null && movie.width() > 0 && movie.height() > 0) {
            stickerBitmap = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
        }
        startAnimation();
    }

    public void startAnimation() {
        animationStart = SystemClock.uptimeMillis();
        animating = movie != null;
        invalidate();
    }

    public void stopAnimation() {
        animating = false;
    }

    /**
     * Renders the current frame into the sticker bitmap, so saving the photo captures it too.
     */
    @Override
    public void drawContent(Canvas canvas) {
        if (movie != null && stickerBitmap != null) {
            int duration = movie.duration() > 0 ? movie.duration() : 1000;
            movie.setTime((int) ((SystemClock.uptimeMillis() - animationStart) % duration));
            stickerBitmap.eraseColor(0);
            movie.draw(new Canvas(stickerBitmap), 0f, 0f);
        }
        super.drawContent(canvas);
        if (animating) {
            postInvalidateOnAnimation();
        }
    }
}
