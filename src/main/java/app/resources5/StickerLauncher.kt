/*
 * Process-wide entry point for stickers that holds the Application, an error reporter and a
 * purchase helper in one singleton. Show requests go to StickerFragmentHelper through an
 * activity's support fragment manager or a fragment's child fragment manager. init must run before
 * application is read, because the lateinit field throws until it is assigned. init also starts
 * Analytics with the Firebase reporter. Null activities or fragments are ignored rather than
 * treated as failures.
 */
package app.resources5

import analytics.Analytics
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.sticker.StickerFragmentHelper
import callback.ErrorCallback
import callback.ErrorCallbackImpl
import net.branera.analyticslib.ReporterType
import net.branera.sticker.StickerFrameLayout
import purchase.PurchaseHelper
import purchase.PurchaseHelperImpl

object StickerLauncher {

    lateinit var application: Application

    /**
     * Both helpers are created together with the object, and nothing shown here replaces them, so
     * every call uses the same instances.
     */
    private var errorReporter: ErrorCallback = ErrorCallbackImpl()
    private var purchaseHelper: PurchaseHelper = PurchaseHelperImpl()

    @JvmStatic
    fun init(application: Application) {
        this.application = application

        Analytics.initialize(
            application,
            ReporterType.FIREBASE
        )
    }

    /**
     * Delegates to showSticker, which fills in its default no-op callbacks for hiding and for a
     * successful purchase.
     */
    @JvmStatic
    fun show(activity: AppCompatActivity?, stickerViewContainer: StickerFrameLayout,
             containerId: Int, packId: Int) {
        showSticker(
            activity,
            stickerViewContainer,
            containerId,
            packId
        )
    }

    /**
     * Calls release() first and then hands the throwable to the error reporter.
     */
    @JvmStatic
    fun reportError(throwable: Throwable) {
        release()
        errorReporter.onError(throwable)
    }

    @JvmStatic
    fun getPurchaseHelper() : PurchaseHelper {
        release()
        return purchaseHelper
    }

    /**
     * Gives false for a null activity; otherwise it returns whatever
     * StickerFragmentHelper.removeVisibleFragment reports for the activity's support fragment
     * manager.
     */
    @JvmStatic
    fun isStickerShowing(activity: AppCompatActivity?) : Boolean {
        if (activity == null) {
            return false
        }

        return StickerFragmentHelper.removeVisibleFragment(activity.supportFragmentManager)
    }

    /**
     * Same as isStickerShowing, but it works on the fragment's child fragment manager.
     */
    @JvmStatic
    fun isStickerShowingInFragment(fragment: Fragment?) : Boolean {
        if (fragment == null) {
            return false
        }

        return StickerFragmentHelper.removeVisibleFragment(fragment.childFragmentManager)
    }

    @JvmStatic
    fun showStickerInFragment(
        fragment: Fragment,
        stickerViewContainer: StickerFrameLayout,
        containerId: Int,
        packId: Int,
        onFragmentHide: () -> Unit,
        onPurchaseSuccessful: () -> Unit
    ) {
        StickerFragmentHelper.showSticker(
            fragment.childFragmentManager,
            stickerViewContainer,
            containerId,
            packId,
            onFragmentHide,
            onPurchaseSuccessful)
    }

    @JvmStatic
    fun showSticker(
        activity: AppCompatActivity?,
        stickerViewContainer: StickerFrameLayout,
        containerId: Int,
        packId: Int,
        onFragmentHide: () -> Unit = {},
        onPurchaseSuccessful: () -> Unit = {}
    ) {
        // A null activity makes the call a silent no-op, so callers may pass an activity reference
        // that could be null.
        if (activity == null) {
            return
        }

        StickerFragmentHelper.showSticker(
            activity.supportFragmentManager,
            stickerViewContainer,
            containerId,
            packId,
            onFragmentHide,
            onPurchaseSuccessful)
    }

    fun release() {

    }
}
