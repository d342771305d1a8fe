package testing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.photo2.PhotoEditorViewIds
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A tool's host as the editor hands it to ToolLauncher: a fragment of a screen that holds the editor's tool container. */
fun editorToolHost(): Fragment {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    activity.setContentView(FrameLayout(activity).apply { id = PhotoEditorViewIds.containerPhotoEditor })
    return Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "host").commitNow() }
}

/** A width x height photo, its top-left quarter red on blue. */
fun quarterPhoto(width: Int, height: Int): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
    eraseColor(Color.BLUE)
    Canvas(this).drawRect(0f, 0f, width / 2f, height / 2f, Paint().apply { color = Color.RED })
}

/** Runs the main looper until done() holds, for up to 30 s of the app's background work. */
fun waitFor(done: () -> Boolean) {
    repeat(1500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
}

/** The view and all the views below it. */
fun all(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
