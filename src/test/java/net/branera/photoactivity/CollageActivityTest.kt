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
import app.resources2.ViewIds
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
    @get:Rule val folder = TemporaryFolder()

    private fun photo(color: Int): Uri {
        val file = folder.newFile()
        val bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun <T> await(get: () -> T?): T = (1..100).firstNotNullOf {
        shadowOf(Looper.getMainLooper()).idle()
        get() ?: null.also { Thread.sleep(20) }
    }

    @Test
    fun twoPickedPhotosFillTheLayoutsCellsWithTheBackgroundBetweenAndSaveOpensTheShareScreen() {
        val activity = Robolectric.buildActivity(CollageActivity::class.java).setup().get()
        val request = shadowOf(activity).nextStartedActivityForResult
        val data = Intent().apply { clipData = ClipData.newRawUri(null, photo(Color.RED)).apply { addItem(ClipData.Item(photo(Color.BLUE))) } }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data)
        await { activity.findViewById<View>(ViewIds.recyclerView_grid).let { (it as androidx.recyclerview.widget.RecyclerView).adapter!!.itemCount.takeIf { n -> n > 0 } } }

        activity.findViewById<View>(ViewIds.layoutSave).performClick()
        val share = await { shadowOf(activity).nextStartedActivity?.takeIf { it.component != null } } // after the gallery request
        val saved = BitmapFactory.decodeFile(File(share.getStringExtra("KEY_BUNDLE_FILE_PATH")!!).path)

        // the first three-cell layout: top half, bottom half and a middle square over both; two photos repeat over three cells
        fun near(expected: Int, x: Float, y: Float) = saved.getPixel((x * saved.width).toInt(), (y * saved.height).toInt()).let { p ->
            listOf(Color::red, Color::green, Color::blue).all { Math.abs(it(p) - it(expected)) < 24 } }
        assertEquals(listOf(true, true, true, true), listOf(near(Color.RED, .5f, .1f), near(Color.BLUE, .5f, .9f),
            near(Color.RED, .5f, .5f), near(Color.rgb(0xF5, 0xF5, 0xF5), .1f, .5f)))
    }
}
