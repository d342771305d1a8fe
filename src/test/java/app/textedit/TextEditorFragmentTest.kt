/*
 * Checks how TextEditorFragment draws texts onto a photo: nothing for a blank text, a deep-link
 * text in the middle, a text dragged after a photo drag, and a two-colour gradient. open hosts the
 * fragment over a 300×200 solid-blue photo and stores each applied bitmap in result. The tests
 * compare that bitmap with the untouched photo through changed, or scan it for non-blue columns.
 * Native graphics mode renders real pixels, which these pixel checks depend on.
 */
package app.textedit

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import net.branera.photo_editor_pro.R
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.texteditorlib.sticker.StyleableTextView
import net.branera.texteditorlib.sticker.shader.ShaderData
import net.branera.texteditorlib.ui.data.model.color.TextStyleColorFontData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.all

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextEditorFragmentTest {

    @Test
    fun typedTextIsDrawnOntoThePhotoOnApplyAndABlankTextAddsNothing() {
        val fragment = open("")
        val root = fragment.requireView()
        // Types into the new-text field, commits it, idles so the text reaches the photo layer,
        // then taps the screen's Apply. result!! fails if the listener never ran.
        fun applyText(text: String): Bitmap {
            root.findViewById<EditText>(R.id.editTextNewText).setText(text)
            root.findViewById<View>(R.id.applyButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            clickApply(root)
            return result!!
        }

        // Two spaces count as blank: the applied photo must match the original, and the add-text
        // controller must not be visible.
        assertFalse(changed(photo, applyText("  ")))
        assertTrue(root.findViewById<View>(R.id.addTextControllerView).visibility != View.VISIBLE)
        assertTrue(changed(photo, applyText("Hi")))
    }

    @Test
    fun aTextLinksTextIsDrawnInTheMiddleOfThePhotoOnApply() {
        val fragment = open("Hello")
        shadowOf(Looper.getMainLooper()).idle()
        clickApply(fragment.requireView())

        // Only the central half, from 25% to 75% of each side, is compared, so a change there
        // means the link text landed in the middle rather than at an edge.
        assertTrue(changed(photo, result!!, 0.25f, 0.75f))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aTextStillMovesUnderTheFingerAfterThePhotoSpringsBackFromADrag() {
        // Each call opens a fresh editor, so the baseline run and the dragged run start from the
        // same layout.
        fun applied(moveText: Boolean): Bitmap {
            val root = open("Hello").requireView()
            shadowOf(Looper.getMainLooper()).idle()
            if (moveText) {
                val view = all(root).first { it is StyleableTextView }
                fun drag(x: Float, y: Float, dx: Float) {
                    val time = SystemClock.uptimeMillis()
                    (0..6).forEach { step ->
                        val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 6 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                        // Each gesture is seven events 20 ms apart at a fixed y: DOWN, five MOVEs,
                        // then UP, advancing dx/6 per step. For dx = -1150 that is about -191.7 px
                        // per step.
                        view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20L, action, x + step * dx / 6, y, 0))
                    }
                    shadowOf(Looper.getMainLooper()).idle()
                }
                // Coordinates are in the StyleableTextView's own space, since the events are
                // dispatched straight to it.
                val (centerX, centerY) = view.width / 2f to view.height / 2f
                drag(view.width - 40f, centerY + view.height / 5f, -1150f) // the photo, off the text: it springs back
                drag(centerX, centerY, 200f) // the text
            }
            clickApply(root)
            return result!!
        }
        // Returns the first column holding any non-blue pixel, which is the text's left edge on
        // the blue photo; first throws if the bitmap is all blue.
        fun left(bitmap: Bitmap) = (0 until bitmap.width).first { x -> (0 until bitmap.height).any { bitmap.getPixel(x, it) != Color.BLUE } }

        val still = left(applied(false))
        // Dragging the text 200 px to the right must move its left edge by more than 20 px, even
        // after the earlier photo drag.
        assertTrue(left(applied(true)) > still + 20)
    }

    @Test
    fun aTwoColourGradientRunsAcrossTheTextFromItsFirstColourToItsSecond() {
        val root = open("HELLO").requireView()
        shadowOf(Looper.getMainLooper()).idle()
        (all(root).first { it is StyleableTextView } as StyleableTextView)
            .setFontColorData(TextStyleColorFontData(ShaderData.Color(listOf("#FF0000", "#00FF00"))))
        clickApply(root)
        val bitmap = result!!
        // Every x that has a non-blue pixel, giving the horizontal span of the glyphs.
        val columns = (0 until bitmap.width).filter { x -> (0 until bitmap.height).any { bitmap.getPixel(x, it) != Color.BLUE } }
        // Sums red minus green over every pixel of the given columns. Blue background pixels have
        // 0 red and 0 green, so they add nothing.
        fun redOverGreen(xs: List<Int>) = xs.sumOf { x -> (0 until bitmap.height).sumOf { Color.red(bitmap.getPixel(x, it)) - Color.green(bitmap.getPixel(x, it)) } }

        // the left fifth of the glyphs is red, the right fifth green
        assertTrue(redOverGreen(columns.take(columns.size / 5)) > 0)
        assertTrue(redOverGreen(columns.takeLast(columns.size / 5)) < 0)
    }

    /**
     * A solid blue makes any drawn text show up as a non-blue pixel.
     */
    private val photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
    /**
     * Overwritten on each apply by the listener set in open; tests read it right after clickApply.
     */
    private var result: Bitmap? = null

    /** The text editor on a blue photo, opened with that link text; its applied photo lands in [result]. */
    private fun open(text: String): TextEditorFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = TextEditorFragment.newInstance(DeepLinkResult.TextDeepLinkData(text)).apply {
            setSourceBitmap(photo)
            setResultListener { result = it.bitmap }
        }
        // commitNow attaches the fragment synchronously, so requireView works as soon as open
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun clickApply(root: View) {
        // Finds the first view, depth first, whose text equals the apply string, then climbs to
        // its nearest clickable ancestor and clicks that.
        var apply = find(root) { it is TextView && it.text == root.context.getString(R.string.apply) }
        while (!apply!!.isClickable) apply = apply.parent as View
        apply.performClick()
    }

    /**
     * Samples every second pixel in both directions within the from..to fraction of each side.
     * With the defaults on a 300×200 bitmap, that is x = 0, 2, …, 298 and y = 0, 2, …, 198.
     */
    private fun changed(photo: Bitmap, result: Bitmap, from: Float = 0f, to: Float = 1f) =
        ((result.width * from).toInt() until (result.width * to).toInt() step 2).any { x ->
            ((result.height * from).toInt() until (result.height * to).toInt() step 2).any { y -> result.getPixel(x, y) != photo.getPixel(x, y) }
        }

    /**
     * Depth first: the view itself is tested before its children, in child order. The result is
     * the first match, or null.
     */
    private fun find(view: View, test: (View) -> Boolean): View? = if (test(view)) view else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), test) } }
}
