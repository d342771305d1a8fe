/*
 * Drives the text editor's font market end to end in a Robolectric activity, against a local
 * content server that serves stub files from stubs/localserver/files. Each test hosts a
 * TextEditorFragment over a blank 300×200 bitmap, commits a text so the style tools appear, and
 * opens the market with the store-font button. The first test downloads and uses a font group,
 * then checks the font list, the market container and the text style view model. The second checks
 * that back closes only the market. The server is stopped in finally, so a failed assertion does
 * not leave it running.
 */
package app.textedit

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.photo_editor_pro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.all
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FontMarketTest {

    @Test
    fun aFontGroupDownloadedFromTheTextEditorsFontMarketJoinsItsFontListAndItsUsedFontGoesToTheText() {
        val server = localserver.ContentServer.start(File("stubs/localserver/files"))
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val fragment = TextEditorFragment.newInstance(DeepLinkResult.TextDeepLinkData(""))
                .apply { setSourceBitmap(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)) }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val root = fragment.requireView()
            // await idles the main looper and polls test up to 50 times, 100 ms apart (about five
            // seconds), and returns the first non-null view. Downloads finish off the main thread,
            // so a single idle is not enough; running out throws "not shown".
            fun await(test: () -> View?): View {
                repeat(50) { shadowOf(Looper.getMainLooper()).idle(); test()?.let { return it }; Thread.sleep(100) }
                error("not shown")
            }
            // The matched label is often not the view that holds the click listener, so this
            // climbs the parents to the nearest clickable ancestor.
            fun clickable(view: View): View = if (view.isClickable) view else clickable(view.parent as View)
            // Only shown TextViews count, so a hidden view with the same label elsewhere in the
            // tree is skipped.
            fun text(label: String) = await { all(root).firstOrNull { it is TextView && it.isShown && it.text == label } }

            // A text is committed first, so the editor has a text to style before the font market
            // opens.
            root.findViewById<EditText>(R.id.editTextNewText).setText("Hi")
            root.findViewById<View>(R.id.applyButton).performClick()
            root.findViewById<View>(R.id.imageViewStoreFont).performClick()
            val market = root.findViewById<ViewGroup>(R.id.containerFontMarket)
            // Waits for the first market card to appear and taps its first clickable descendant;
            // the next steps then look for the download and use labels.
            await { all(market).firstOrNull { it is androidx.cardview.widget.CardView }?.let { all(it).first { it.isClickable } } }.performClick()
            clickable(text(activity.getString(R.string.free_download))).performClick()
            clickable(text(activity.getString(R.string.use))).performClick()

            val fonts = all(root).first { it.id == R.id.recyclerViewFonts && it.isShown } as RecyclerView
            await { fonts.takeIf { it.adapter!!.itemCount == 5 } } // the three bundled fonts and the group's two
            // An empty market container shows that using the group also closed the market.
            assertEquals(0, market.childCount)
            // The used group's first font is the text's.
            val styles = ViewModelProvider(fragment)[TextStyleViewModel::class.java]
            // The view model is fetched with the fragment as its owner, so it is the instance the
            // editor writes to. root is returned only as a non-null marker once style 0's font id
            // is market_font1.
            await { root.takeIf { styles.getStyle(0)?.textStyleFontData?.fontItem?.fontId == "market_font1" } }
        } finally {
            server.stop()
        }
    }

    @Test
    fun backInTheTextEditorsFontMarketClosesTheMarketAndLeavesTheEditorOpen() {
        val server = localserver.ContentServer.start(File("stubs/localserver/files"))
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            var closed = false
            val fragment = TextEditorFragment.newInstance(DeepLinkResult.TextDeepLinkData(""))
                .apply { setSourceBitmap(Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)) }
                .apply { setCloseListener { closed = true } }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val root = fragment.requireView()
            root.findViewById<EditText>(R.id.editTextNewText).setText("Hi")
            root.findViewById<View>(R.id.applyButton).performClick()
            root.findViewById<View>(R.id.imageViewStoreFont).performClick()
            // One idle lets the market attach, so the container holds exactly one child before
            // back is pressed.
            shadowOf(Looper.getMainLooper()).idle()
            val market = root.findViewById<ViewGroup>(R.id.containerFontMarket)
            assertEquals(1, market.childCount)

            // Back goes through the activity's dispatcher, as a system back would. The market must
            // consume it, so the container empties while the close listener never runs.
            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, market.childCount)
            assertEquals(false, closed)
        } finally {
            server.stop()
        }
    }
}
