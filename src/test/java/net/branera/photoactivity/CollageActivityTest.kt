/*
 * Exercises the collage screen with two solid-colour photos: collage answers the screen's opening
 * pick request with a red and a blue PNG, save taps save and decodes the file handed to the share
 * screen, and the tests inspect pixels of that file after optionally adding a pattern or a
 * sticker. await is the polling helper each step goes through, since the screen loads images and
 * downloads off the main thread. Native graphics mode makes the decoded pixels real, and the
 * temporary folder rule gives each test fresh photo files.
 */
package net.branera.photoactivity

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import app.pattern.PatternSelection
import app.resources2.ViewIds
import app.sticker.collection.StickerIds
import net.branera.photo_editor_pro.R
import net.branera.sticker.StickerView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollageActivityTest {
    /**
     * Files made here are deleted after each test.
     */
    @get:Rule val folder = TemporaryFolder()

    private fun photo(color: Int): Uri {
        val file = folder.newFile()
        // Lossless PNG keeps the solid colour exact, so any tolerance below covers the collage's
        // own drawing and saving.
        val bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * Up to 100 rounds: each idles the main looper and returns the first non-null value; on null,
     * null.also sleeps 20 ms and keeps the round null. If none is found, firstNotNullOf throws
     * NoSuchElementException and fails the test.
     */
    private fun <T> await(get: () -> T?): T = (1..100).firstNotNullOf {
        shadowOf(Looper.getMainLooper()).idle()
        get() ?: null.also { Thread.sleep(20) }
    }

    /** The collage screen with a red and a blue photo picked. */
    private fun collage(): CollageActivity {
        val activity = Robolectric.buildActivity(CollageActivity::class.java).setup().get()
        // The screen asks for photos as soon as it starts; that request is answered with a clip
        // holding both photos, red first.
        val request = shadowOf(activity).nextStartedActivityForResult
        val data = Intent().apply { clipData = ClipData.newRawUri(null, photo(Color.RED)).apply { addItem(ClipData.Item(photo(Color.BLUE))) } }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
        // takeIf turns an empty grid into null, so await keeps polling until the adapter has
        // items.
        await { activity.findViewById<RecyclerView>(ViewIds.recyclerView_grid).adapter!!.itemCount.takeIf { n -> n > 0 } }
        return activity
    }

    /** Saves the collage and decodes the file the share screen is opened on. */
    private fun save(activity: CollageActivity): Bitmap {
        activity.findViewById<View>(ViewIds.layoutSave).performClick()
        // Intents without a component, such as the gallery request, are skipped;
        // nextStartedActivity consumes each one, so the first explicit intent found opens the
        // share screen.
        val share = await { shadowOf(activity).nextStartedActivity?.takeIf { it.component != null } } // after the gallery request
        return BitmapFactory.decodeFile(File(share.getStringExtra("KEY_BUNDLE_FILE_PATH")!!).path)
    }

    @Test
    fun twoPickedPhotosFillTheLayoutsCellsWithTheBackgroundBetweenAndSaveOpensTheShareScreen() {
        val saved = save(collage())

        // the first three-cell layout: top half, bottom half and a middle square over both; two photos repeat over three cells
        fun near(expected: Int, x: Float, y: Float) = saved.getPixel((x * saved.width).toInt(), (y * saved.height).toInt()).let { p ->
            listOf(Color::red, Color::green, Color::blue).all { Math.abs(it(p) - it(expected)) < 24 } }
        // near allows a difference under 24 per channel; (0.5, 0.1) and (0.5, 0.9) hit the top and
        // bottom cells, (0.5, 0.5) the middle square showing the first photo again, and (0.1, 0.5)
        // the light grey background between cells.
        assertEquals(listOf(true, true, true, true), listOf(near(Color.RED, .5f, .1f), near(Color.BLUE, .5f, .9f),
            near(Color.RED, .5f, .5f), near(Color.rgb(0xF5, 0xF5, 0xF5), .1f, .5f)))
    }

    @Test
    fun aDownloadedPatternPackTilesItsImageBetweenTheCellsOfTheSavedCollage() {
        // selectedPatterns is shared static state, cleared so choices left by another test cannot
        // change this one.
        PatternSelection.selectedPatterns.clear()
        val server = localserver.ContentServer.start(File("stubs/localserver/files"))
        try {
            val activity = collage()
            activity.findViewById<View>(ViewIds.button_collage_pattern_download).performClick()
            await { activity.findViewById<RecyclerView>(app.pattern.Ids.my_recycler_view)?.getChildAt(0) }.performClick() // the first pack
            await { activity.findViewById<View>(app.pattern.Ids.button_pattern_download) }.performClick()
            val patterns = activity.findViewById<RecyclerView>(ViewIds.recyclerView_pattern)
            // The pattern list must be shown before its first item is tapped.
            await { patterns.getChildAt(0)?.takeIf { patterns.isShown } }.performClick()

            // Samples a point 10% across, on the band between cells where the pattern is drawn.
            val band = save(activity).let { it.getPixel((.1f * it.width).toInt(), (.5f * it.width).toInt()) }
            // Blue more than 40 above red separates the tile from a grey, whose channels are about
            // equal; the hex colour is the failure message.
            assertTrue(Integer.toHexString(band), Color.blue(band) > Color.red(band) + 40) // the pack's blue tile, not the grey colour
        } finally {
            server.stop()
        }
    }

    @Test
    fun aStickerFromThePanelIsPlacedMovedAndSavedAndBackClosesThePanel() {
        val activity = collage()
        val button = activity.findViewById<View>(R.id.button_collage_sticker)
        button.performClick()
        val grid = await { activity.findViewById<GridView>(app.resources.IdResources.gridView)?.takeIf { it.childCount > 0 } }
        // Tapping the first sticker in the panel's grid places it in the sticker container.
        grid.performItemClick(grid.getChildAt(0), 0, 0)
        // as? keeps the lookup null until a StickerView is the container's first child.
        val sticker = await { activity.findViewById<android.view.ViewGroup>(ViewIds.sticker_view_container).getChildAt(0) as? StickerView }
        val start = sticker.mappedCenter
        val time = SystemClock.uptimeMillis()
        // A drag of 40 px right and 40 px down from the sticker's centre, with all events stamped
        // at one time.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_UP to 40f).forEach { (action, d) ->
            sticker.dispatchTouchEvent(MotionEvent.obtain(time, time, action, start.x + d, start.y + d, 0))
        }
        // The button is tapped again and back is pressed; together they must leave the sticker
        // fragment hidden without closing the screen.
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("myStickerFragmentTag")!!.isHidden)
        assertFalse(activity.isFinishing)

        val saved = save(activity)
        // Maps view coordinates onto the saved bitmap: for example, a 1080-wide bitmap from a
        // 540-wide container gives a scale of 2, and a centre at (200, 300) is read at (400, 600).
        val scale = saved.width.toFloat() / activity.findViewById<View>(ViewIds.sticker_view_container).width
        // The sticker's own colour, taken from its resource's top-left pixel, is what the saved
        // image must show at the moved centre.
        val color = BitmapFactory.decodeResource(activity.resources, StickerIds.emojis_face_sticker_1).getPixel(0, 0)
        val moved = sticker.mappedCenter
        // One list compares the moved centre with the drag distance and the saved pixel's colour
        // with the sticker's, within 24 per channel.
        assertEquals(listOf(start.x + 40, start.y + 40, true), listOf(moved.x, moved.y,
            saved.getPixel((moved.x * scale).toInt(), (moved.y * scale).toInt()).let { p ->
                listOf(Color::red, Color::green, Color::blue).all { Math.abs(it(p) - it(color)) < 24 } }))
    }
}
