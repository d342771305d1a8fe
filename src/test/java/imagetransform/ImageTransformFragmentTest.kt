/*
 * Checks that the transform tool's angle dial turns under a touch drag, on a screen fixed by the
 * Config qualifiers. The tool opens through ToolLauncher on a 40×20 quarter photo in an editor
 * host, and synthetic touch events go straight to the dial.
 */
package imagetransform

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import editor.tools.ToolLauncher
import net.branera.photo_editor_pro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.editorToolHost
import testing.quarterPhoto

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ImageTransformFragmentTest {

    @Test
    fun aSlowDragOnTheDialTurnsTheAngle() {
        val host = editorToolHost()
        ToolLauncher.openTransform(host, quarterPhoto(40, 20))
        shadowOf(Looper.getMainLooper()).idle()
        val activity = host.requireActivity()
        val dial = activity.findViewById<android.view.View>(R.id.angleView)
        val time = SystemClock.uptimeMillis()
        // Every event shares one timestamp and keeps y at the dial's vertical centre; only x
        // changes.
        fun touch(action: Int, x: Float) = dial.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, dial.height / 2f, 0))

        // 24 moves of one pixel to the left, where 24 pixels make a degree
        touch(MotionEvent.ACTION_DOWN, 500f)
        (1..24).forEach { touch(MotionEvent.ACTION_MOVE, 500f - it) }
        touch(MotionEvent.ACTION_UP, 476f)
        // The readout shows one decimal place, so the 24 px total reads as 1.0.
        assertEquals("1.0", activity.findViewById<TextView>(R.id.angleTextView).text.toString())
    }
}
