/*
 * Runs a duotone photo editor. It loads a bitmap from a path passed in the intent, gives it to a
 * DuoToneFragment, and can stack a MaskEditFragment on top when the editor asks for mask
 * refinement. When the editor reports a saved result, the file is copied on an io thread into a
 * public pictures directory. The copy is then registered with the media scanner and opened in a
 * share screen, and returning from that screen may show an interstitial to non-pro users. Fragment
 * references and the isSavedBefore flag go through the saved-instance bundle, and the bind methods
 * are rerun on restored fragments so their callbacks reach this activity.
 */
package net.branera.duotonelib.ui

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
import app.basic.NativeAdViewModel
import app.color.BitmapUtils.loadCorrectedBitmap
import io.reactivex.disposables.Disposable
import app.filter.items.DuoToneAnalytics
import app.filter.items.DuoToneResultData
import app.filter.items.MaskEditData
import app.media.MediaScanner
import app.resources4.PromoUtils.isProUser
import app.subscription.SubscriptionFragment
import io.reactivex.schedulers.Schedulers
import errorreporting.ErrorLogger
import app.basic.BasicActionDialogListener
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
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import duotoneres.R
import app.support.DisposableUtils.dispose
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.channels.FileChannel
import sharedres.R as SharedR

/**
 * The DuoTone activity of the app
 */
class DuoToneActivity : AppCompatActivity() {
    /**
     * The editor fragment, created on first launch or fetched from the bundle on recreation; it
     * stays null only when the bundle held none.
     */
    private var duoToneFragment: DuoToneFragment? = null
    /**
     * Non-null only while a mask edit session is open; showMaskEdit sets it and a successful
     * removeFragments clears it.
     */
    private var maskEditFragment: MaskEditFragment? = null
    /**
     * The pending file-copy subscription from saveImage, disposed in onDestroy.
     */
    private var subscription: Disposable? = null
    /**
     * Receives a native ad dialog only for non-pro users, and onPurchaseResult releases it after a
     * purchase.
     */
    private var viewModel: NativeAdViewModel? = null
    /**
     * Becomes true after the first successful save in openShareScreen and is kept across
     * recreation. It limits the error, cancel and applied analytics events to sessions with no
     * save yet.
     */
    private var isSavedBefore = false

    /**
     * A method called when the activity is created
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_duo_tone)
        // Scoped to this activity, so the same view model instance survives configuration changes.
        viewModel = ViewModelProvider(
            this, ViewModelProvider.NewInstanceFactory()
        )[NativeAdViewModel::class.java]
        if (!isProUser(this)) {
            viewModel!!.setAdNative(AdNativeDialog(this, -1))
        }
        // First launch: read the intent, create and bind the editor, hand it the bitmap and add
        // it.
        if (savedInstanceState == null) {
            val filePath: String?
            val maxSize: Int
            val deepLinkData: DeepLinkResult.DuotoneDeepLinkData?
            DuoToneAnalytics.logClicked()

            // If the intent has no extras, maxSize falls back to 1200 and filePath and
            // deepLinkData stay null. If extras exist but lack the path key, filePath becomes "".
            intent.extras.apply {
                maxSize = this?.getInt(KEY_BUNDLE_MAX_SIZE, 1200)
                    ?: 1200
                filePath = this?.getString(KEY_BUNDLE_FILE_PATH, "")
                deepLinkData = this?.getParcelable(KEY_BUNDLE_DEEPLINK_RESULT)
            }
            duoToneFragment = DuoToneFragment.newInstance(deepLinkData)
            // Binding before the add transaction means the callbacks are set before the fragment
            // can report anything.
            bindDuoToneFragment(duoToneFragment)
            val bitmap = loadCorrectedBitmap(filePath, maxSize)
            duoToneFragment!!.setPictureBitmap(bitmap)

            supportFragmentManager.beginTransaction()
                .add(R.id.duoToneFragmentContainer, duoToneFragment!!)
                .commit()
        }
        // Recreation: the fragment manager restores the fragments itself, so only references are
        // looked up and rebound, and no bitmap is reloaded.
        if (savedInstanceState != null) {
            val savedDuoTone =
                supportFragmentManager.getFragment(savedInstanceState, KEY_DUO_TONE_FRAGMENT)
            if (savedDuoTone != null) {
                duoToneFragment = savedDuoTone as DuoToneFragment
                bindDuoToneFragment(duoToneFragment)
            }
            val savedMaskEdit =
                supportFragmentManager.getFragment(savedInstanceState, KEY_MASK_EDIT_FRAGMENT)
            if (savedMaskEdit != null) {
                maskEditFragment = savedMaskEdit as MaskEditFragment
                bindMaskEditFragment(maskEditFragment)
            }
            isSavedBefore = savedInstanceState.getBoolean(KEY_IS_SAVED_BEFORE)
        }
    }

    /**
     * Routes editor events. A saved result goes to saveImage, cancel goes to the back logic, a
     * poster tap opens the subscription screen, and an edit request opens mask editing. An error
     * is logged, shown as a toast and ends the activity.
     */
    private fun bindDuoToneFragment(duoToneFragment: DuoToneFragment?) {
        if (duoToneFragment == null) return
        duoToneFragment.setOnResultSaved { result: DuoToneResultData ->
            saveImage(this, result.bitmapSavedPath)
        }
        duoToneFragment.setOnCancelClick { onBackPressed() }
        duoToneFragment.setOnPosterClick { itemId: String -> showSubscription(itemId) }
        duoToneFragment.setOnEditRequested { fragmentResult: MaskEditData ->
            showMaskEdit(
                fragmentResult,
                duoToneFragment
            )
        }
        duoToneFragment.setOnError { throwable: Throwable? ->
            throwable?.let { ErrorLogger.log(it) }
            // Error analytics count only sessions that never saved an image.
            if (!isSavedBefore) {
                DuoToneAnalytics.logError()
            }
            Toast.makeText(this, SharedR.string.error, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Applying returns the result to the editor. Cancel, back and error all just close the mask
     * editor through removeFragments.
     */
    private fun bindMaskEditFragment(maskEdit: MaskEditFragment?) {
        if (maskEdit == null) return
        maskEdit.setResultCallback { result: MaskEditFragmentResultData ->
            onMaskEditApplied(result)
        }
        maskEdit.setCancelCallback { onMaskEditClosed() }
        maskEdit.setBackPressedCallback { onMaskEditBack() }
        maskEdit.setErrorCallback { onMaskEditCancelled() }
    }

    /**
     * The mask editor is added to the same container above the hidden duotone editor, and the back
     * stack entry lets the system back key pop it.
     */
    private fun showMaskEdit(
        fragmentResult: MaskEditData,
        duoToneFragment: DuoToneFragment
    ) {
        val newFragment = MaskEditFragment.newInstance(
            fragmentResult.maskEditFragmentRequestData
        )
        maskEditFragment = newFragment
        newFragment.setSrcBitmap(fragmentResult.sourceBitmap)
        newFragment.setMaskBitmap(fragmentResult.segmentedBitmap)
        bindMaskEditFragment(newFragment)
        val supportFragmentManager = supportFragmentManager
        supportFragmentManager
            .beginTransaction()
            .add(R.id.duoToneFragmentContainer, newFragment)
            .addToBackStack(null)
            .hide(duoToneFragment)
            .commit()
    }

    private fun onMaskEditCancelled() {
        removeFragments()
    }

    private fun onMaskEditBack() {
        removeFragments()
    }

    private fun onMaskEditClosed() {
        removeFragments()
    }

    private fun onMaskEditApplied(result: MaskEditFragmentResultData) {
        // The editor is shown again before it receives the mask result.
        removeFragments()
        duoToneFragment?.setMaskEditResult(result)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code matches the one used in openShareScreen, so only a return from the
        // share screen can show the interstitial.
        if (requestCode == SHARE_SCREEN_REQUEST_CODE && !isProUser(this)) {
            AdInterstitial.maybeShowAd(this)
        }
    }

    /**
     * A method called when the activity is back
     */
    override fun onBackPressed() {
        // With an empty back stack, back asks for confirmation through the exit dialog. Otherwise
        // the default pops the top entry, such as the mask editor added in showMaskEdit.
        if (supportFragmentManager.backStackEntryCount == 0) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Shows the editor, removes the mask fragment, and then pops the entry that showMaskEdit
     * pushed. If either reference is null, the !! throws before commit, nothing changes and
     * maskEditFragment keeps its value.
     */
    private fun removeFragments() {
        try {
            val supportFragmentManager = supportFragmentManager
            val transaction = supportFragmentManager.beginTransaction()
            transaction
                .show(duoToneFragment!!)
                .remove(maskEditFragment!!)
                .commit()
            supportFragmentManager.popBackStackImmediate()
            maskEditFragment = null
        } catch (ignored: Exception) {
        }
    }

    /**
     * Confirming logs a cancel event only if nothing was saved, then finishes. Cancelling leaves
     * the user in the editor.
     */
    private fun showExitDialog() {
        val config = BasicActionDialogConfig(
            titleId = SharedR.string.exit_dialog,
            confirmTextId = SharedR.string.yes,
            confirmButtonColor = R.color.color_black,
            textColor = R.color.color_white,
            cancelTextId = SharedR.string.cancel
        )
        val sheet = BasicActionBottomDialog.newInstance(
            config
        )
        sheet.setListener(object : BasicActionDialogListener {
            override fun onCancel() {}
            override fun onConfirm() {
                if (!isSavedBefore) {
                    DuoToneAnalytics.logCanceled()
                }
                finish()
            }
        })
        sheet.show(supportFragmentManager, "")
    }

    /**
     * A method called when the activity is destroyed
     */
    override fun onDestroy() {
        dispose(subscription)
        super.onDestroy()
    }

    /**
     * A method called when the activity is resumed
     */
    override fun onResume() {
        super.onResume()
        // Hides the wait overlay that saveImage shows, so the overlay is cleared when the user
        // returns from the share screen.
        findViewById<RelativeLayout>(R.id.wait_layout).visibility = View.GONE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A fragment is stored only if it is added, because putFragment accepts only fragments
        // currently in the manager.
        duoToneFragment?.let {
            if (it.isAdded) {
                supportFragmentManager.putFragment(outState, KEY_DUO_TONE_FRAGMENT, it)
            }
        }
        maskEditFragment?.let {
            if (it.isAdded) {
                supportFragmentManager.putFragment(outState, KEY_MASK_EDIT_FRAGMENT, it)
            }
        }
        outState.putBoolean(KEY_IS_SAVED_BEFORE, isSavedBefore)
        super.onSaveInstanceState(outState)
    }

    /**
     * Builds the destination from the external storage location and the file name of the source.
     * For example, ".../cache/img_1.jpg" becomes img_1.jpg inside the chosen directory.
     */
    private fun saveImage(activity: Activity, filePath: String) {
        findViewById<RelativeLayout>(R.id.wait_layout).visibility = View.VISIBLE
        val dstDirectory: File
        // On API 30 and above, the directory string names a child of the public Pictures folder.
        // Below that, it is appended directly to the storage root path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val picturesFolder =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            dstDirectory = File(
                picturesFolder, activity.getString(SharedR.string.directory)
            )
        } else {
            val saveDirectory =
                Environment.getExternalStorageDirectory().absolutePath +
                        activity.getString(SharedR.string.directory)
            dstDirectory = File(saveDirectory)
        }
        // substringAfterLast returns the whole path when it contains no separator.
        val namePart = filePath.substringAfterLast(File.separator)
        val dstFile = File(dstDirectory, namePart)
        // The copy runs on the io scheduler and the result arrives on the main thread. On failure
        // the error is logged, the wait overlay is hidden and an error message is shown.
        subscription = copyFileAsync(File(filePath), dstFile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Runs on the main thread once the copy completes.
                    openShareScreen(this, dstFile, activity)
                }
            ) {
                ErrorLogger.log(it)
                findViewById<RelativeLayout>(R.id.wait_layout).visibility = View.GONE
                Toast.makeText(this, SharedR.string.error, Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * Completable.create defers the copy until subscription, so with subscribeOn(io) it runs off
     * the main thread. copyFile takes the destination first, hence the swapped argument order.
     */
    private fun copyFileAsync(srcFile: File, dstFile: File): Completable {
        return Completable.create { emitter:
                                   CompletableEmitter ->
            copyFile(
                dstFile,
                srcFile,
                emitter
            )
        }
    }

    /**
     * Opens the subscription screen in the editor's container without onboarding. Purchase results
     * go to onPurchaseResult, and the dismiss callback does nothing.
     */
    private fun showSubscription(itemId: String) {
        val config = SubscriptionConfig(
            subscriptionLaunchType = SubscriptionLaunchType(itemId),
            onBoardingStrategy = OnBoardingStrategy.DONT_ONBOARD,
            productId = null
        )
        SubscriptionFragment.show(
            supportFragmentManager,
            R.id.duoToneFragmentContainer,
            config,
            { result: PurchaseResult ->
                onPurchaseResult(
                    this,
                    result
                )
            },
            {})
    }

    companion object {
        private const val KEY_BUNDLE_FILE_PATH = "KEY_BUNDLE_FILE_PATH"
        private const val KEY_BUNDLE_MAX_SIZE = "KEY_BUNDLE_MAX_SIZE"
        private const val KEY_BUNDLE_DEEPLINK_RESULT = "KEY_BUNDLE_DEEPLINK_RESULT"
        private const val KEY_DUO_TONE_FRAGMENT = "KEY_DUO_TONE_FRAGMENT"
        private const val KEY_MASK_EDIT_FRAGMENT = "KEY_MASK_EDIT_FRAGMENT"
        private const val KEY_IS_SAVED_BEFORE = "KEY_IS_SAVED_BEFORE"
        /**
         * Identifies the share screen request in onActivityResult.
         */
        private const val SHARE_SCREEN_REQUEST_CODE = 32

        /**
         * Only purchased or already-owned results act. The toolbar is refreshed, and the native ad
         * is released only if isProUser now reports a pro user.
         */
        private fun onPurchaseResult(
            duoToneActivity: DuoToneActivity,
            result: PurchaseResult
        ) {
            if (result == PurchaseResult.PURCHASED || result == PurchaseResult.ALREADY_HAVE) {
                duoToneActivity.duoToneFragment?.refreshToolbar()
                if (isProUser(duoToneActivity)) {
                    duoToneActivity.viewModel?.releaseAd()
                }
            }
        }

        /**
         * Registers the copied file with MediaScanner and logs the applied event only on the first
         * save. It then sets the flag and starts the share screen for a result, using the request
         * code that onActivityResult checks.
         */
        private fun openShareScreen(
            duoToneActivity: DuoToneActivity,
            dstPath: File,
            context: Activity
        ) {
            MediaScanner(duoToneActivity.applicationContext, dstPath)
            if (!duoToneActivity.isSavedBefore) {
                DuoToneAnalytics.logApplied()
            }
            duoToneActivity.isSavedBefore = true
            val config = ShareFragmentConfig(proConfig = null, showNativeAd = true)
            context.startActivityForResult(
                ImageShareActivity.createIntent(context, dstPath.absolutePath, config),
                SHARE_SCREEN_REQUEST_CODE
            )
        }

        /**
         * Copies [sourceFile] into [destFile], creating the destination when missing, and
         * reports the result to [emitter]; the emitter is always completed at the end
         */
        private fun copyFile(destFile: File, sourceFile: File, emitter: CompletableEmitter) {
            // Missing parent directories are created before the file itself, so a fresh
            // destination folder works.
            val parentFile = destFile.parentFile
            if (parentFile != null && !parentFile.exists()) {
                destFile.parentFile?.mkdirs()
            }
            if (!destFile.exists()) {
                destFile.createNewFile()
            }
            var source: FileChannel? = null
            var destination: FileChannel? = null
            try {
                source = FileInputStream(sourceFile).channel
                // FileOutputStream truncates an existing destination, so a file with the same name
                // is overwritten rather than appended to.
                destination = FileOutputStream(destFile).channel
                // Copies from offset 0 up to the source size. For example, a 2 MB source asks for
                // all 2 MB in this one call.
                destination.transferFrom(source, 0L, source.size())
            } catch (e: Exception) {
                // Failures while opening or transferring are reported to the emitter, and the
                // channels are still closed in finally.
                emitter.onError(e)
            } finally {
                source?.close()
                destination?.close()
                emitter.onComplete()
            }
        }

        /**
         * A factory method that creates a DuoTone activity intent
         *
         * @param context the context to create the intent
         * @param filePath the path to the file that should be duoToned
         * @param maxSize the maximum size of [filePath] image
         * @param deepLinkData the data from a deep link if any
         * @return the created intent
         */
        fun createIntent(
            context: Context,
            filePath: String,
            maxSize: Int,
            deepLinkData: DeepLinkResult.DuotoneDeepLinkData?
        ): Intent {
            val intent = Intent(context, DuoToneActivity::class.java)
            intent.putExtra(KEY_BUNDLE_FILE_PATH, filePath)
            intent.putExtra(KEY_BUNDLE_MAX_SIZE, maxSize)
            // deepLinkData may be null; onCreate reads it back with getParcelable under the same
            // key.
            intent.putExtra(KEY_BUNDLE_DEEPLINK_RESULT, deepLinkData)
            return intent
        }
    }
}
