/*
 * Hosts a segmentation fragment over an image named in the launching intent, then turns the
 * fragment's output into a saved JPEG and a result for the caller. onCreate reads the extras,
 * wires the fragment's callbacks and adds the fragment. The result callback saves the bitmap off
 * the main thread and opens a continue-editing dialog with the saved path. From that dialog the
 * activity either finishes with the path, optionally adding an edit action's ordinal, or copies
 * the file to external storage and starts a share screen; an interstitial ad may follow when the
 * share screen returns. A back press with an empty fragment back stack toggles an exit overlay
 * instead of closing.
 */
package net.branera.imagespiralactivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel
import net.branera.adlib.AdInterstitial
import net.branera.adlib.IdRes
import net.branera.billinglib.PurchaseResult
import net.branera.billinguilib.events.SubscriptionLaunchType
import net.branera.billinguilib.fragment.OnBoardingStrategy
import net.branera.billinguilib.fragment.SubscriptionConfig
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.dialogslib.continueediting.EditAction
import net.branera.imagesharelib.ImageShareActivity
import net.branera.imagesharelib.ShareFragmentConfig
import net.branera.segmentationuilib.SegmentationFragment
import net.branera.segmentationuilib.SegmentationTabConfig
import app.subscription.SubscriptionFragment
import app.resources4.PromoUtils
import app.resources4.StringResourceIds
import editing.ContinueEditingDialog
import editing.EditCallback
import app.media3.BitmapDecoder
import app.media3.ImageLayoutIds
import app.media3.ImageViewIds
import app.media3.MediaScanner
import imagesaver.BitmapSaver
import net.branera.android_core.bitmapsaver.ImageFileExtension

class ImageSpiralActivity : AppCompatActivity(), View.OnClickListener {

    private var exitView: View? = null

    /**
     * Holds only the most recent save or copy subscription, and that is the one onDestroy
     * disposes.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null

    /**
     * Edit actions offered by the continue-editing dialog, rebuilt from the ordinals passed in the
     * intent.
     */
    private val editActions = arrayListOf<EditAction>()

    var deepLinkData: DeepLinkResult.SegmentationDeepLinkData = DeepLinkResult.SegmentationDeepLinkData()

    var tabConfig: SegmentationTabConfig = SegmentationTabConfig.createDefault()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ImageLayoutIds.activity_image_spiral)

        bindExitViews()

        // maxSize is -1 when extras exist without the key and 0 when there are no extras at all;
        // iPath is null only when there are no extras.
        val maxSize = intent.extras?.getInt(KEY_BUNDLE_MAX_SIZE, -1) ?: 0
        val iPath = intent.extras?.getString(KEY_BUNDLE_FILE_PATH, "")
        val actionsInts = intent.extras?.getIntegerArrayList(ImageSpiralActivity.KEY_BUNDLE_EDIT_ACTIONS)
        this.deepLinkData = this.intent.extras?.getParcelable(ImageSpiralActivity.KEY_BUNDLE_SEGMENTATION_DEEPLINK_DATA) ?: DeepLinkResult.SegmentationDeepLinkData()
        // A missing config falls back to the default; a value of another Serializable type makes
        // the cast throw.
        this.tabConfig = this.intent.extras?.getSerializable(ImageSpiralActivity.KEY_BUNDLE_SEGMENTATION_TAB_CONFIG) as SegmentationTabConfig? ?: SegmentationTabConfig.createDefault()

        // Each int is an EditAction ordinal, so the caller and this activity must share the enum's
        // order; an out-of-range value throws.
        actionsInts?.forEach { editActions.add(EditAction.values()[it]) }

        val spiralFragment = SegmentationFragment.newInstance(
            segmentationTabConfig = this.tabConfig,
            deepLinkData = this.deepLinkData
        )
        // Saving runs on the io scheduler and the dialog opens on the main thread; a result that
        // carries no saved path shows nothing.
        spiralFragment.setResultCallback { result ->
            // The fragment hands the spiral's bitmap without a saved path, so it is saved here.
            disposable = BitmapSaver(applicationContext).save(result.bitmap, ImageFileExtension.JPG)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { saved -> saved.data?.savedPath?.let { savePath -> showActionDialog(this, savePath) } }
        }
        // The fragment reports a changed edit on back or cancel through its save callback, and
        // hands the pro item id through its back-press callback.
        spiralFragment.setSaveCallback {
            // With an empty fragment back stack, this toggles the exit overlay rather than
            // closing.
            this.onBackPressed()
        }
        spiralFragment.setErrorCallback {
            Toast.makeText(this, this.getString(StringResourceIds.error), Toast.LENGTH_LONG).show()
        }
        // After a successful purchase the segmentation view is reset; dismissing the subscription
        // screen does nothing.
        spiralFragment.setBackPressCallback { proItemId ->
            val subConfig = SubscriptionConfig(
                SubscriptionLaunchType(proItemId),
                OnBoardingStrategy.DONT_ONBOARD,
                null,
            )
            SubscriptionFragment.show(
                fragmentManager = this@ImageSpiralActivity.supportFragmentManager,
                containerId = ImageViewIds.container,
                subscriptionConfig = subConfig,
                onPurchase = { result ->
                    if (result == PurchaseResult.PURCHASED) {
                        spiralFragment.resetSegmentationView()
                    }
                },
                onDismiss = {}
            )
        }

        val movieBitmap = BitmapDecoder.decodeOrientedBitmap(iPath, maxSize)
        spiralFragment.setBitmap(movieBitmap)

        supportFragmentManager.beginTransaction().add(ImageViewIds.container, spiralFragment).commit()
    }

    override fun onDestroy() {
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Hides the wait overlay that runExport shows before it starts the share screen, once this
        // activity resumes.
        findViewById<RelativeLayout>(ImageViewIds.wait_layout).visibility = View.GONE
    }

    private fun bindExitViews() {
        exitView = findViewById(IdRes.layout_admob_native_exit)
        findViewById<View>(IdRes.exit_screen_ok).setOnClickListener(this)
        findViewById<View>(IdRes.exit_screen_cancel).setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the share screen started by shareImage uses this request code; on its return, an
        // interstitial may be shown to users without ad-free status.
        if (requestCode == SHARE_REQUEST) {
            if (!PromoUtils.isAdFree(this)) {
                AdInterstitial.maybeShowAd(this)
            }
        }
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            // The overlay is looked up again if it was not found earlier.
            if (exitView == null) {
                exitView = findViewById(IdRes.layout_admob_native_exit)
            }
            exitView?.let {
                if (it.visibility == View.VISIBLE) {
                    it.visibility = View.INVISIBLE
                } else {
                    it.visibility = View.VISIBLE
                    // Raises the overlay above its sibling views so it draws on top.
                    it.bringToFront()
                }
            }

        } else {
            super.onBackPressed()
        }
    }

    /**
     * OK closes the activity; Cancel only hides the overlay.
     */
    override fun onClick(v: View) {
        when (v.id) {
            IdRes.exit_screen_ok -> finish()
            IdRes.exit_screen_cancel -> exitView?.visibility = View.INVISIBLE
        }
    }

    /**
     * Offers three outcomes: a chosen edit action, export and share, or finishing with the saved
     * path.
     */
    private fun showActionDialog(activity: ImageSpiralActivity, iPath: String) {
        val dialog = ContinueEditingDialog.newInstance(editActions)
        dialog.setListener(object : EditCallback {

            override fun onAction(editAction: EditAction) {
                finishWithEditAction(activity, editAction, iPath)
            }

            override fun onStart() {
                runExport(activity, activity, iPath)

            }

            override fun onFinish() {
                finishWithSavePath(activity, iPath)
            }
        }
        )
        supportFragmentManager
            .beginTransaction()
            .add(dialog, "")
            .commit()
    }

    /**
     * Returns the action as its ordinal under "editAction" and the path under "savePath", so the
     * receiver must decode with the same enum order; the wait overlay stays up until the activity
     * closes.
     */
    private fun finishWithEditAction(activity: ImageSpiralActivity, editAction: EditAction, iPath: String?) {
        activity.findViewById<RelativeLayout>(ImageViewIds.wait_layout).visibility = View.VISIBLE
        val data = Intent()
        data.putExtra("editAction", editAction.ordinal)
        data.putExtra("savePath", iPath)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }

    /**
     * Gives the same result as finishWithEditAction but without "editAction", which lets the
     * caller tell the two outcomes apart.
     */
    private fun finishWithSavePath(activity: ImageSpiralActivity, iPath: String?) {
        activity.findViewById<RelativeLayout>(ImageViewIds.wait_layout).visibility = View.VISIBLE
        val data = Intent()
        data.putExtra("savePath", iPath)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }

    private fun runExport(activity: ImageSpiralActivity, context: Activity, iPath: String) {
        activity.findViewById<RelativeLayout>(ImageViewIds.wait_layout).visibility = View.VISIBLE
        // The file name after the last separator is appended straight after the directory string,
        // so that string must carry its own separators. For example, a source ending in
        // /cache/a.jpg with a directory of /Foo/ gives the external root followed by /Foo/a.jpg.
        val dstPath = Environment.getExternalStorageDirectory().absolutePath +
            context.getString(StringResourceIds.directory) +
            iPath.substringAfterLast(File.separator)
        val imageSource = File(iPath)
        val imageDestination = File(dstPath)

        disposable = copyFileAsync(imageSource, imageDestination)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ shareImage(activity, imageDestination, context) }) {
                logSaveError(it)
                activity.findViewById<RelativeLayout>(ImageViewIds.wait_layout).visibility = View.GONE
                Toast.makeText(context, context.getString(StringResourceIds.error), Toast.LENGTH_LONG).show()
            }
    }

    private fun copyFileAsync(sourceFile: File, destFile: File): io.reactivex.Completable {
        // The copy runs at subscription, so on the io scheduler chosen in runExport. A throw from
        // the body, including from createNewFile outside its try, reaches subscribers as onError.
        return io.reactivex.Completable.create { emitter -> this.copyFileBlocking(destFile, sourceFile, emitter) }
    }

    private fun copyFileBlocking(destFile: File, sourceFile: File, emitter: io.reactivex.CompletableEmitter) {
        // Parent directories and the destination file are created first. FileOutputStream then
        // opens the file truncated, so any existing content is overwritten.
        if (destFile.parentFile?.exists() == false) {
            destFile.parentFile?.mkdirs()
        }

        if (!destFile.exists()) {
            destFile.createNewFile()
        }

        var source: FileChannel? = null
        var destination: FileChannel? = null

        try {
            source = FileInputStream(sourceFile).channel
            destination = FileOutputStream(destFile).channel
            // Copies source.size() bytes into the destination, starting at position 0.
            destination.transferFrom(source, 0, source.size())
        } catch (e: Exception) {
            emitter.onError(e)
        } finally {
            source?.close()
            destination?.close()
            // onComplete runs even after an error, but the emitter accepts only the first terminal
            // event, so subscribers see either the error or completion, not both.
            emitter.onComplete()
        }

    }

    private fun shareImage(activity: ImageSpiralActivity, dstFile: File, context: Activity) {
        val appContext = activity.applicationContext
        MediaScanner(appContext, dstFile)

        val shareConfig = ShareFragmentConfig(null, true)
        // Started with SHARE_REQUEST, so its return reaches onActivityResult.
        context.startActivityForResult(ImageShareActivity.createIntent(context, dstFile.absolutePath, shareConfig), SHARE_REQUEST)
    }

    private fun logSaveError(e: Throwable) {
        // A null message is logged as the text "null".
        Log.e("openSaveActivity", e.message.toString())
    }

    companion object {
        /**
         * Intent extra keys read in onCreate; callers must store values under these names with the
         * types read there: Int, String, Integer list, Parcelable and Serializable.
         */
        const val KEY_BUNDLE_MAX_SIZE = "KEY_BUNDLE_MAX_SIZE"
        const val KEY_BUNDLE_FILE_PATH = "KEY_BUNDLE_FILE_PATH"

        const val KEY_BUNDLE_EDIT_ACTIONS = "KEY_BUNDLE_EDIT_ACTIONS"

        const val KEY_BUNDLE_SEGMENTATION_DEEPLINK_DATA = "KEY_BUNDLE_SEGMENTATION_DEEPLINK_DATA"

        const val KEY_BUNDLE_SEGMENTATION_TAB_CONFIG = "KEY_BUNDLE_SEGMENTATION_TAB_CONFIG"

        /**
         * Request code for the share screen, matched in onActivityResult.
         */
        const val SHARE_REQUEST = 32
    }
}
