/*
 * Opens the portrait tool on a 300 x 400 photo whose top-left quarter is red on blue, and records
 * what it hands to its progress listener. The test waits until the cache holds at least one mask
 * file and every icon beside Apply is visible. It then taps the row holding Apply and checks that
 * the bitmap it receives keeps the photo's width and height.
 */
package net.branera.portraitlib

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import editor.tools.ToolLauncher
import java.io.File
import net.branera.photo_editor_pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import portrait.PortraitFragmentResultData
import testing.all
import testing.editorToolHost
import testing.quarterPhoto
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PortraitEditFragmentTest {

    @Test
    fun onceThePersonIsFoundTheAppBarOffersItsActionsAndApplyHandsThePortraitBack() {
        val host = editorToolHost()
        var result: PortraitFragmentResultData? = null
        ToolLauncher.openPortrait(host, quarterPhoto(300, 400)).setProgressListener { result = it }
        // This finds whatever text view reads Apply anywhere in the window and takes its parent as
        // the actions row. It is a lambda so that each call searches the views as they are at that
        // moment.
        val actions = { all(host.requireActivity().window.decorView).firstOrNull { it is TextView && it.text == host.getString(R.string.apply) }?.parent as? ViewGroup }
        val icons = { actions()?.let { all(it).filterIsInstance<ImageView>() }.orEmpty() }
        val masks = File(host.requireContext().cacheDir, "mask_portrait")
        // All three conditions must hold in the same round. waitFor returns without failing after
        // its 1500 rounds, so a timeout surfaces as a failed assertion below.
        waitFor { masks.list()?.isNotEmpty() == true && icons().isNotEmpty() && icons().all { it.visibility == View.VISIBLE } }

        // the crop and mask icons show beside Apply, and Apply hands the portrait at the photo's size back
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), icons().map { it.visibility })
        assertTrue(actions()!!.isShown && actions()!!.width > 0)
        actions()!!.performClick()
        // The result is set inside the listener, so it is polled rather than read straight after
        // the click.
        waitFor { result != null }
        assertEquals(300 to 400, result!!.getBitmap()!!.run { width to height })
    }
}
