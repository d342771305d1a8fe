/*
 * Shows the screen that follows a save: a preview of the saved image or video, a row of share
 * targets, a subscribe button and an optional native ad. onCreate reads the file path and config
 * from the arguments that newInstance builds, works out the media type and hands both to
 * ShareViewModel. onActivityCreated then observes the model's state, loads a 300-size thumbnail on
 * an IO thread and binds the share items. Two randomised timers each call updateWatermark(true) on
 * the model: one starts with the thumbnail load and one starts after the ad is displayed. Clicks
 * open a child image or video viewer, launch a share, or forward back, home and subscription
 * actions.
 */
package net.branera.imagesharelib

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.res.AppIdRes
import app.res.AppLayoutRes
import app.res.ReviewConfigProvider
import app.res.ShareItemViewState
import app.res.ShareSheet
import app.res.VideoRewardedAd as ShareViewModel
import app.res.ThumbnailGenerator
import app.res.ThumbnailResult
import app.resources4.PromoUtils
import app.resources4.StringResourceIds
import app.share.ShareLauncher
import app.share.ShareResult
import app.subscription.SubscriptionFragment
import analytics.SaveEvents
import review.InAppReviewHelper
import helpers.DisposableHelper
import utils.runOnFirstCreate
import viewbinding.viewBinding
import kotlin.random.Random
import analytics.Analytics
import analytics.AnalyticsEvent
import net.branera.adlib.AdNative
import net.branera.adlib.LayoutRes
import net.branera.billinglib.PurchaseResult
import net.branera.billinguilib.events.SubscriptionLaunchType
import net.branera.billinguilib.fragment.OnBoardingStrategy
import net.branera.billinguilib.fragment.SubscriptionConfig
import net.branera.imagesharelib.databinding.FragmentImageShareBinding
import net.branera.imagesharelib.share.ShareItem
import net.branera.imagesharelib.share.ShareStatus
import net.branera.reviewlib.ReviewResult

/**
 * Implements AdNative.AdDisplayListener so that loadNativeAd can register this fragment and have
 * onDisplayed called on it.
 */
class ImageShareFragment : Fragment(), AdNative.AdDisplayListener {
    private val binding: FragmentImageShareBinding by viewBinding(AppLayoutRes.fragment_image_share)

    /**
     * Set by the host through setBackClickedListener and setHomeClickedListener; while these are
     * null, the back and home buttons do nothing.
     */
    private var backClickedListener: (() -> Unit)? = null
    private var homeClickedListener: (() -> Unit)? = null

    /**
     * Created only by loadNativeAd, and only when nothing is purchased, showNativeAd is set and
     * the activity is an AppCompatActivity; otherwise it stays null.
     */
    private var adNative: AdNative? = null

    private var viewModel: ShareViewModel? = null

    /**
     * Lazy, so a ReviewConfigProvider is built only when requestInAppReview actually configures a
     * review.
     */
    private val adapter: ReviewConfigProvider by lazy { newAdapter() }
    private val shareItemsHelper = ShareSheet()
    private val bitmapLoader = ThumbnailGenerator()

    private var config: ShareFragmentConfig = ShareFragmentConfig()
    /**
     * Empty when the arguments carry no path; an empty path skips both the thumbnail load and the
     * watermark timer.
     */
    private var filePath: String = ""
    /**
     * Assigned only inside requestInAppReview when the activity exists and the review preference
     * allows it; nothing else reads it, so it stays uninitialised when reviews are off.
     */
    private lateinit var inAppReview: InAppReviewHelper

    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    /**
     * Holds OTHER only until onCreate runs, because getMimeType returns only IMAGE or VIDEO.
     */
    private var mimeType: MimeType = MimeType.OTHER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These keys match the ones newInstance writes; a missing config falls back to the
        // defaults of ShareFragmentConfig.
        config = arguments?.getParcelable<ShareFragmentConfig>("KEY_BUNDLE_CONFIG")
            ?: ShareFragmentConfig()

        filePath = arguments?.getString("KEY_BUNDLE_FILE_PATH") ?: ""
        mimeType = getMimeType(filePath)

        // With this fragment as the owner, one ShareViewModel instance is kept across
        // configuration changes; setupShare is still called on every onCreate with the current
        // config and path.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(ShareViewModel::class.java)
        viewModel?.setupShare(config, filePath, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view comes from the binding delegate; the inflater and container passed in are not
        // used.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged on every view creation, including after configuration changes; the one-time
        // first-save event is handled separately in checkFirstSave.
        SaveEvents.logAppLevelSave()

        binding.run {
            previewContainer.setOnClickListener { onPreviewClick(it) }
            backButton.setOnClickListener { onBackClick(it) }
            homeButton.setOnClickListener { onHomeClick(it) }
            subscribeButton.setOnClickListener { onSubscribeClick(it) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Passes savedInstanceState to runOnFirstCreate, which decides whether checkFirstSave
        // runs; the preference in markFirstSaveDone still stops the first-save event from being
        // logged twice.
        savedInstanceState.runOnFirstCreate { checkFirstSave() }

        requestInAppReview()

        // Observed with viewLifecycleOwner so that updates stop when the view is destroyed while
        // the fragment itself lives on.
        viewModel?.getStateLiveData()?.observe(viewLifecycleOwner, Observer { updateViewState(it) })

        if (filePath.isNotEmpty()) {
            // The 300-size thumbnail is built on the IO scheduler and delivered on the main
            // thread, because showPreviewBitmap touches views.
            val bitmapLoaderDisposable = bitmapLoader.createThumbnail(filePath, 300, mimeType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { result -> showPreviewBitmap(result) }

            // Tracked so that onDestroy can dispose of it before a late result reaches a destroyed
            // fragment.
            DisposableHelper.add(compositeDisposable, bitmapLoaderDisposable)

            // The delay is 1500 ms plus a random part below 1500 ms, so it falls between 1500 ms
            // and just under 3000 ms. For example, nextDouble returning 0.8 gives 1500 + 800 =
            // 2300 ms.
            Handler().postDelayed({
                enablePreviewUpdates()
            }, 1500L + (Random.nextDouble(1.5) * 1000).toLong())
        }

        val context = requireContext()
        // Share items are bound into layoutContainerShareItems, and each tap reaches
        // onShareItemClick with that item's state.
        shareItemsHelper.bindShareItems(context, binding.layoutContainerShareItems)
        shareItemsHelper.setOnItemClickListener { onShareItemClick(it) }

        // Runs last, after the share UI is in place; it may create no ad at all.
        loadNativeAd()
    }

    override fun onDestroy() {
        // Disposes of the thumbnail subscription so that showPreviewBitmap is not called after
        // destruction.
        DisposableHelper.disposeAll(compositeDisposable)
        super.onDestroy()
    }

    /**
     * Called through the listener set in loadNativeAd. It waits 100 ms plus a random part below
     * 400 ms before calling onPreviewLoaded; for example, 0.25 gives 100 + 250 = 350 ms.
     */
    override fun onDisplayed() {
        Handler().postDelayed({
            onPreviewLoaded()
        }, 100L + (Random.nextDouble(0.4) * 1000).toLong())
    }

    /**
     * Looks only at the last three characters, case-sensitively. "clip.mp4" gives VIDEO, while
     * "clip.MP4", "a.png" and any path shorter than three characters, including an empty one, give
     * IMAGE.
     */
    private fun getMimeType(filePath: String): MimeType {
        if (filePath.length < 3) {
            return MimeType.IMAGE
        }
        val extension: String = filePath.substring(filePath.length - 3)
        return if (extension == "mp4") MimeType.VIDEO else MimeType.IMAGE
    }

    /**
     * NO_APP_FOUND and ERROR both show the message carried by the result; SHARED shows the fixed
     * text "Sharing...".
     */
    private fun showShareStatus(result: ShareResult) {
        when (result.getShareStatus()) {
            ShareStatus.NO_APP_FOUND -> Toast.makeText(
                activity,
                result.getErrorMessage(),
                Toast.LENGTH_SHORT
            ).show()

            ShareStatus.ERROR -> Toast.makeText(
                activity,
                result.getErrorMessage(),
                Toast.LENGTH_SHORT
            ).show()

            ShareStatus.SHARED -> Toast.makeText(
                activity,
                "Sharing...",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun loadNativeAd() {
        // Checked first, so a purchase suppresses the ad whatever the config says.
        if (PromoUtils.isPurchased(requireContext())) {
            return
        }

        if (config.showNativeAd) {
            val activity = activity
            // Only an AppCompatActivity host gets an ad; with any other host, or once the fragment
            // is detached, no ad is created and onDisplayed never fires.
            if (activity != null && activity is AppCompatActivity) {
                adNative = AdNative(
                    activity,
                    AdNative.getAdIdsForGroup(activity),
                    AppIdRes.nativeAdContainerFront,
                    LayoutRes.admob_native_ad_app_install_front,
                    false,
                    -1
                )
                    .also { it.setDisplayListener(this) }
            }
        }
    }

    private fun updateViewState(state: ShareFragmentViewState) {
        // Sets the state as the layout's shareItem variable, then executes pending bindings at
        // once so the screen reflects the state immediately instead of on a later frame.
        binding.setShareItem(state)
        binding.executePendingBindings()
    }

    private fun showPreviewBitmap(result: ThumbnailResult) {
        // A null or recycled bitmap hides both the preview image and the placeholder and removes
        // the container's click listener, so no viewer can be opened without a preview.
        if (result.thumbnailBitmap != null && !result.thumbnailBitmap!!.isRecycled) {
            binding.previewImage.setImageBitmap(result.thumbnailBitmap)
        } else {
            binding.previewImage.visibility = View.GONE
            binding.previewPlaceholder.visibility = View.GONE
            binding.previewContainer.setOnClickListener(null)
        }
    }

    /**
     * Reached from the timer started in onActivityCreated; it makes the same model call as
     * onPreviewLoaded.
     */
    private fun enablePreviewUpdates() {
        viewModel?.updateWatermark(true)
    }

    /**
     * Reached from onDisplayed after the native ad is shown.
     */
    private fun onPreviewLoaded() {
        viewModel?.updateWatermark(true)
    }

    private fun onShareItemClick(shareItemState: ShareItemViewState) {
        when (shareItemState.shareItem) {
            // SAVE only shows the saved-to-gallery toast and launches nothing; every other item
            // goes through ShareLauncher with the file path and media type, and the outcome is
            // shown by showShareStatus.
            ShareItem.SAVE -> {
                Toast.makeText(
                    context,
                    StringResourceIds.saved_to_gallery,
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {
                val result = ShareLauncher
                    .share(requireActivity(), filePath, mimeType, shareItemState.shareItem)
                showShareStatus(result)
            }
        }
    }

    private fun onPurchaseResult(purchaseResult: PurchaseResult) {
        // Receives the result from the subscription screen opened by showSubscription.
        viewModel?.onPurchaseResult(purchaseResult)
    }

    private fun onPreviewClick(view: View) {
        // The else branch covers OTHER, which opens nothing.
        when (mimeType) {
            MimeType.IMAGE -> showImagePreview()
            MimeType.VIDEO -> showVideoPreview()
            else -> {
            }
        }
    }

    private fun onBackClick(view: View) {
        backClickedListener?.invoke()
    }

    private fun onHomeClick(view: View) {
        homeClickedListener?.invoke()
    }

    private fun onSubscribeClick(view: View) {
        showSubscription()
    }

    /**
     * Uses its own private preferences file, separate from the default preferences read in
     * requestInAppReview.
     */
    private fun checkFirstSave() {
        val preferences =
            requireActivity().getSharedPreferences("KEY_LIB_SHARED_FIRST_SAVE", Context.MODE_PRIVATE)
        markFirstSaveDone(preferences)
    }

    private fun markFirstSaveDone(preferences: SharedPreferences) {
        // A missing key reads as true, so the first call logs the event and writes false, and
        // every later call finds false and does nothing. The apply call writes asynchronously.
        if (preferences.getBoolean("KEY_LIB_FIRST_SAVE", true)) {
            SaveEvents.logFirstSave()
            preferences.edit().putBoolean("KEY_LIB_FIRST_SAVE", false).apply()
        }
    }

    fun setBackClickedListener(backClickedListener: () -> Unit) {
        this.backClickedListener = backClickedListener
    }

    fun setHomeClickedListener(homeClickedListener: () -> Unit) {
        this.homeClickedListener = homeClickedListener
    }

    private fun showImagePreview() {
        // Adds the image viewer as a child fragment into containerPreview with the same file path.
        ImageViewerFragment.show(childFragmentManager, containerId = AppIdRes.containerPreview, filePath)
    }

    private fun showVideoPreview() {
        VideoViewerFragment.showVideoViewer(childFragmentManager, containerViewId = AppIdRes.containerPreview, filePath)
    }

    private fun requestInAppReview() {
        val activity = activity
        if (activity != null) {
            val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
            // A missing preference counts as enabled.
            if (defaultSharedPreferences.getBoolean("in_app_review_enabled", true)) {
                inAppReview = InAppReviewHelper(activity)
                inAppReview.setConfig(adapter.buildReviewConfig())
                inAppReview.setOnResultListener { result: ReviewResult -> logReviewResult(result) }
            }
        }
    }

    private fun showSubscription() {
        // The launch type "shareCard" and DONT_ONBOARD are fixed for this entry point; the second
        // callback passed below does nothing.
        val subscriptionConfig = SubscriptionConfig(SubscriptionLaunchType("shareCard"), OnBoardingStrategy.DONT_ONBOARD, null)
        val activity = activity
        if (activity != null) {
            // Shown in the activity's fragment manager rather than the child manager, inside
            // containerSubscription.
            SubscriptionFragment.show(activity.supportFragmentManager, AppIdRes.containerSubscription, subscriptionConfig,
                { purchaseResult: PurchaseResult ->
                    this.onPurchaseResult(purchaseResult)
                },
                { doNothing() })
        }
    }

    companion object {

        /**
         * The argument keys here must stay equal to the ones read in onCreate.
         */
        fun newInstance(
            filePath: String,
            shareFragmentConfig: ShareFragmentConfig
        ): ImageShareFragment {
            val fragment = ImageShareFragment()
            val bundle = Bundle()
            bundle.putString("KEY_BUNDLE_FILE_PATH", filePath)
            bundle.putParcelable("KEY_BUNDLE_CONFIG", shareFragmentConfig)
            fragment.arguments = bundle
            return fragment
        }

        private fun newAdapter(): ReviewConfigProvider {
            return ReviewConfigProvider()
        }

        private fun logReviewResult(result: ReviewResult) {
            // Logs the toString of the review result under a single key.
            Analytics.log(
                AnalyticsEvent.Builder().put("in_app_review_request_result", result.toString())
            )
        }

        private fun doNothing() {}
    }
}
