/*
 * Opens the mirror tool on a 100×100 photo, picks one pattern from the 2D list, applies it and
 * checks the returned bitmap pixel by pixel; native graphics mode gives real pixel data to read.
 */
package net.branera.imagemirrorlib.ui

import android.graphics.Color
import android.os.Looper
import android.view.View
import mirror.MirrorResultData
import editor.tools.ToolLauncher
import net.branera.imagemirrorlib.ui.mirrorlist.MirrorListView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.editorToolHost
import testing.quarterPhoto
import resources.ViewIds

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MirrorFragmentTest {

    @Test
    fun aPatternAppliedFromTheEditorsMirrorScreenGivesAMirroredImage() {
        val host = editorToolHost()
        val activity = host.requireActivity()
        val photo = quarterPhoto(100, 100)
        var result: MirrorResultData? = null
        val mirror = ToolLauncher.openMirror(host, photo)
        // The main looper is drained so the mirror views exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        mirror.setOnResultCallback { result = it }

        activity.findViewById<MirrorListView>(ViewIds.mirrorListView2D).selectById(2) // two side by side, the first flipped
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(ViewIds.layoutApply).performClick()

        // each half shows the photo's middle; the left half is its mirror image, none upside down
        val mirrored = result!!.bitmap!!
        // For a 100-wide result, x = 12, 37, 62 and 87 fall in the middle of each quarter, and y =
        // 25 in the middle of the top half.
        assertEquals(listOf(Color.BLUE, Color.RED, Color.RED, Color.BLUE), listOf(12, 37, 62, 87).map { mirrored.getPixel(it, 25) })
        // The same column in the bottom half checks that the image was not flipped vertically.
        assertEquals(Color.BLUE, mirrored.getPixel(37, 75))
    }
}
