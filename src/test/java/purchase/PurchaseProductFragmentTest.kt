/*
 * Opens the home screen, taps the pro entry and polls until a product list with children appears
 * in the window. It checks that the list holds exactly one product. It then chooses that product,
 * taps continue and checks that the user is still not pro.
 */
package purchase

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.homepage.state.IdRes
import app.resources4.PromoUtils
import net.branera.billinguilib.view.PurchasableProductListView
import net.branera.photo_editor_pro.SelectImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PurchaseProductFragmentTest {

    @Test
    fun thePaywallListsTheStoresProductAndContinueEndsUnbought() {
        val activity = Robolectric.buildActivity(SelectImageActivity::class.java).setup().get()
        activity.findViewById<View>(IdRes.layoutPro).performClick()
        var list: PurchasableProductListView? = null
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // A missing or empty list sleeps 50 ms before the next round. A found list is kept,
            // but the loop still idles through its remaining rounds. A later miss returns before
            // the assignment, so the last list found stays in place.
            list = find(activity.window.decorView)?.takeIf { it.childCount > 0 } ?: return@repeat Thread.sleep(50)
        }
        assertEquals(1, list!!.childCount)

        list!!.getChildAt(0).performClick()
        activity.findViewById<View>(activity.resources.getIdentifier("buttonContinue", "id", activity.packageName)).performClick()
        // Ten rounds of idling, 50 ms apart, give posted work time to run before pro status is
        // read.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertFalse(PromoUtils.isProUser(activity))
    }

    /**
     * A depth-first search that returns the first PurchasableProductListView in child order, or
     * null if there is none.
     */
    private fun find(view: View): PurchasableProductListView? = view as? PurchasableProductListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
}
