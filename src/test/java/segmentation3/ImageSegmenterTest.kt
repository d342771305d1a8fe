/*
 * Runs ImageSegmenter on a 300 x 400 photo of a reddish rectangle on light blue, then cuts the
 * subject out with the mask it returns. The test checks that the rectangle's colour survives while
 * two background points become fully transparent.
 */
package segmentation3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import bitmaputil.cutOutSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageSegmenterTest {

    @Test
    fun theCutOutKeepsThePersonAndClearsTheBackground() {
        val photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply {
            drawColor(Color.rgb(120, 180, 230))
            drawRect(100f, 100f, 200f, 350f, Paint().apply { color = Color.rgb(200, 60, 60) })
        }
        val mask = ImageSegmenter(RuntimeEnvironment.getApplication()).segment(photo).bitmap
        val subject = cutOutSubject(photo, mask)!!

        // The point (150, 200) lies inside the rectangle, which spans x 100 to 200 and y 100 to
        // 350. The points (30, 30) and (250, 380) lie outside it, above-left and below-right.
        assertEquals(Color.rgb(200, 60, 60), subject.getPixel(150, 200))
        assertEquals(0, Color.alpha(subject.getPixel(30, 30)))
        assertEquals(0, Color.alpha(subject.getPixel(250, 380)))
    }
}
