/*
 * Opens the share tool from inside a real editor activity and checks that its subscribe button
 * puts the subscription screen into the editor's container.
 */
package net.branera.imagesharelib

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.R
import app.res.AppIdRes
import app.subscription.SubscriptionFragment
import editor.tools.ToolLauncher
import java.io.File
import net.branera.photoeditorlib.main.PhotoEditorActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.quarterPhoto

@RunWith(RobolectricTestRunner::class)
class ImageShareFragmentTest {

    @Test
    fun goProOnTheEditorsShareScreenOpensThePaywall() {
        val editor = Robolectric.buildActivity(PhotoEditorActivity::class.java).setup().get()
        // An empty fragment committed with commitNow is attached at once, so it can host the tool
        // opened on the next lines.
        val host = Fragment().also { editor.supportFragmentManager.beginTransaction().add(it, "host").commitNow() }
        // The share tool takes a file path, so a 40×40 photo is first written as JPEG to the
        // cache.
        val saved = File(editor.cacheDir, "saved.jpg").apply { outputStream().use { quarterPhoto(40, 40).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        ToolLauncher.openShare(host, saved.path)
        shadowOf(Looper.getMainLooper()).idle()

        editor.findViewById<View>(R.id.subscribeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The check uses the editor's own fragment manager and container id, so the paywall must
        // open inside the editor.
        assertTrue(editor.supportFragmentManager.findFragmentById(AppIdRes.containerSubscription) is SubscriptionFragment)
    }
}
