/*
 * Hosts a sketch editor over an image decoded from the launching intent's path and size limit.
 * When the editor returns a saved bitmap, the file is copied on an IO thread into a public storage
 * folder. It is then handed to the media scanner and opened in the share screen for a result. On
 * return, users without pro status may see an interstitial. Back toggles an exit overlay instead
 * of finishing, and only its OK button finishes the activity. The editor's cancel action opens the
 * subscription screen, and a purchase switches the editor's ads off.
 */
package net.branera.imagesketchlib

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.media2.MediaFileScanner
import app.resources4.PromoUtils
import app.resources4.StringResourceIds
import app.sketch.SketchEditFragmentResultData
import app.sketch.IdRes as SketchIdRes
import app.sketch.LayoutRes as SketchLayoutRes
import app.subscription.SubscriptionFragment
import java.io.File
import java.io.IOException
import java.nio.channels.FileChannel
import net.branera.adlib.AdInterstitial
import net.branera.adlib.AdResourceIds
import net.branera.adlib.IdRes
import net.branera.billinglib.PurchaseResult
import net.branera.billinguilib.events.SubscriptionLaunchType
import net.branera.billinguilib.fragment.OnBoardingStrategy
import net.branera.billinguilib.fragment.SubscriptionConfig
import app.media3.BitmapDecoder
import net.branera.imagesharelib.ImageShareActivity
import net.branera.imagesharelib.ShareFragmentConfig
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable

class ImageSketchActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var sketchEditFragment: SketchEditFragment
    private var disposable: Disposable? = null
    private var exitAdView: View? = null

    companion object {

        /**
         * The copy runs only when subscribed, on the scheduler given by subscribeOn. Note the
         * argument order passed on is destination first.
         */
        private fun copyFile(src: File, dst: File): Completable {
            return Completable.create { emitter ->
                ImageSketchActivity.copyFileOnSubscribe(dst, src, emitter)
            }
        }

        private fun noOp() {
        }

        /**
         * The editor's submit action goes through onBackPressed, so it shows the exit overlay
         * rather than closing.
         */
        private fun onBackRequested(activity: ImageSketchActivity) {
            activity.onBackPressed()
        }

        @Throws(IOException::class)
        private fun copyFileOnSubscribe(dst: File, src: File, e: CompletableEmitter) {
            // Missing parent folders and an empty destination file are created before the channels
            // are opened.
            if (dst.parentFile?.exists() == false) {
                dst.parentFile?.mkdirs()
            }
            if (!dst.exists()) {
                dst.createNewFile()
            }

            var source: FileChannel? = null
            var destination: FileChannel? = null

            try {
                // Opening an output stream truncates any existing destination. The transfer starts
                // at position 0 and requests source.size() bytes.
                source = src.inputStream().channel
                destination = dst.outputStream().channel

                @Suppress("BlockingMethodInNonBlockingContext")
                destination.transferFrom(source, 0, source.size())
            } catch (ex: Exception) {
                // Failures while opening or transferring are passed to the emitter as errors.
                e.onError(ex)
            } finally {
                // Closing each channel also closes the stream it came from.
                source?.close()
                destination?.close()
                e.onComplete()
            }
        }

        private fun handleResult(activity: ImageSketchActivity, resultData: SketchEditFragmentResultData) {
            // Requires a non-null saved path and throws if the editor result has none.
            val bitmapSavedPath = resultData.bitmapSavedPath!!
            activity.saveSketchToGallery(activity, bitmapSavedPath)
        }

        /**
         * Shows the subscription screen in pro_container, and its second callback does nothing.
         */
        private fun showSubscription(
            activity: ImageSketchActivity,
            interstitialAdsConfig: SketchInterstitialAdsConfig
        ) {
            SubscriptionFragment.show(
                activity.supportFragmentManager,
                SketchIdRes.pro_container,
                SubscriptionConfig(
                    SubscriptionLaunchType("SKETCH"),
                    OnBoardingStrategy.DONT_ONBOARD,
                    null
                ),
                { purchaseResult ->
                    onPurchaseResult(
                        interstitialAdsConfig,
                        activity,
                        purchaseResult
                    )
                },
                { noOp() }
            )
        }

        private fun onPurchaseResult(
            interstitialAdsConfig: SketchInterstitialAdsConfig,
            activity: ImageSketchActivity,
            purchaseResult: PurchaseResult
        ) {
            // Only a completed purchase changes anything. The shared interstitial config is
            // changed in place, and the editor gets a new config with the banner off.
            if (purchaseResult == PurchaseResult.PURCHASED) {
                interstitialAdsConfig.showInterstitial = false
                activity.sketchEditFragment.setAdsConfig(SketchAdsConfig(false, interstitialAdsConfig))
            }
        }
    }

    private fun saveSketchToGallery(activity: Activity, bitmapSavedPath: String) {
        // No separators are added between the parts. For example, root /storage/emulated/0, a
        // directory string of /Sketch/ and source /cache/a.png give
        // /storage/emulated/0/Sketch/a.png.
        val dstFile = File(
            Environment.getExternalStorageDirectory().absolutePath +
                activity.getString(StringResourceIds.directory) +
                bitmapSavedPath.substringAfterLast(File.separator)
        )
        // Kept so onDestroy can cancel a running copy. Success and error callbacks run on the main
        // thread.
        disposable = copyFile(File(bitmapSavedPath), dstFile)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { launchSaveActivity(activity, dstFile, activity) },
                { onCopyError(it) }
            )
    }

    /**
     * Both activity and context receive the same instance from the only caller.
     */
    private fun launchSaveActivity(activity: Activity, dstFile: File, context: Activity) {
        // Add the image to gallery
        MediaFileScanner(applicationContext, dstFile)

        // The share screen is the save screen; it reads the path and config createIntent puts.
        val saveActivity = ImageShareActivity.createIntent(activity, dstFile.absolutePath, ShareFragmentConfig())

        saveActivity.putExtra("imagePath", dstFile.absolutePath)
        saveActivity.putExtra("urlFacebookLike", context.getString(AdResourceIds.facebook_like_url))
        saveActivity.putExtra("folder", context.getString(StringResourceIds.directory))
        saveActivity.putExtra("twitter_message", context.getString(StringResourceIds.hashtag_twitter) + " ")
        // Both ad flags are the inverse of pro status at launch time.
        saveActivity.putExtra("should_show_ads", !PromoUtils.isProUser(context))
        saveActivity.putExtra("show_inter_ad", !PromoUtils.isProUser(context))
        // Request code 44 is the one onActivityResult checks for.
        activity.startActivityForResult(saveActivity, 44)
    }

    private fun onCopyError(throwable: Throwable) {
        // Copy errors are ignored
    }

    /**
     * The overlay and its two buttons are looked up once, with this activity as the click
     * listener.
     */
    private fun setupExitScreen() {
        exitAdView = findViewById(IdRes.layout_admob_native_exit)
        findViewById<View>(IdRes.exit_screen_ok).setOnClickListener(this)
        findViewById<View>(IdRes.exit_screen_cancel).setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reacts to the share screen's return whatever its result code or data.
        if (requestCode == 44) {
            if (!PromoUtils.isProUser(this)) {
                AdInterstitial.maybeShowAd(this)
            }
        }
    }

    override fun onBackPressed() {
        // Looked up again if still unset; if the layout has no such view, back does nothing. super
        // is never called, so back never finishes the activity directly.
        if (exitAdView == null) {
            exitAdView = findViewById(IdRes.layout_admob_native_exit)
        }

        exitAdView?.also {
            // Visible becomes invisible; otherwise the overlay is shown and raised above the
            // editor.
            if (it.visibility == View.VISIBLE) {
                it.visibility = View.INVISIBLE
            } else {
                it.visibility = View.VISIBLE
                it.bringToFront()
            }
        }
    }

    /**
     * Cancel hides the overlay, OK finishes, and any other id is ignored.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == IdRes.exit_screen_cancel) {
            exitAdView?.visibility = View.INVISIBLE
        } else if (id == IdRes.exit_screen_ok) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SketchLayoutRes.activity_image_sketch)

        setupExitScreen()

        // This single instance is also captured by the cancel action, so a later purchase flips
        // its showInterstitial flag.
        val interstitialAdsConfig = SketchInterstitialAdsConfig(
            true,
            60,
            AdInterstitial.lastDismissTime,
            -1
        )
        sketchEditFragment = SketchEditFragment.newInstance(SketchAdsConfig(true, interstitialAdsConfig))

        // Falls back to 1500 and an empty path when extras or keys are absent.
        val maxSize = intent.extras?.getInt("KEY_BUNDLE_MAX_SIZE", 1500) ?: 1500
        val filePath: String = intent.extras?.getString("KEY_BUNDLE_FILE_PATH", "") ?: ""

        // The bitmap and callbacks are set on the fragment before it is committed.
        sketchEditFragment.setBitmap(BitmapDecoder.decodeOrientedBitmap(filePath, maxSize))
        sketchEditFragment.onResultCallback = { sketchEditResultData -> handleResult(this, sketchEditResultData) }

        sketchEditFragment.onSubmitAction = { onBackRequested(this) }
        sketchEditFragment.onCancelAction = { showSubscription(this, interstitialAdsConfig) }

        supportFragmentManager.beginTransaction()
            .add(SketchIdRes.containerSketchController, sketchEditFragment)
            .commit()
    }

    override fun onDestroy() {
        // Cancels a pending copy so its callbacks do not reach a destroyed activity.
        disposable?.also { if (!it.isDisposed) it.dispose() }

        super.onDestroy()
    }
}
