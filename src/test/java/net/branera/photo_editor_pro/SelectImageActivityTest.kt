package net.branera.photo_editor_pro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import app.homepage.state.IdRes
import net.branera.photoeditorlib.main.PhotoEditorActivity
import net.branera.photoeditorlib.main.PhotoEditorFragmentBundle
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SelectImageActivityTest {

    @Test
    fun editButtonPicksFromTheGalleryAndOpensTheEditorWithThatImage() {
        val activity = Robolectric.buildActivity(SelectImageActivity::class.java).setup().get()
        activity.findViewById<View>(IdRes.buttonBottomTwo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.optionTwo).performClick()

        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val photo = byteArrayOf(1, 2, 3)
        val image = File.createTempFile("photo", ".jpg").apply { writeBytes(photo) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))

        var editor: Intent? = null
        repeat(200) {
            if (editor == null) {
                shadowOf(Looper.getMainLooper()).idle()
                editor = shadowOf(activity).nextStartedActivity ?: null.also { Thread.sleep(10) }
            }
        }
        assertEquals(PhotoEditorActivity::class.java.name, editor!!.component!!.className)
        val bundle = editor!!.getParcelableExtra<PhotoEditorFragmentBundle>("KEY_ACTIVITY_BUNDLE")!!
        assertArrayEquals(photo, File(bundle.filePath).readBytes())
    }
}
