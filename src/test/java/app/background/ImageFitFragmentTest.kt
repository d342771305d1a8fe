package app.background

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import editor.tools.ToolLauncher
import net.branera.photo_editor_pro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.editorToolHost
import testing.quarterPhoto

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ImageFitFragmentTest {

    @Test
    fun theColourTappedInFitsColourListIsTheColourShownThereAndApplied() {
        val host = editorToolHost()
        var result: Bitmap? = null
        ToolLauncher.openFit(host, quarterPhoto(100, 200)).setResultCallback { result = it.bitmap }
        val root = host.requireActivity().window.decorView
        fun tap(view: View) { view.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        shadowOf(Looper.getMainLooper()).idle()
        tap(root.findViewById(R.id.layoutBackground))
        var color = find(root) { it is TextView && it.text == "Color" }!!
        while (!color.isClickable) color = color.parent as View
        tap(color)
        val colors = root.findViewById<View>(R.id.colorSelectionView)
        val swatch = (colors.findViewById<RecyclerView>(R.id.recyclerViewColors).getChildAt(3) as ViewGroup).getChildAt(0)
        val shown = (swatch.background as ColorDrawable).color
        tap(swatch)
        tap(colors.findViewById(R.id.imageViewApply))
        tap(root.findViewById(R.id.layoutApply))

        assertEquals(0xFF17202A.toInt(), shown) // the palette's fourth entry
        assertEquals(shown, result!!.getPixel(2, 50)) // the band beside the photo
    }

    private fun find(view: View, test: (View) -> Boolean): View? = if (test(view)) view else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), test) } }
}
