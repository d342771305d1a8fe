/*
 * Renders a texture through a swappable filter on a GL surface, fed either from a Bitmap or from
 * camera preview frames. Callers on any thread queue work with x, and onDrawFrame drains that
 * queue on the GL thread before drawing, so texture uploads, texture deletion and filter swaps all
 * run with the GL context current. p recomputes the vertex and texture-coordinate buffers whenever
 * the surface size, image size, rotation or flips change, and the filter draws from those buffers
 * and the texture id c. onSurfaceChanged notifies lock b once the surface size is set.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import filters.i_2;

import hb.b_2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.myfilter.util.Rotation;

public class a_2 implements GLSurfaceView.Renderer, GLTextureView.m_2, Camera.PreviewCallback {

    // full-screen quad vertices
    public static final float[]
    v = {-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F};

    // current rotation
    public Rotation o;
    // tasks run before drawing a frame
    public final Queue<Runnable> m;
    // tasks run after drawing a frame
    public final Queue<Runnable> n;
    // lock notified once the surface size is known
    public final Object b = new Object();
    // active filter
    public i_2 a;
    // vertex buffer
    public final FloatBuffer e;
    // texture coordinate buffer
    public final FloatBuffer f;
    // surface width and height
    public int h;
    public int i;
    // image width and height
    public int j;
    public int k;
    // padding column added to odd-width images
    public int l;
    // texture id, -1 when none is loaded
    public int c;
    // horizontal and vertical flip
    public boolean p;
    public boolean q;
    public SurfaceTexture d;
    // camera preview pixels
    public IntBuffer g;
    public GPUImage.ScaleType r;
    // background red, green and blue
    public float s;
    public float t;
    public float u;

    public a_2(i_2 filter) {
        // -1 means no texture; the current id is passed to the upload helpers on each upload, and
        // q puts it back to -1 after deletion.
        this.c = -1;
        this.d = null;
        this.r = GPUImage.ScaleType.CENTER_CROP;
        this.s = (float) 0;
        this.t = (float) 0;
        this.u = (float) 0;

        this.a = filter;
        this.m = (Queue)(new LinkedList());
        this.n = (Queue)(new LinkedList());
        float[] cubeVertices = v;
        // Direct buffers in native byte order are what the GLES20 attribute calls read; each float
        // takes 4 bytes.
        FloatBuffer glBuffer = ByteBuffer.allocateDirect(cubeVertices.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.e = glBuffer;
        glBuffer.put(cubeVertices).position(0);
        // Sized from b_2.a_5 but left empty here; the call to C below fills it through B and p.
        glBuffer = ByteBuffer.allocateDirect(b_2.a_5.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.f = (FloatBuffer)glBuffer;
        this.C(Rotation.NORMAL, false, false);
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // The background colour set by y is applied only here, so y must be called before the
        // surface is created.
        GLES20.glClearColor(this.s, this.t, this.u, 1.0F);
        GLES20.glDisable(2929);
        this.a.e();
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.h = width;
        this.i = height;
        GLES20.glViewport(0, 0, width, height);
        // The filter's program must be in use before m passes it the new size; p then refits the
        // buffers to the new surface.
        GLES20.glUseProgram(this.a.d());
        this.a.m(width, height);
        this.p();
        // Wakes any thread waiting on b for the surface size.
        synchronized(this.b) {
            this.b.notifyAll();
        }
    }

    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(16384 | 256);
        // Pre-draw tasks run first, so a texture or filter queued since the last frame is used by
        // this frame's draw.
        this.w(this.m);
        this.a.i(this.c, this.e, this.f);
        this.w(this.n);
        // Latches the next camera frame into the SurfaceTexture only after the draw; d stays null
        // unless F has run.
        if (this.d != null) {
            d.updateTexImage();
        }

    }

    public void y(float red, float green, float blue) {
        this.s = red;
        this.t = green;
        this.u = blue;
    }

    public void x(Runnable runnable) {
        Queue queue = this.m;
        // Locks the same queue that w drains, so an add from another thread never interleaves with
        // a drain.
        synchronized(queue) {
            this.m.add(runnable);
        }
    }

    public void onPreviewFrame(byte[] data, Camera camera) {
        // Reads the preview size from the camera on every frame and hands the raw bytes to v.
        Camera.Size size = camera.getParameters().getPreviewSize();
        this.v(data, size.width, size.height);
    }

    public void C(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.p = flipHorizontal;
        this.q = flipVertical;
        this.B(rotation);
    }

    public void A(final Bitmap bitmap, boolean recycle) {
        // A null bitmap is ignored and nothing is queued.
        if (bitmap == null) {
            return;
        }

        x(new Runnable() {
            public void run() {
                Bitmap resizedBitmap = null;
                // An odd width gets a copy one pixel wider, transparent in the extra column, and l
                // records the padding; a 301-wide bitmap is uploaded as 302 wide.
                if (bitmap.getWidth() % 2 == 1) {
                    resizedBitmap = Bitmap.createBitmap(bitmap.getWidth() + 1, bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(resizedBitmap);
                    canvas.drawARGB(0x00, 0x00, 0x00, 0x00);
                    canvas.drawBitmap(bitmap, 0, 0, null);
                    l = 1;
                } else {
                    l = 0;
                }
                c = hb.a_2.c(
                        resizedBitmap != null && !resizedBitmap.isRecycled() ? resizedBitmap : bitmap,
                        c,
                        recycle
                );
                // The padded copy is recycled right after the upload, while j keeps the unpadded
                // width.
                if (resizedBitmap != null) {
                    resizedBitmap.recycle();
                }
                j = bitmap.getWidth();
                k = bitmap.getHeight();
                p();
            }
        });
    }

    public void B(Rotation rotation) {
        this.o = rotation;
        this.p();
    }

    public void D(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.C(rotation, flipVertical, flipHorizontal);
    }

    public void E(GPUImage.ScaleType scaleType) {
        this.r = scaleType;
    }

    public void F(final Camera camera) {
        x(new Runnable() {
            public void run() {
                int[] textures = new int[1];
                GLES20.glGenTextures(1, textures, 0);
                d = new SurfaceTexture(textures[0]);
                try {
                    // An IOException from setPreviewTexture is only printed, and the preview then
                    // does not start.
                    camera.setPreviewTexture(d);
                    camera.setPreviewCallback(a_2.this);
                    camera.startPreview();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Moves a texture coordinate inwards by the crop offset, from whichever edge it sits on
    public final float o(float coordinate, float decimalValue) {
        // o(0, 0.25) gives 0.25 and o(1, 0.25) gives 0.75.
        return coordinate != 0.0F ? 1.0F - decimalValue : decimalValue;
    }

    public final void p() {
        float outputWidth = (float)this.h;
        float outputHeight = (float)this.i;
        // A quarter turn swaps the surface axes before the fit is computed.
        if (this.o == Rotation.ROTATION_270 || this.o == Rotation.ROTATION_90) {
            outputWidth = (float)this.i;
            outputHeight = (float)this.h;
        }

        // Scales the image by the larger ratio so it covers the surface: a 1080x1920 surface and a
        // 1000x1000 image give ratios 1.08 and 1.92, so the image becomes 1920x1920, ratioWidth is
        // about 1.78 and ratioHeight is 1.
        float ratio1 = outputWidth / (float)this.j;
        float ratio2 = outputHeight / (float)this.k;
        float ratioMax = Math.max(ratio1, ratio2);
        int imageWidthNew = Math.round((float)this.j * ratioMax);
        int imageHeightNew = Math.round((float)this.k * ratioMax);
        float ratioWidth = (float)imageWidthNew / outputWidth;
        float ratioHeight = (float)imageHeightNew / outputHeight;
        float[] cube = v;
        float[] textureCords = b_2.b(this.o, this.p, this.q);
        float distHorizontal;
        float distVertical;
        float[] coords;
        if (this.r == GPUImage.ScaleType.CENTER_CROP) {
            // With the numbers above, distHorizontal is 0.5*(1-0.5625)=0.21875 and distVertical is
            // 0, so the x texture coordinates become 0.21875 and 0.78125 and the overflow is
            // cropped equally from both sides.
            distHorizontal = (float)1 / (float)2 * ((float)1 - (float)1 / ratioWidth);
            distVertical = (float)1 / (float)2 * ((float)1 - (float)1 / ratioHeight);
            coords = new float[]{this.o(textureCords[0], distHorizontal), this.o(textureCords[1], distVertical), this.o(textureCords[2], distHorizontal), this.o(textureCords[3], distVertical), this.o(textureCords[4], distHorizontal), this.o(textureCords[5], distVertical), this.o(textureCords[6], distHorizontal), this.o(textureCords[7], distVertical)};
            textureCords = coords;
        } else {
            // In any other scale type the texture stays whole and the quad shrinks instead; the
            // same numbers leave x at plus or minus 1 and scale y to plus or minus 0.5625.
            coords = new float[]{cube[0] / ratioHeight, cube[1] / ratioWidth, cube[2] / ratioHeight, cube[3] / ratioWidth, cube[4] / ratioHeight, cube[5] / ratioWidth, cube[6] / ratioHeight, cube[7] / ratioWidth};
            cube = coords;
        }

        // clear resets position and limit so put writes from the start, and position(0) rewinds
        // the buffer so readers begin at the first float.
        this.e.clear();
        this.e.put(cube).position(0);
        this.f.clear();
        this.f.put(textureCords).position(0);
    }

    public void q() {
        this.x(new Runnable() {
            public void run() {
                // Deletion runs on the GL thread through the queue, and c goes back to -1 so it
                // again means no texture.
                GLES20.glDeleteTextures(1, new int[]{a_2.this.c}, 0);
                a_2.this.c = -1;
            }
        });
    }

    public int r() {
        return this.i;
    }

    public int s() {
        return this.h;
    }

    public boolean t() {
        return this.p;
    }

    public boolean u() {
        return this.q;
    }

    public void v(final byte[] data, final int width, final int height) {
        if (this.g == null) {
            // Allocated once from the first frame's size and reused for later frames.
            this.g = IntBuffer.allocate(width * height);
        }

        // A frame is queued only when no pre-draw task is pending, so frames that arrive faster
        // than draws are dropped rather than piling up.
        if (this.m.isEmpty()) {
            this.x(new Runnable() {
                public void run() {
                    GPUImageNativeLibrary.YUVtoRBGA(data, width, height, a_2.this.g.array());
                    a_2.this.c = hb.a_2.d(a_2.this.g, width, height, a_2.this.c);
                    // Only a change of width triggers a refit of the buffers.
                    if (a_2.this.j != width) {
                        a_2.this.j = width;
                        a_2.this.k = height;
                        a_2.this.p();
                    }
                }
            });
        }

    }

    public final void w(Queue queue) {
        synchronized(queue) {
            // Tasks run while the queue lock is held, so a call to x from another thread waits
            // until the drain ends.
            while(!queue.isEmpty()) {
                ((Runnable)queue.poll()).run();
            }
        }
    }

    public void z(final i_2 newFilter) {
        this.x(new Runnable() {
            public void run() {
                i_2 oldFilter = a;
                a = newFilter;
                // The old filter's a() runs before the new filter's e(), and the new program then
                // gets the current surface size, as in onSurfaceChanged.
                if (oldFilter != null) {
                    oldFilter.a();
                }

                a.e();
                GLES20.glUseProgram(a.d());
                a.m(h, i);
            }
        });
    }
}
