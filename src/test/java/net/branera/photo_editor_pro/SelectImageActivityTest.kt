/*
 * Exercises the home screen's photo flows: the Edit button and deep links lead through a chooser
 * dialog and a gallery request to the editor, bad picks end in the file error toast, and story
 * cards open a pager viewer. pick is the shared path: it optionally taps Edit, chooses the
 * dialog's second option, answers the GET_CONTENT request with a temp file and then polls for the
 * activity the app starts next. Robolectric's shadows stand in for the system, so started intents
 * are read back with nextStartedActivity and results are injected with receiveResult.
 */
package net.branera.photo_editor_pro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.home.StoryDefaults
import app.homepage.state.IdRes
import app.resources4.StringResourceIds
import app.storydetail.StoryDetailHelper
import app.ui.binding.StoryItemBindingImpl
import net.branera.deeplinklib.DeepLinks
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.homepagelib.utils.SelectiveViewPager
import net.branera.photoeditorlib.main.PhotoEditorActivity
import net.branera.photoeditorlib.main.PhotoEditorFragmentBundle
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SelectImageActivityTest {

    @Test
    fun editButtonPicksFromTheGalleryAndOpensTheEditorWithThatImage() {
        // Three arbitrary bytes suffice because this test compares files and never decodes them.
        val photo = byteArrayOf(1, 2, 3)
        val editor = pick(Robolectric.buildActivity(SelectImageActivity::class.java).setup().get(), photo)
        assertEquals(PhotoEditorActivity::class.java.name, editor.component!!.className)
        val bundle = editor.getParcelableExtra<PhotoEditorFragmentBundle>("KEY_ACTIVITY_BUNDLE")!!
        // The editor's file must hold exactly the picked bytes, so the pick reaches the editor
        // byte for byte.
        assertArrayEquals(photo, File(bundle.filePath).readBytes())
    }

    @Test
    fun aLinkThatOpensTheAppTakesThePickedImageToItsTool() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(DeepLinks.MIRROR.link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        // Resolving the link with the package set confirms the manifest routes it to
        // SelectImageActivity before the activity is launched with it.
        assertEquals(SelectImageActivity::class.java.name, app.packageManager.resolveActivity(link.setPackage(app.packageName), 0)!!.activityInfo.name)
        // With tapEdit = false, the chooser dialog is expected to be showing already when the
        // screen starts from the link.
        val editor = pick(Robolectric.buildActivity(SelectImageActivity::class.java, link).setup().get(), byteArrayOf(1), tapEdit = false)
        // assertSame checks identity, so the bundle must carry that exact MirrorDeepLinkData
        // object.
        assertSame(DeepLinkResult.MirrorDeepLinkData, editor.getParcelableExtra<PhotoEditorFragmentBundle>("KEY_ACTIVITY_BUNDLE")!!.deepLinkResult)
    }

    @Test
    fun aPickThatIsNoImageClosesTheEditorAndShowsTheFileError() {
        // Makes Robolectric's bitmap decoding reject bytes that are not an image, so the editor
        // meets a decode failure.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val activity = Robolectric.buildActivity(SelectImageActivity::class.java).setup().get()
        val editorIntent = pick(activity, "not an image".toByteArray())
        val editor = Robolectric.buildActivity(PhotoEditorActivity::class.java, editorIntent).setup().get()
        // Polls up to 200 times with 10 ms sleeps, and stops idling once the editor is finishing.
        repeat(200) { if (!editor.isFinishing) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        assertEquals(9701, shadowOf(editor).resultCode)
        // The editor's result is handed back to the home screen by hand, as that screen would
        // receive it.
        shadowOf(activity).receiveResult(editorIntent, 9701, null)
        assertEquals(activity.getString(StringResourceIds.file_selector_error_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPickThatCannotBeReadEndsTheLoadingWithTheFileError() {
        val activity = Robolectric.buildActivity(SelectImageActivity::class.java).setup().get()
        activity.findViewById<View>(IdRes.buttonBottomTwo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.optionTwo).performClick()
        val request = shadowOf(activity).nextStartedActivity
        // The returned Uri points at a file that does not exist, so reading it fails.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File("/no/such/photo.jpg"))))
        // Idles while the loading view is still visible, for at most 200 rounds.
        repeat(200) { if (activity.loadingView.visibility == View.VISIBLE) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        assertEquals(View.GONE, activity.loadingView.visibility)
        assertEquals(activity.getString(StringResourceIds.file_selector_error_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aStoryOpensTheViewerWhereTapsStepAndTryNowTakesThePickedImageToItsTool() {
        val activity = Robolectric.buildActivity(SelectImageActivity::class.java).setup().get()
        val home = activity.homePageView.binding // the inflated view_home_page
        shadowOf(Looper.getMainLooper()).idle()
        home.recyclerViewStoriesWithAd.getChildAt(1).performClick() // "Stickers"
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(StoryDetailHelper.isStoryDetailShown(activity))
        val pager = home.storyContainer.getChildAt(0) as SelectiveViewPager
        // The viewer opens on the tapped card's index, 1.
        assertEquals(1, pager.currentItem)
        // A tap near the right edge (0.9 of the width) steps forward; one at the far left (0.01)
        // steps back.
        tap(pager, 0.9f)
        assertEquals(2, pager.currentItem)
        tap(pager, 0.01f)
        assertEquals(1, pager.currentItem)

        // Back closes the viewer first; the activity itself must stay open.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(StoryDetailHelper.isStoryDetailShown(activity))
        assertFalse(activity.isFinishing)

        home.recyclerViewStoriesWithAd.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Try now brings up the picker dialog itself, so pick skips the Edit tap.
        activity.findViewById<View>(IdRes.layoutClickToTry).performClick()
        val editor = pick(activity, byteArrayOf(1), tapEdit = false)
        assertTrue(editor.getParcelableExtra<PhotoEditorFragmentBundle>("KEY_ACTIVITY_BUNDLE")!!.deepLinkResult is DeepLinkResult.StickerDeepLinkData)
        assertFalse(StoryDetailHelper.isStoryDetailShown(activity))
    }

    @Test
    fun scrolledStoryCardsKeepTheirNamesAndOpenTheirOwnStory() {
        val activity = Robolectric.buildActivity(SelectImageActivity::class.java).setup().get()
        val home = activity.homePageView.binding
        val stories = StoryDefaults.getDefaultRegularStories(activity)
        shadowOf(Looper.getMainLooper()).idle()
        repeat(6) { // each scroll rebinds the cards that left the screen to the next stories
            // Scrolling by a full width moves every visible card off screen, forcing rebinds on
            // each of the six passes.
            home.recyclerViewStories.scrollBy(home.recyclerViewStories.width, 0)
            shadowOf(Looper.getMainLooper()).idle()
            for (i in 0 until home.recyclerViewStories.childCount) {
                val card = home.recyclerViewStories.getChildAt(i)
                val name = DataBindingUtil.getBinding<StoryItemBindingImpl>(card)!!.textViewName.text.toString()
                // Each card's name must match the story at its adapter position, so a stale
                // binding left on a recycled card fails here.
                assertEquals(stories[home.recyclerViewStories.getChildAdapterPosition(card)].storyName, name)
            }
        }
        val card = home.recyclerViewStories.getChildAt(1)
        card.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The viewer opens on the clicked card's adapter position, not on its index among the
        // visible children.
        assertEquals(home.recyclerViewStories.getChildAdapterPosition(card), (home.storyContainer.getChildAt(0) as SelectiveViewPager).currentItem)
    }

    /** A finger down and up at that fraction of the view's width, half way down. */
    private fun tap(view: View, x: Float) {
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // The up event is stamped 50 ms after the down at the same point, making a short tap
            // rather than a drag.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, it, x * view.width, view.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Edit button, gallery option, a gallery answer with a file of these bytes: the declared screen the launcher then starts. */
    private fun pick(activity: SelectImageActivity, bytes: ByteArray, tapEdit: Boolean = true): Intent {
        // Callers whose flow already shows the dialog pass tapEdit = false.
        if (tapEdit) activity.findViewById<View>(IdRes.buttonBottomTwo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.optionTwo).performClick()

        // nextStartedActivity removes the intent it returns, so the polling below sees only what
        // starts after the gallery request.
        val request = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        // The temp file holds whatever bytes the caller passes; nothing here makes them a real
        // image.
        val image = File.createTempFile("photo", ".jpg").apply { writeBytes(bytes) }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))

        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Any started intent must resolve to a declared activity; the first one found is
            // returned from pick.
            shadowOf(activity).nextStartedActivity?.let { assertNotNull(activity.packageManager.resolveActivity(it, 0)); return it }
            Thread.sleep(10)
        }
        // Reached after 200 rounds, about 2 s plus idling, with no activity started.
        error("the launcher started nothing")
    }
}
