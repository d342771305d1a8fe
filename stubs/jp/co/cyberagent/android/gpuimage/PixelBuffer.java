/*
 * Plain stand-in for GPUImage's PixelBuffer (the served library's off-screen EGL surface and its native
 * read-back, libyuv-decoder's adjustBitmap), which Robolectric cannot run: it has no EGL (EGLImpl's natives
 * are missing) and no OpenGL ES behind GLES20. The library's renderer is driven as the phone drives it
 * (surface created and sized, two frames drawn, so the app's filters are initialised and drawn through
 * GLES20), but no shader runs here: the frame read back is the image the renderer was handed for its texture,
 * drawn at the buffer's size as it is. Filtered pixels are not computed under the host.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.Queue;

public class PixelBuffer {
    private static final String TAG = "PixelBuffer";

    private GLSurfaceView.Renderer renderer;
    private final int width;
    private final int height;
    private Bitmap bitmap;

    public PixelBuffer(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    public void setRenderer(final GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, width, height);
    }

    public Bitmap getBitmap() {
        if (renderer == null) {
            Log.e(TAG, "getBitmap: Renderer was not set.");
            return null;
        }
        Bitmap texture = pendingTexture(renderer);
        renderer.onDrawFrame(null);
        renderer.onDrawFrame(null);
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (texture != null && !texture.isRecycled()) {
            new Canvas(bitmap).drawBitmap(texture, null, new Rect(0, 0, width, height), null);
        }
        return bitmap;
    }

    public void destroy() {
        renderer.onDrawFrame(null);
        renderer.onDrawFrame(null);
    }

    /** The image of the texture upload queued on the renderer (GPUImageRenderer.setImageBitmap), before it runs. */
    static Bitmap pendingTexture(GLSurfaceView.Renderer renderer) {
        try {
            Field queue = GPUImageRenderer.class.getDeclaredField("runOnDraw");
            queue.setAccessible(true);
            for (Object task : (Queue<?>) queue.get(renderer)) {
                for (Field field : task.getClass().getDeclaredFields()) {
                    if (field.getType() == Bitmap.class) {
                        field.setAccessible(true);
                        return (Bitmap) field.get(task);
                    }
                }
            }
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.e(TAG, "getBitmap: no image handed to the renderer", e);
        }
        return null;
    }
}
