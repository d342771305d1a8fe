/*
 * Hosts a poster editor: onCreate decodes the image whose path arrives in the intent and hands it
 * to an ImagePosterFragment, then reacts to that fragment's callbacks. A save copies the rendered
 * file into a public pictures folder on a background thread, then opens a share screen. A mask
 * request stacks a MaskEditFragment over the hidden poster fragment, and a paid item opens a
 * subscription screen in the same container. The two fragment references and isSavedBefore are
 * shared state. They are written to the saved-state bundle and read back on recreation, where
 * listeners are rebound so callbacks reach the new activity.
 */
package net.branera.imageposterlib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.basic.BasicActionBottomDialog
import app.basic.BasicActionDialogListener
import app.basic.NativeAdViewModel
import app.media3.BitmapDecoder
import app.support.DisposableUtils
import app.editor2.ImagePosterFragment
import app.editor2.ImagePosterResultData
import app.editor2.MaskEditData
import app.editor2.PosterAnalytics
import errorreporting.ErrorLogger
import app.media.MediaScanner
import app.poster.res.PosterColorRes
import app.poster.res.PosterIdRes
import app.poster.res.PosterLayoutRes
import app.resources4.PromoUtils
import app.resources4.StringResourceIds
import app.subscription.SubscriptionFragment
import net.branera.adlib.AdInterstitial
import net.branera.adlib.AdNativeDialog
import net.branera.billinglib.PurchaseResult
import net.branera.billinguilib.events.SubscriptionLaunchType
import net.branera.billinguilib.fragment.OnBoardingStrategy
import net.branera.billinguilib.fragment.SubscriptionConfig
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.dialogslib.basic.BasicActionDialogConfig
import net.branera.imagesharelib.ImageShareActivity
import net.branera.imagesharelib.ShareFragmentConfig
import net.branera.maskeditlib.ui.MaskEditFragment
import net.branera.maskeditlib.ui.MaskEditFragmentResultData
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel

class ImagePosterActivity : AppCompatActivity() {
    companion object ImagePosterLauncher {
        /**
         * The extra keys written here must match the ones onCreate reads.
         */
        fun createIntent(
            context: Context,
            filePath: String,
            maxSize: Int,
            data: DeepLinkResult.PosterDeepLinkData?
        ): Intent {
            val intent = Intent(context, ImagePosterActivity::class.java).apply {
                putExtra("KEY_BUNDLE_FILE_PATH", filePath)
                putExtra("KEY_BUNDLE_MAX_SIZE", maxSize)
                // May be null; onCreate then uses a default PosterDeepLinkData.
                putExtra("KEY_BUNDLE_DEEPLINK_RESULT", data)
            }
            return intent
        }
    }

    /**
     * Subscription to the background file copy started by saveImage, disposed in onDestroy.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null
    var viewModel: NativeAdViewModel? = null
    var imagePosterFragment: ImagePosterFragment? = null
    private var maskEditFragment: MaskEditFragment? = null
    /**
     * Set by the first successful save and kept across recreation. Once true, the canceled and
     * error analytics events are no longer sent and applied is not sent again.
     */
    private var isSavedBefore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(PosterLayoutRes.activity_image_poster)
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(NativeAdViewModel::class.java)

        // takeIf yields null for pro users, so the native ad is only attached for non-pro users.
        viewModel?.takeIf { !PromoUtils.isProUser(this) }
            ?.setAdNative(AdNativeDialog(this, -1))

        // Only a fresh start builds and adds the fragment. On recreation the FragmentManager
        // restores it, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            PosterAnalytics.instance.onPosterClicked()

            // Falls back to 1200 both when the extra is missing and when the intent has no extras
            // at all.
            val size = intent.extras?.getInt("KEY_BUNDLE_MAX_SIZE", 1200) ?: 1200
            // Null when there are no extras; it is passed to the decoder unchanged.
            val path = intent.extras?.getString("KEY_BUNDLE_FILE_PATH", "")
            val data = intent.extras?.getParcelable<DeepLinkResult.PosterDeepLinkData>("KEY_BUNDLE_DEEPLINK_RESULT")
                ?: DeepLinkResult.PosterDeepLinkData()

            imagePosterFragment = ImagePosterFragment.create(data)
            bindImagePosterListeners(imagePosterFragment)

            // The bitmap is given to the fragment before the add transaction is committed.
            val srcBitmap = BitmapDecoder.decodeOrientedBitmap(path, size)
            imagePosterFragment?.setSourceBitmap(srcBitmap)

            supportFragmentManager.beginTransaction()
                .add(PosterIdRes.imagePosterFragmentContainer, imagePosterFragment!!)
                .commit()
        }

        // Restored fragments get their callbacks rebound, since the lambdas set earlier captured
        // the previous activity instance.
        savedInstanceState?.let { bundle ->
            (supportFragmentManager.getFragment(bundle, "KEY_IMAGE_POSTER_FRAGMENT") as? ImagePosterFragment)
                ?.let { imagePosterFragment = it; bindImagePosterListeners(it) }

            (supportFragmentManager.getFragment(bundle, "KEY_MASK_EDIT_FRAGMENT") as? MaskEditFragment)
                ?.let { maskEditFragment = it; bindMaskEditCallbacks(it) }

            // getBoolean yields false when the key is absent.
            isSavedBefore = bundle.getBoolean("KEY_IS_SAVED_BEFORE")
        }
    }

    override fun onBackPressed() {
        // With an empty back stack, back asks for confirmation to leave. Otherwise it pops the top
        // entry, such as the mask editor added with addToBackStack.
        if (supportFragmentManager.backStackEntryCount == 0) showExitDialog() else super.onBackPressed()
    }

    private fun saveImage(context: Activity, path: String) {
        // The wait overlay stays up until a copy error or the next onResume, for example on return
        // from the share screen.
        findViewById<RelativeLayout>(PosterIdRes.wait_layout).visibility = View.VISIBLE

        // From Android 11 the target is a named folder under the public Pictures directory. Before
        // that, the directory string is appended to the storage root with no separator added, so
        // it must supply its own leading one.
        val dstFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(StringResourceIds.directory)
            )
        } else {
            File(
                "${Environment.getExternalStorageDirectory().absolutePath}${context.getString(StringResourceIds.directory)}"
            )
        }

        // Keeps the source's file name, so "/x/poster.jpg" becomes "poster.jpg" inside dstFile. An
        // existing file of that name is overwritten, because FileOutputStream truncates it.
        val file = File(dstFile, path.substringAfterLast(File.separator))

        // The handle is kept so onDestroy can dispose it. Errors are logged, the wait overlay is
        // hidden and a message is shown.
        disposable = copyFileAsync(File(path), file)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { startImageShare(this, file, context) },
                {
                    ErrorLogger.log(it)
                    findViewById<RelativeLayout>(PosterIdRes.wait_layout).visibility = View.GONE
                    Toast.makeText(this, StringResourceIds.error, Toast.LENGTH_SHORT).show()
                }
            )
    }

    /**
     * Runs on the main thread after the copy completes.
     */
    private fun startImageShare(
        activity: ImagePosterActivity,
        dstFile: File,
        context: Activity
    ) {
        // Passes the new file to MediaScanner so it can be indexed.
        MediaScanner(activity.applicationContext, dstFile)

        // Only the first save of this session sends the applied event.
        if (!activity.isSavedBefore) PosterAnalytics.instance.onPosterApplied()
        activity.isSavedBefore = true

        val config = ShareFragmentConfig(null, true)
        val intent = ImageShareActivity.createIntent(context, dstFile.absolutePath, config)
        // Request code 32 is what onActivityResult checks to decide on an interstitial.
        context.startActivityForResult(intent, 32)
    }

    override fun onDestroy() {
        DisposableUtils.dispose(disposable)
        super.onDestroy()
    }

    private fun copyFileAsync(sourceFile: File, destFile: File): io.reactivex.Completable {
        // Completable.create defers the copy until subscription, so it runs on the io scheduler
        // chosen in saveImage.
        return io.reactivex.Completable.create { emitter ->
            emitter.copyFileOrDirectory(sourceFile, destFile)
        }
    }

    /**
     * Missing parent directories and the target file are created first. The whole source is then
     * moved in a single transferFrom from position 0 for srcChannel.size() bytes. Exceptions from
     * opening or transferring are passed to onError.
     */
    private fun io.reactivex.CompletableEmitter.copyFileOrDirectory(sourceFile: File, destFile: File) {
        val parentDir = destFile.parentFile
        if (parentDir != null && !parentDir.exists()) parentDir.mkdirs()

        if (!destFile.exists()) destFile.createNewFile()

        var srcChannel: FileChannel? = null
        var dstChannel: FileChannel? = null

        try {
            srcChannel = FileInputStream(sourceFile).channel
            dstChannel = FileOutputStream(destFile).channel
            dstChannel.transferFrom(srcChannel, 0, srcChannel.size())
        } catch (e: Exception) {
            onError(e)
        } finally {
            // Both channels are closed whether or not the transfer succeeded; either may still be
            // null if opening failed.
            srcChannel?.close()
            dstChannel?.close()
            onComplete()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for non-pro users on any return from the share screen, whatever its result code.
        if (requestCode == 32 && !PromoUtils.isProUser(this))
            AdInterstitial.maybeShowAd(this)
    }

    private fun onImageSelected(isoContext: ImagePosterActivity, data: ImagePosterResultData) {
        // The file the fragment already wrote at bitmapSavedPath is the copy source.
        isoContext.saveImage(isoContext, data.bitmapSavedPath)
    }

    private fun onSubscriptionRequested(isoContext: ImagePosterActivity, type: String) {
        isoContext.showSubscription(type)
    }

    private fun onBackPressedAction(isoContext: ImagePosterActivity) {
        isoContext.onBackPressed()
    }

    private fun onSaveError(isoContext: ImagePosterActivity, throwable: Throwable?) {
        // The error event is only sent before any successful save, and the activity then closes
        // whatever happened before.
        if (!isoContext.isSavedBefore) PosterAnalytics.instance.onPosterError()
        Toast.makeText(isoContext, StringResourceIds.error, Toast.LENGTH_SHORT).show()
        isoContext.finish()
    }

    private fun ImagePosterActivity.onMaskEditReady(
        fragment: ImagePosterFragment,
        data: MaskEditData,
    ) {
        // The source and segmented bitmaps come from the poster fragment's request. Callbacks are
        // bound before the fragment is added.
        this.maskEditFragment = MaskEditFragment
            .newInstance(data.maskEditFragmentRequestData)
            .apply {
                setSrcBitmap(data.sourceBitmap)
                setMaskBitmap(data.segmentedBitmap)
            }.also {
                bindMaskEditCallbacks(it)
            }
        // Adding, hiding the poster fragment and recording a back-stack entry happen in one
        // transaction, so a plain back press pops the editor and shows the poster fragment again.
        supportFragmentManager.beginTransaction()
            .add(PosterIdRes.imagePosterFragmentContainer, maskEditFragment!!)
            .addToBackStack(null)
            .hide(fragment)
            .commit()
    }

    /**
     * All four outcomes remove the mask editor. Only a result also passes data back to the poster
     * fragment.
     */
    private fun bindMaskEditCallbacks(fragment: MaskEditFragment?) {
        if (fragment == null) return
        fragment.setResultCallback { result -> onMaskEditDone(result) }
        fragment.setCancelCallback { onMaskEditBack() }
        fragment.setBackPressedCallback { onMaskEditClose() }
        fragment.setErrorCallback { onMaskEditDismissed() }
    }

    private fun ImagePosterActivity.onMaskEditDismissed() {
        removeMaskEditFragment()
    }

    private fun ImagePosterActivity.onMaskEditDone(result: MaskEditFragmentResultData) {
        removeMaskEditFragment()
        // Runs after removal, so the poster fragment is visible again when it gets the result.
        imagePosterFragment?.setMaskEditResult(result)
    }

    private fun ImagePosterActivity.onMaskEditBack() {
        removeMaskEditFragment()
    }

    private fun ImagePosterActivity.onMaskEditClose() {
        removeMaskEditFragment()
    }

    /**
     * Shows the poster fragment, removes the editor, then pops the back-stack entry that
     * onMaskEditReady recorded. Any exception, including one from a null reference under !!, is
     * ignored, and maskEditFragment then keeps its value.
     */
    private fun removeMaskEditFragment() {
        try {
            supportFragmentManager.beginTransaction()
                .show(imagePosterFragment!!)
                .remove(maskEditFragment!!)
                .commit()
            supportFragmentManager.popBackStackImmediate()
            maskEditFragment = null
        } catch (ignored: Exception){

        }
    }

    private fun showExitDialog() {
        val config = BasicActionDialogConfig(
            titleId = StringResourceIds.exit_dialog,
            confirmTextId = StringResourceIds.yes,
            confirmButtonColor = PosterColorRes.color_black,
            textColor = PosterColorRes.color_white,
            cancelTextId = StringResourceIds.cancel
        )
        BasicActionBottomDialog.newInstance(config).apply {
            setListener(object : BasicActionDialogListener {
                override fun onCancel() {}
                // The canceled event is only sent when nothing has been saved; the activity then
                // finishes. Cancel does nothing.
                override fun onConfirm() {
                    if (!isSavedBefore) PosterAnalytics.instance.onPosterCanceled()
                    finish()
                }
            })
            show(supportFragmentManager, "")
        }
    }

    private fun showSubscription(type: String) {
        // Opens in the same container as the poster fragment.
        SubscriptionFragment.show(
            supportFragmentManager,
            PosterIdRes.imagePosterFragmentContainer,
            SubscriptionConfig(
                SubscriptionLaunchType(type),
                OnBoardingStrategy.DONT_ONBOARD,
                null
            ),
            { onPurchaseResult(it) },
            { onSubscriptionDismissed() }
        )
    }

    private fun onSubscriptionDismissed() {}

    private fun onPurchaseResult(result: PurchaseResult) {
        // Both a new purchase and an existing one refresh the poster items. The ad is only
        // released if PromoUtils now reports a pro user.
        if (result == PurchaseResult.PURCHASED || result == PurchaseResult.ALREADY_HAVE) {
            imagePosterFragment?.refreshItemState()
            if (PromoUtils.isProUser(this))
                viewModel?.releaseAd()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // putFragment needs a fragment that is attached to this manager, so only added fragments
        // are stored. onCreate reads both back under the same keys.
        if (imagePosterFragment?.isAdded == true)
            supportFragmentManager
                .putFragment(outState, "KEY_IMAGE_POSTER_FRAGMENT", imagePosterFragment!!)
        if (maskEditFragment?.isAdded == true)
            supportFragmentManager.putFragment(outState, "KEY_MASK_EDIT_FRAGMENT", maskEditFragment!!)
        outState.putBoolean("KEY_IS_SAVED_BEFORE", isSavedBefore)
        super.onSaveInstanceState(outState)
    }

    /**
     * Maps every poster-fragment event to a handler; the retry action goes through onBackPressed,
     * so it may show the exit dialog.
     */
    fun bindImagePosterListeners(fragment: ImagePosterFragment?) {
        if (fragment == null) return
        fragment.setOnSaveCallback { data -> onImageSelected(this, data) }
        fragment.setOnPosterClickCallback { type -> onSubscriptionRequested(this, type) }
        fragment.setOnRetryAction { onBackPressedAction(this) }
        fragment.setOnErrorCallback { error -> onSaveError(this, error) }
        fragment.setOnMaskEditCallback { data -> onMaskEditReady(fragment, data) }
    }

    override fun onResume() {
        super.onResume()
        // Hides the save overlay whenever the activity comes back to the foreground.
        findViewById<RelativeLayout>(PosterIdRes.wait_layout).visibility = View.GONE
    }

}
