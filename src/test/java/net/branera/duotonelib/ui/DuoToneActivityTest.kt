/*
 * Checks DuoToneActivity end to end. A photo with a solid rectangle as its subject is written to
 * the cache and the activity is launched on it; once the view shows the back layer, the first
 * layout button is tapped to save. The saved path comes from the started activity's intent extra,
 * and the decoded file is sampled at background, back-layer and subject points.
 */
package net.branera.duotonelib.ui

import testing.waitFor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import java.io.File
import net.branera.duotonelib.ui.view.DuoToneView
import net.branera.photo_editor_pro.R
import kotlin.math.abs
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DuoToneActivityTest {

    private val person = Color.rgb(200, 60, 60)
    private val background = Color.rgb(229, 57, 197) // the first bundled item's colour and back layer
    private val backLayer = Color.rgb(147, 229, 57)

    /**
     * Compares the red, green and blue bytes (shifts 16, 8 and 0), each within 11 steps; alpha is
     * ignored. For example, rgb(229,57,197) against rgb(220,60,200) passes, since the largest gap
     * is 9.
     */
    private fun near(expected: Int, actual: Int) = listOf(16, 8, 0).all { abs((expected shr it and 255) - (actual shr it and 255)) < 12 }

    @Test
    fun theSavedDuotoneShowsTheDuotonedSubjectCutOutOverTheItemsBackLayer() {
        val app = RuntimeEnvironment.getApplication()
        val photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply {
            drawColor(Color.rgb(120, 180, 230))
            drawRect(100f, 100f, 200f, 350f, Paint().apply { color = person })
        }
        val file = File(app.cacheDir, "person.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val activity = Robolectric.buildActivity(DuoToneActivity::class.java, DuoToneActivity.createIntent(app, file.path, 1000, null)).setup().get()
        val view = activity.findViewById<DuoToneView>(R.id.duoToneView)
        // Waits until the result shows the back layer at (60, 225), left of the subject rectangle
        // spanning x 100 to 200, before saving.
        waitFor { view.getResultBitmapObservable().blockingGet().data?.getPixel(60, 225) == backLayer }

        activity.findViewById<View>(R.id.layoutOne).performClick()
        var share: android.content.Intent? = null
        // Robolectric's nextStartedActivity removes the intent from its queue when read, so the
        // intent is kept in share as soon as it is non-null.
        waitFor { shadowOf(activity).nextStartedActivity?.also { share = it } != null }

        val saved = BitmapFactory.decodeFile(share!!.getStringExtra("KEY_BUNDLE_FILE_PATH"))
        // a JPEG: colours within a few steps; the subject is drawn over the back layer in the item's tones
        assertTrue(near(background, saved.getPixel(5, 5)) && near(backLayer, saved.getPixel(60, 225)))
        // (150, 225) lies inside the subject. It must match neither the back layer nor the
        // subject's original colour, which shows the subject was retoned.
        assertFalse(near(backLayer, saved.getPixel(150, 225)) || near(person, saved.getPixel(150, 225)))
    }
}
