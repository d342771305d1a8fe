/*
 * Checks that ContinueEditingDialog passes the tapped action to its EditCallback and then
 * dismisses itself. The dialog is shown with MIRROR and SKETCH, and the test taps the second row
 * of its action list.
 */
package editing

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.res.promo.IdRes
import net.branera.dialogslib.continueediting.EditAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContinueEditingDialogTest {

    @Test
    fun aTappedActionGoesToTheListenerAndClosesTheDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val chosen = mutableListOf<EditAction>()
        val dialog = ContinueEditingDialog.newInstance(arrayListOf(EditAction.MIRROR, EditAction.SKETCH))
        dialog.setListener(object : EditCallback {
            override fun onStart() {}
            override fun onAction(action: EditAction) { chosen += action }
            override fun onFinish() {}
        })
        dialog.show(activity.supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()

        val list = dialog.requireDialog().findViewById<RecyclerView>(IdRes.recyclerViewActions)
        // The list is measured and laid out by hand at 1000×300, so its rows exist as children
        // before getChildAt(1) is called.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 300)
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Only SKETCH, and only once: the untapped MIRROR must not reach the listener.
        assertEquals(listOf(EditAction.SKETCH), chosen)
        assertFalse(dialog.isAdded)
    }
}
