/*
 * Hosts a photo editor screen: it shows the working bitmap, opens one editing module at a time
 * over it, and takes each module's result back into the displayed image and the undo/redo history
 * kept by HistoryCache. Control runs from a bottom-bar action through handleAction or
 * handleCropAction into applyDeepLink or ToolLauncher, which sets currentFragment.
 * attachModuleCallbacks then wires that module's callbacks to the handlers at the end of the
 * class. Those handlers apply a result through setPreviewBitmap, ask before discarding, or open
 * the subscription screen, and most of them finish with closeModule. The fields currentFragment,
 * lastModuleName and processing describe the open module and are reset together in closeModule.
 * Saving runs BitmapSaver on a background thread and then opens the share module, and the open
 * module, its name and the history view state are carried across recreation by onSaveInstanceState
 * and onActivityCreated.
 */
package net.branera.photoeditorlib.main

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.basic.BasicActionBottomDialog
import app.basic.DialogResultListener
import app.background.ImageBackgroundResultData
import app.drip.DripFragmentResultData
import app.editor.BannerViewState
import app.editor.EditorEventLogger
import app.editor.BottomViewState
import app.editor.MainBottomViewState
import app.editor.PhotoEditorSaveViewState
import app.editor.PhotoEditorViewModel
import app.editor.res.SegmentationFragmentResultData
import app.filter.res.ImageFxResult
import app.filter.state.FilterFragmentResultData
import app.sketch.SketchEditFragmentResultData
import app.history.HistoryCache
import app.photo2.PhotoEditorColors
import app.photo2.PhotoEditorLayouts
import app.photo2.PhotoEditorViewIds
import app.resources4.PromoUtils
import app.resources4.StringResourceIds
import app.subscription.SubscriptionFragment

import bitmapsave.BitmapSaveResult
import bitmapsave.BitmapSaver

import com.google.firebase.analytics.FirebaseAnalytics

import crop.CroppedBitmapData

import editor.tools.ToolLauncher

import errorreporting.ErrorLogger

import helpers.BundleHelper
import helpers.DisposableHelper

import mirror.MirrorResultData

import java.io.File

import mediascan.MediaScannerClient

import net.branera.adlib.AdInterstitial
import net.branera.adlib.BannerHelper
import net.branera.billinglib.PurchaseResult
import net.branera.billinguilib.events.SubscriptionLaunchType
import net.branera.billinguilib.fragment.OnBoardingStrategy
import net.branera.billinguilib.fragment.SubscriptionConfig
import net.branera.croppylib.ImageCropFragment
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.deeplinklib.model.drip.DeepLinkDripType
import net.branera.deeplinklib.model.segmentation.DeepLinkSegmentationType
import net.branera.dialogslib.basic.BasicActionDialogConfig
import net.branera.imagedriplib.DripFragment
import app.billing.Resource
import net.branera.imagefilterlib.FilterTab
import net.branera.imagefilterlib.ImageFilterFragment
import app.background.ImageFitFragment
import app.filter.res.LightFxFragment
import net.branera.imagemirrorlib.ui.MirrorFragment
import net.branera.imagesharelib.ImageShareActivity
import net.branera.imagesharelib.ImageShareFragment
import net.branera.imagesketchlib.SketchEditFragment
import app.imagesticker.ImageStickerFragment
import imagetransform.ImageTransformFragment
import app.ui.binding5.EditorActivityBinding
import net.branera.photoeditorlib.history.data.BitmapRequest
import net.branera.photoeditorlib.history.data.CacheResult
import net.branera.photoeditorlib.main.action.Action
import net.branera.photoeditorlib.main.action.CropDetailAction
import net.branera.portraitlib.PortraitSegmentationFragment
import net.branera.segmentationuilib.SegmentationFragment
import app.textedit.TextEditorFragment

import portrait.PortraitFragmentResultData

import texteditor.TextEditorResultData

import viewbinding.viewBinding

class PhotoEditorFragment : Fragment() {

    companion object {
        /**
         * Stores the bundle under KEY_FRAGMENT_BUNDLE, the key onCreate reads back. onViewCreated
         * dereferences fragmentBundle with !!, so a fragment created without this factory throws
         * there when it reads tabConfig.
         */
        fun newInstance(photoEditorFragmentBundle: PhotoEditorFragmentBundle) : PhotoEditorFragment {
            val fragment =
                PhotoEditorFragment()
            val args = Bundle()
            args.putParcelable(
                "KEY_FRAGMENT_BUNDLE",
                photoEditorFragmentBundle
            )
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * View binding for the editor layout; every view access in this class goes through it, and
     * binding.root is what onCreateView returns.
     */
    private val binding: EditorActivityBinding by viewBinding(PhotoEditorLayouts.fragment_photo_editor)

    // handler

    private val handler = Handler()

    // View model

    private lateinit var photoEditorViewModel: PhotoEditorViewModel

    // processor

    private var saveDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Created in onActivityCreated from the application context; it stays null if there was no
     * activity then, and saveImage then returns without saving.
     */
    private var bitmapSaver: BitmapSaver? = null
    /**
     * Subscription to HistoryCache results, made in onViewCreated and disposed in onDestroy
     * together with saveDisposable.
     */
    private var cacheDisposable: io.reactivex.disposables.Disposable? = null

    // bundle

    private var fragmentBundle: PhotoEditorFragmentBundle? = null

    // analytics

    private var firebaseAnalytics: FirebaseAnalytics? = null

    // ad

    private var adBanner: BannerHelper? = null

    // process state

    private var processing = false
    /**
     * Undo/redo button state from the last completed cache step; it is written to the saved state
     * and rebound to the layout after recreation.
     */
    private var historyViewState =
        HistoryViewState.create()

    // last module name

    private var lastModuleName: String = ""

    // current fragment

    private var currentFragment: Fragment? = null

    /**
     * Lifecycle
     */

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(
            savedInstanceState
        )

        // Reads back what newInstance stored; the field stays null if the arguments lack it.
        fragmentBundle =
            arguments?.getParcelable(
                "KEY_FRAGMENT_BUNDLE"
            )
    }

    override fun onSaveInstanceState(
        outState: Bundle
    ) {
        // The history state, module name and open module are written here and read back in
        // onActivityCreated, where the module's callbacks are attached again.
        outState.putParcelable(
            "KEY_HISTORY_VIEW_STATE",
            historyViewState
        )
        outState.putString(
            "KEY_LAST_MODULE_NAME",
            lastModuleName
        )
        // Only a module still added to the manager can be saved with putFragment. A null or
        // removed one is skipped, getFragment on restore then yields null, and
        // attachModuleCallbacks has nothing to wire.
        currentFragment.takeIf { it?.isAdded ?: false }?.let {
            activity?.supportFragmentManager?.putFragment(
                outState,
                "KEY_LAST_FRAGMENT",
                it
            )
        }

        super.onSaveInstanceState(
            outState
        )
    }

    override fun onHiddenChanged(
        hidden: Boolean
    ) {
        super.onHiddenChanged(
            hidden
        )
        // Hiding drops the back-key listener and showing installs it again, each after the 300 ms
        // delay the helpers use. Both posts share one handler and run in time order: if the
        // fragment is shown 100 ms after being hidden, the clear runs at 300 ms and the set at 400
        // ms, so the listener ends up installed.
        if (hidden) {
            clearKeyListenerDelayed()
        } else {
            setupOnKeyListener()
        }
    }

    override fun onActivityCreated(
        savedInstanceState: Bundle?
    ) {
        super.onActivityCreated(
            savedInstanceState
        )
        firebaseAnalytics = FirebaseAnalytics.getInstance(
            requireContext()
        )

        // initViewModel must run before observeViewModel, which reads photoEditorViewModel.
        // Observation uses viewLifecycleOwner, which exists here because onActivityCreated follows
        // onCreateView.
        initViewModel()
        observeViewModel()

        activity?.applicationContext?.let {
            bitmapSaver =
                BitmapSaver(
                    it
                )
        }

        // Runs only on recreation: the previous module, its module name and the history state are
        // restored.
        savedInstanceState?.let {
            binding.imageViewPhoto.doOnLayout {
                HistoryCache.undo()
            }
            currentFragment =
                activity?.supportFragmentManager?.getFragment(
                    it,
                    "KEY_LAST_FRAGMENT"
                )
            lastModuleName = it.getString(
                "KEY_LAST_MODULE_NAME",
                ""
            )
            // Callbacks set on a module are not part of its saved state, so the recreated module
            // returned by getFragment has no handlers from this class until they are wired again
            // here.
            attachModuleCallbacks()
            val savedHistoryViewState = it.getParcelable<HistoryViewState>(
                "KEY_HISTORY_VIEW_STATE"
            )
            // If no history state was saved, the default from HistoryViewState.create stays in
            // place and the layout is not rebound here.
            savedHistoryViewState?.let {
                historyViewState = it

                binding.historyState = historyViewState
                binding.executePendingBindings()
            }
        }

        initBannerAd()

        // loadBitmap is handed to BundleHelper together with the saved state. A bitmap delivered
        // by the view model arrives in onBitmapReceived through the observer registered in
        // observeViewModel.
        BundleHelper.onFirstCreate(
            savedInstanceState
        ) {
            photoEditorViewModel.loadBitmap()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Key handling is also set up here, not only in onHiddenChanged, so the back-key listener
        // is installed on first show as well as when the fragment is unhidden.
        setupOnKeyListener()
        return binding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view, savedInstanceState
        )

        // No save has happened yet, so the save view state starts with a null resource;
        // onSaveResult replaces it.
        binding.viewModel =
            PhotoEditorSaveViewState(
                null
            )
        // The banner state starts on and is switched off only in exitModule.
        binding.cropState =
            BannerViewState(
                true
            )

        binding.imageViewBack.setOnClickListener(this::onBackClick)
        binding.mainBottomView.setOnActionSelected(this::onActionSelected)
        binding.mainBottomView.setOnCropDetailActionSelected(this::onCropActionSelected)
        binding.imageViewPrev.setOnClickListener(this::onUndoClick)
        binding.imageViewNext.setOnClickListener(this::onRedoClick)
        binding.layoutSave.setOnClickListener(this::onRefreshClicked)

        // The tab configuration from the launch bundle decides how the bottom bar starts.
        binding.mainBottomView.setInitialViewState(
            MainBottomViewState(
                fragmentBundle!!.tabConfig
            )
        )

        // History results are subscribed on an io thread and delivered on the main thread, because
        // onCacheResult touches views. The error consumer is empty, so an error ends delivery with
        // no action here.
        cacheDisposable = HistoryCache.CacheSubject.subscribeOn(
            io.reactivex.schedulers.Schedulers.io()
        ).observeOn(
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        ).subscribe(
            this::onCacheResult,
            { }
        )
    }

    override fun onDestroyView() {
        // The banner is torn down with the view. adBanner is null for premium users or when no
        // activity was present, and the ?. call then does nothing.
        adBanner?.destroy()

        super.onDestroyView()
    }

    override fun onDestroy() {
        // Both subscriptions are disposed and pending key-listener posts are removed, so none of
        // these can call into the fragment after it is destroyed.
        DisposableHelper.dispose(
            cacheDisposable
        )
        DisposableHelper.dispose(
            saveDisposable
        )
        handler.removeCallbacksAndMessages(
            null
        )

        super.onDestroy()
    }

    /**
     * Called after a purchase and by the text editor and sticker callbacks. It removes the ad
     * view, turns the banner state off and asks the hosting PhotoEditorActivity, if it is one, for
     * a native ad. It resets the drip or segmentation module in place without closing it.
     */
    fun exitModule() {
        adBanner?.destroyAdView()

        binding.cropState = BannerViewState(
            false
        )
        binding.executePendingBindings()

        (activity as? PhotoEditorActivity)?.loadNativeAd()
        // Only these two module types have a reset; any other open module is left as it is.
        when (currentFragment) {
            is DripFragment -> (currentFragment as DripFragment?)?.resetDripEdit()
            is SegmentationFragment -> (currentFragment as SegmentationFragment?)?.resetSegmentationView()
        }
    }

    /**
     * Module Actions
     */

    fun handleAction(
        action: Action
    ) {
        // Most actions go through applyDeepLink with the matching deep-link data, so they share
        // its bitmap check and logging. FILTER, GLITCH and ADJUST instead open the filter screen
        // directly on a tab, and there the module name is set only once a bitmap exists. For
        // example, FILTER with a displayed bitmap calls ToolLauncher.openFilter with
        // FilterTab.FILTER; with no bitmap, the activity is finished through showErrorAndFinish.
        when (action) {
            Action.FIT -> {
                lastModuleName = action.name

                applyDeepLink(
                    DeepLinkResult.FitDeepLinkData,
                    action.name
                )
            }
            Action.DRIP -> {
                lastModuleName = action.name

                applyDeepLink(
                    DeepLinkResult.DripDeepLinkData(
                        DeepLinkDripType.OVERLAY
                    ),
                    action.name
                )
            }
            Action.PORTRAIT -> {
                lastModuleName = action.name

                applyDeepLink(
                    DeepLinkResult.PortraitDeepLinkData,
                    action.name
                )
            }
            Action.SKETCH -> {
                lastModuleName = action.name

                applyDeepLink(
                    DeepLinkResult.SketchDeepLinkData,
                    action.name
                )
            }
            Action.FILTER -> {
                // processing is raised before the bitmap check and is cleared by closeModule or
                // requestClose; while it is set, the save button does nothing.
                processing = true

                getCurrentBitmap()?.let { bitmap ->
                    lastModuleName = action.name
                    EditorEventLogger.logClicked(
                        action.name
                    )

                    currentFragment =
                        ToolLauncher.openFilter(
                            this, bitmap, null, FilterTab.FILTER
                        )

                    attachModuleCallbacks()
                } ?: showErrorAndFinish()
            }
            Action.GLITCH -> {
                processing = true

                getCurrentBitmap()?.let { bitmap ->
                    lastModuleName = action.name
                    EditorEventLogger.logClicked(
                        action.name
                    )

                    currentFragment =
                        ToolLauncher.openFilter(
                            this, bitmap, null, FilterTab.GLITCH
                        )

                    attachModuleCallbacks()
                } ?: showErrorAndFinish()
            }
            Action.ADJUST -> {
                processing = true

                getCurrentBitmap()?.let { bitmap ->
                    lastModuleName = action.name
                    EditorEventLogger.logClicked(
                        action.name
                    )

                    currentFragment =
                        ToolLauncher.openFilter(
                            this, bitmap, null, FilterTab.ADJUST
                        )

                    attachModuleCallbacks()
                } ?: showErrorAndFinish()
            }
            Action.MIRROR -> {
                lastModuleName = action.name

                applyDeepLink(
                    DeepLinkResult.MirrorDeepLinkData,
                    action.name
                )
            }
            Action.LIGHT_FX -> {
                lastModuleName = action.name

                applyDeepLink(
                    DeepLinkResult.LightFxDeepLinkData(),
                    action.name
                )
            }
            Action.SPIRAL -> {
                lastModuleName = action.name

                applyDeepLink(
                    DeepLinkResult.SegmentationDeepLinkData(
                        DeepLinkSegmentationType.SPIRAL
                    ),
                    action.name
                )
            }
            Action.TEXT -> {
                lastModuleName = action.name

                applyDeepLink(
                    DeepLinkResult.TextDeepLinkData(""),
                    action.name
                )
            }
            Action.STICKER -> {
                lastModuleName = action.name

                applyDeepLink(
                    DeepLinkResult.StickerDeepLinkData,
                    action.name
                )
            }
            else -> {
            }
        }
    }

    fun handleCropAction(
        action: CropDetailAction
    ) {
        // ROTATE, FLIP and CROP all open the same crop deep link and differ only in the module
        // name kept for logging; TRANSFORM opens the transform deep link instead.
        when (action) {
            CropDetailAction.ROTATE -> {
                lastModuleName = action.name

                applyDeepLink(
                    DeepLinkResult.CropDeepLinkData,
                    action.name
                )

            }
            CropDetailAction.FLIP -> {
                lastModuleName = action.name

                applyDeepLink(
                    DeepLinkResult.CropDeepLinkData,
                    action.name
                )
            }
            CropDetailAction.CROP -> {
                lastModuleName = action.name

                applyDeepLink(
                    DeepLinkResult.CropDeepLinkData,
                    action.name
                )
            }
            CropDetailAction.TRANSFORM -> {
                lastModuleName = action.name

                applyDeepLink(
                    DeepLinkResult.TransformDeepLinkData,
                    action.name
                )
            }
        }
    }

    /**
     * Processor
     */

    fun saveImage() {

        // Any earlier save still in flight is disposed, so only the latest save can deliver
        // onSaveResult.
        DisposableHelper.dispose(
            saveDisposable
        )
        // bitmapSaver stays null when no application context was available in
        // onActivityCreated. In that case, save does nothing.
        if (bitmapSaver == null) {
            return
        }

        // The bitmap is read on the calling thread before the save is scheduled. The save work is
        // subscribed on an io thread, and onSaveResult is called on the main thread.
        val currentBitmap = getCurrentBitmap()

        bitmapSaver?.let {
            saveDisposable = it.saveAsync(
                currentBitmap
            ).subscribeOn(
                io.reactivex.schedulers.Schedulers.io()
            ).observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
            ).subscribe(
                this::onSaveResult
            )
        }
    }

    fun openSubscription(
        source: String
    ) {
        // The source string becomes the subscription launch type, and onboarding is turned off.
        val onboarding =
            SubscriptionConfig(
                SubscriptionLaunchType(source), OnBoardingStrategy.DONT_ONBOARD, null
            )
        activity?.supportFragmentManager?.let {

            // The screen is shown in the editor container. Only PURCHASED leads to exitModule;
            // other results, and the second callback, which is empty, leave the open module as it
            // is.
            SubscriptionFragment.show(
                it, PhotoEditorViewIds.containerPhotoEditor, onboarding, { result ->

                    if (result == PurchaseResult.PURCHASED) {

                        exitModule()
                    }
                }, {})
        }
    }

    /**
     * Callbacks
     */

    fun onSaveResult(
        c: Resource<*>
    ) {
        // The layout receives every save state, including ones that are neither success nor error;
        // those only update the bound view state.
        binding.viewModel = PhotoEditorSaveViewState(
            c
        )
        binding.executePendingBindings()

        when {
            c.isSuccess -> {
                // On success the saved file is handed to MediaScannerClient with the application
                // context, then the share module is opened on the same path. savedPath is asserted
                // non-null in both places, so a success without a path throws.
                activity?.applicationContext?.let {
                    val filePath = (c.data as BitmapSaveResult).savedPath!!
                    MediaScannerClient(
                        it, File(
                            filePath
                        )
                    )
                }
                val bitmapSaveResult = c.data as BitmapSaveResult?
                val savedPath = bitmapSaveResult?.savedPath!!

                currentFragment =
                    ToolLauncher.openShare(this, savedPath)
                attachModuleCallbacks()
            }
            // An error only shows a short toast; the open module and the processing flag are
            // untouched.
            c.isError -> {
                context?.let {
                    val error = StringResourceIds.error

                    Toast.makeText(
                        it, error, Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Ends the editor when there is no bitmap to work on. The history cache is released first, the
     * error is reported, and the activity is finished with result code 9701 set for its caller.
     */
    fun showErrorAndFinish() {
        HistoryCache.release()
        context?.let {
            val error = StringResourceIds.error

            Toast.makeText(
                it, error, Toast.LENGTH_SHORT
            ).show()
        }
        ErrorLogger.report(
            Throwable(
                "Current Bitmap is null"
            )
        )
        activity?.setResult(
            9701
        )
        activity?.finish()
    }

    fun onBitmapReceived(
        bitmap: Bitmap?
    ) {
        // A null from the view model is ignored. Otherwise the view model's clearBitmap is called,
        // the bitmap is shown, and the module named by the launch bundle's deep link is opened on
        // it. The bitmap then goes to HistoryCache.prepareRequest, unlike module results, which go
        // through HistoryCache.save in setPreviewBitmap.
        if (bitmap == null) {
            return
        }

        photoEditorViewModel.clearBitmap()

        binding.imageViewPhoto.setImageBitmap(
            bitmap
        )

        openModuleWithBitmap(
            fragmentBundle?.deepLinkResult, bitmap
        )
        val bitmapRequest =
            BitmapRequest.create(
                bitmap
            )
        HistoryCache.prepareRequest(
            bitmapRequest
        )
    }

    fun applyDeepLink(
        deepLinkResult: DeepLinkResult?, logName: String
    ) {
        // processing is set even when the bitmap is missing. In that case the activity is
        // finished, currentFragment keeps its previous value, and attachModuleCallbacks below
        // wires whatever it still holds.
        processing = true

        val bitmap = getCurrentBitmap()

        if (bitmap != null) {
            EditorEventLogger.logClicked(
                logName
            )

            // ToolLauncher picks and opens the module from the deep-link type, and the fragment it
            // returns becomes the one module tracked by this class.
            currentFragment =
                ToolLauncher.openForDeepLink(
                    this, bitmap, deepLinkResult
                )
        } else {
            showErrorAndFinish()
        }

        attachModuleCallbacks()
    }

    fun openModuleWithBitmap(
        deepLinkResult: DeepLinkResult?, bitmap: Bitmap?
    ) {
        // Used for the launch deep link: the module name comes from trackDeepLinkResult, which
        // maps the deep-link type, rather than from an Action. A null bitmap opens nothing.
        if (bitmap != null) {
            trackDeepLinkResult(
                deepLinkResult
            )

            currentFragment =
                ToolLauncher.openForDeepLink(
                    this, bitmap, deepLinkResult
                )
        }

        attachModuleCallbacks()
    }

    fun closeModule() {
        // The module is removed synchronously with commitNow and the back stack is popped at once,
        // so both take effect before the state below is reset. If currentFragment is null, the !!
        // throws inside the try; that exception is reported and the reset still runs.
        try {
            activity?.supportFragmentManager?.let {
                it.beginTransaction().remove(
                    currentFragment!!
                ).commitNow()
                it.popBackStackImmediate()
            }
        } catch (e: Exception) {
            ErrorLogger.report(
                e
            )
        }

        // These three fields are reset together: no module, no module name for logging, and saving
        // enabled again.
        currentFragment = null
        lastModuleName = ""
        processing = false
        logScreenView(
            "PhotoEditorFragment"
        )
        // Every closed module passes through showInterstitialAd, which skips premium users.
        showInterstitialAd()
    }

    fun trackDeepLinkResult(
        deepLinkResult: DeepLinkResult?
    ) {
        // Maps a deep-link type to the module name used in logging; for example, a
        // SegmentationDeepLinkData of any segmentation type becomes "SPIRAL". A null or unlisted
        // type logs nothing and leaves lastModuleName as it was.
        when (deepLinkResult) {
            is DeepLinkResult.CropDeepLinkData -> {
                lastModuleName = "CROP"
                EditorEventLogger.logClicked(
                    "CROP"
                )
            }
            is DeepLinkResult.TransformDeepLinkData -> {
                lastModuleName = "TRANSFORM"
                EditorEventLogger.logClicked(
                    "TRANSFORM"
                )
            }
            is DeepLinkResult.FitDeepLinkData -> {
                lastModuleName = "FIT"
                EditorEventLogger.logClicked(
                    "FIT"
                )
            }
            is DeepLinkResult.FilterDeepLinkData -> {
                lastModuleName = "FILTER"
                EditorEventLogger.logClicked(
                    "FILTER"
                )
            }
            is DeepLinkResult.MirrorDeepLinkData -> {
                lastModuleName = "MIRROR"
                EditorEventLogger.logClicked(
                    "MIRROR"
                )
            }
            is DeepLinkResult.StickerDeepLinkData -> {
                lastModuleName = "STICKER"
                EditorEventLogger.logClicked(
                    "STICKER"
                )
            }
            is DeepLinkResult.TextDeepLinkData -> {
                lastModuleName = "TEXT"
                EditorEventLogger.logClicked(
                    "TEXT"
                )
            }
            is DeepLinkResult.LightFxDeepLinkData -> {
                lastModuleName = "LIGHT_FX"
                EditorEventLogger.logClicked(
                    "LIGHT_FX"
                )
            }
            is DeepLinkResult.SegmentationDeepLinkData -> {
                lastModuleName = "SPIRAL"
                EditorEventLogger.logClicked(
                    "SPIRAL"
                )
            }
            is DeepLinkResult.DripDeepLinkData -> {
                lastModuleName = "DRIP"
                EditorEventLogger.logClicked(
                    "DRIP"
                )
            }
            is DeepLinkResult.PortraitDeepLinkData -> {
                lastModuleName = "PORTRAIT"
                EditorEventLogger.logClicked(
                    "PORTRAIT"
                )
            }
            is DeepLinkResult.SketchDeepLinkData -> {
                lastModuleName = "SKETCH"
                EditorEventLogger.logClicked(
                    "SKETCH"
                )
            }
            else -> {
            }
        }
    }

    fun logScreenView(
        screenName: String
    ) {
        // Sends the analytics screen_view event with the given screen name, and the screen class
        // is always PhotoEditorActivity. Nothing is sent if analytics has not yet been set up in
        // onActivityCreated.
        val bundle = Bundle()
        bundle.putString(
            "screen_name", screenName
        )
        bundle.putString(
            "screen_class", "PhotoEditorActivity"
        )
        firebaseAnalytics?.logEvent(
            "screen_view", bundle
        )
    }

    fun requestClose(
        alert: Boolean,
        closeAction: (() -> Unit)? = null
    ) {
        // processing is cleared at once, before the user answers any dialog. With alert set, a
        // discard dialog is shown, and only its primary action closes the module, running
        // closeAction first. Without alert, the module closes at once and closeAction is not run.
        processing = false
        if (alert) {
            val message = StringResourceIds.discard_changes
            val titleText = StringResourceIds.yes
            val cancelText = StringResourceIds.cancel

            val textColor = PhotoEditorColors.color_white
            val accentColor = PhotoEditorColors.color_black

            val basicActionDialogConfig =
                BasicActionDialogConfig(
                    message, null, titleText, accentColor, textColor, cancelText
                )
            val basicActionBottomDialog =
                BasicActionBottomDialog.newInstance(
                    basicActionDialogConfig
                )
            // Only onPrimaryAction is overridden, so cancelling the dialog keeps the module open.
            basicActionBottomDialog.setListener(object : DialogResultListener(){
                override fun onPrimaryAction() {
                    closeAction?.invoke()
                    EditorEventLogger.logCanceled(
                        lastModuleName
                    )
                    closeModule()
                }
            })
            activity?.supportFragmentManager?.let { basicActionBottomDialog.show(it, "") }
        } else {
            EditorEventLogger.logCanceled(
                lastModuleName
            )
            closeModule()
        }
    }

    /**
     * Completed updates the history and the image, and CriticallyFailed acts as a back press on
     * the activity. Every result, including those two, also sets the bottom loading state from
     * isLoading.
     */
    fun onCacheResult(cacheResult: CacheResult) {
        if (cacheResult is CacheResult.Completed) {
            onCacheCompleted(cacheResult)
        } else if (cacheResult is CacheResult.CriticallyFailed) {
            activity?.onBackPressed()
        }
        val loadingViewState =
            BottomViewState(
                cacheResult.isLoading
            )
        binding.bottomState = loadingViewState
        binding.executePendingBindings()
    }

    fun onCacheCompleted(completed: CacheResult.Completed) {
        historyViewState = completed.historyViewState
        binding.historyState = historyViewState
        binding.executePendingBindings()

        // A completed step can carry history state without data, and the image is then left
        // unchanged.
        if (completed.cacheResultData == null) {
            return
        }
        val b = completed.cacheResultData!!.bitmap

        // An ImageView cannot draw a recycled bitmap, so such a result keeps the current image.
        if (b != null && !b.isRecycled) {
            binding.imageViewPhoto.setImageBitmap(
                completed.cacheResultData!!.bitmap
            )
        }
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment, so it is kept across configuration changes of
        // the fragment.
        photoEditorViewModel = ViewModelProvider(
            this
        ).get(
            PhotoEditorViewModel::class.java
        )
        // When no path came with the launch bundle, the placeholder "no_file" is passed on.
        val filePath: String = fragmentBundle?.filePath ?: "no_file"
        photoEditorViewModel.setFilePath(filePath)
    }

    private fun observeViewModel() {
        photoEditorViewModel.getBitmapData().observe(
            viewLifecycleOwner, Observer(this::onBitmapReceived)
        )
        // The error flag is routed to onFailureFlagChanged, which finishes the editor only on
        // true.
        photoEditorViewModel.getErrorFlag().observe(
            viewLifecycleOwner, Observer(this::onFailureFlagChanged)
        )
    }

    private fun initBannerAd() {
        if (activity == null) {
            return
        }

        // Premium users get no banner; adBanner then stays null and every later adBanner call is
        // skipped.
        if (PromoUtils.isPremium(
                activity
            )
        ) {
            return
        }

        adBanner = BannerHelper(
            activity as AppCompatActivity, PhotoEditorViewIds.bannerPhotoEditorAd
        )
    }

    private fun showInterstitialAd() {
        val actualActivity = activity

        if (actualActivity != null && !PromoUtils.isPremium(
                actualActivity
            )
        ) {
            AdInterstitial.maybeShowAd(
                actualActivity
            )
        }
    }

    /**
     * Checks currentFragment against each module type in turn. On the first match it logs a screen
     * view, wires that module's callbacks to the handlers below and returns; a null or unknown
     * fragment gets nothing. It must run each time currentFragment changes and after restore,
     * since a module has no handlers from this class until then.
     */
    private fun attachModuleCallbacks() {
        if (currentFragment is SegmentationFragment) {
            logScreenView(
                "SegmentationFragment"
            )
            val s =
                currentFragment as SegmentationFragment?
            s!!.setResultCallback(this::onSegmentationResult)
            s.setBackPressCallback(this::onModuleNameSelected)
            s.setErrorCallback(this::onProcessError)
            s.setSaveCallback(this::onDiscardFlagChanged)
            return
        }

        if (currentFragment is SketchEditFragment) {
            logScreenView(
                "SketchEditFragment"
            )
            val sk =
                currentFragment as SketchEditFragment?
            sk!!.onResultCallback = (
                this::onSketchResult
            )
            sk.onSubmitAction = (
                this::onSketchClosed
            )
            sk.onCancelAction = (
                this::onSketchSubscribe
            )
            return
        }

        if (currentFragment is DripFragment) {
            logScreenView(
                "ZenlaNiaEditFragment"
            )
            val d =
                currentFragment as DripFragment?
            d!!.setSaveCallback(this::onModuleNameChanged)
            d.setConfigProvider(this::onRequestClose)
            d.setResultCallback(this::onFilterError)
            d.setExportCallback(this::onRetouchResult)
            return
        }

        if (currentFragment is PortraitSegmentationFragment) {
            logScreenView(
                "ImagePortraitEditFragment"
            )
            val p =
                currentFragment as PortraitSegmentationFragment?
            p!!.setProgressListener(
                this::onTextResult
            )
            p.setResultListener(
                this::onLoadingToggled
            )
            p.setCancelListener(
                this::onFitError
            )
            return
        }

        if (currentFragment is ImageCropFragment) {
            logScreenView(
                "ImageCropFragment"
            )
            val c =
                currentFragment as ImageCropFragment?
            c!!.setCropListener(
                this::onCropResult
            )
            c.setCropDismissedListener(
                this::onCropCancelled
            )
            c.setCropClosedListener(
                this::onCropDismissed
            )
            return
        }

        if (currentFragment is TextEditorFragment) {
            logScreenView(
                "TextEditorFragment"
            )
            val te =
                currentFragment as TextEditorFragment?
            te!!.setResultListener(
                this::onTextEditorResult
            )
            te.setCloseListener(
                this::onTextEditorLoading
            )
            te.setSubscriptionListener(
                this::onTextEditorRequested
            )
            te.setPurchaseCompletedListener(
                this::onTextEditorCancelled
            )
            return
        }

        if (currentFragment is LightFxFragment) {
            logScreenView(
                "ImageFxFragment"
            )
            val l =
                currentFragment as LightFxFragment?
            l!!.setOnApplyListener(
                this::onImageFxResult
            )
            l.setOnProStateListener(
                this::onImageFxLoading
            )
            l.setOnProItemClickListener(
                this::onImageFxSubscribe
            )
            return
        }

        if (currentFragment is ImageFitFragment) {
            logScreenView(
                "ImageFitFragment"
            )
            val f =
                currentFragment as ImageFitFragment?
            f!!.setResultCallback(
                this::onFitResult
            )
            f.setEligibilityCallback(
                this::onFitLoading
            )
            f.setAccessProItemCallback(
                this::onFitSubscribe
            )
            return
        }

        if (currentFragment is MirrorFragment) {
            logScreenView(
                "AlvoToFragment"
            )
            val m =
                currentFragment as MirrorFragment?
            m!!.setOnResultCallback(
                this::onMirrorResult
            )
            m.setOnStateChanged(
                this::onMirrorLoading
            )
            return
        }

        if (currentFragment is ImageStickerFragment) {
            logScreenView(
                "ImageStickerFragment"
            )
            val s =
                currentFragment as ImageStickerFragment?
            s!!.setOnBitmapReady(
                this::onStickerBitmap
            )
            s.setOnStickerCheck(
                this::onStickerLoading
            )
            s.setOnPurchaseSuccessful(
                this::onStickerCancelled
            )
            return
        }

        if (currentFragment is ImageTransformFragment) {
            logScreenView(
                "ImageTransformFragment"
            )
            val t =
                currentFragment as ImageTransformFragment?
            t!!.bitmapCallback = (
                this::onTransformBitmap
            )
            t.confirmCallback = (
                this::onTransformLoading
            )
            return
        }

        if (currentFragment is ImageFilterFragment) {
            logScreenView(
                "ImageFilterFragment"
            )
            val f =
                currentFragment as ImageFilterFragment?
            f!!.setOnResultCallback(
                this::onFilterResult
            )
            f.setOnEditChangedCallback(
                this::onFilterLoading
            )
            f.setOnErrorCallback(
                this::onFilterFailed
            )
            f.setOnFilterIdCallback(
                this::onFilterSubscribe
            )
            return
        }

        if (currentFragment is ImageShareFragment) {
            logScreenView(
                "ImageShareFragment"
            )
            val i =
                currentFragment as ImageShareFragment?
            i!!.setBackClickedListener(
                this::onShareDone
            )
            // The home listener is a lambda so that it can hand this share module to
            // onShareFinished, which works through its activity.
            i.setHomeClickedListener(
                {
                    onShareFinished(
                        i
                    )
                }
            )
            return
        }
    }

    /**
     * Utils
     */

    private fun setPreviewBitmap(
        bitmap: Bitmap?
    ) {
        // Shared by every module result. A null bitmap is ignored, so nothing is shown or saved;
        // otherwise the bitmap is shown and stored with HistoryCache.save.
        if (bitmap == null) {
            return
        }

        binding.imageViewPhoto.setImageBitmap(
            bitmap
        )

        val bitmapRequest =
            BitmapRequest.create(
                bitmap
            )

        HistoryCache.save(
            bitmapRequest
        )
    }

    private fun getCurrentBitmap(): Bitmap? {
        // The bitmap is read from the photo view's resultBitmap rather than from a field, so
        // modules and saving start from what the view holds.
        return binding.imageViewPhoto.resultBitmap
    }

    private fun setupOnKeyListener() {
        // Key events go to the focused view, so the root must be focusable and focused for its key
        // listener to be called at all.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        setKeyListenerDelayed()
    }

    private fun clearKeyListenerDelayed(
    ) {
        handler.postDelayed(
            this::clearKeyListener, 300
        )
    }

    private fun clearKeyListener() {
        binding.root.setOnKeyListener(
            null
        )
    }

    private fun setKeyListenerDelayed(
    ) {
        handler.postDelayed(
            this::setKeyListener, 300
        )
    }

    private fun setKeyListener() {
        binding.root.setOnKeyListener(this::handleBackKey)
    }

    private fun handleBackKey(
        v: View, keyCode: Int, event: KeyEvent
    ): Boolean {
        var processed = false
        // Consumes only a back-key ACTION_DOWN while the crop controller is slid in, and slides it
        // back. The matching ACTION_UP and every other key return false and get default handling;
        // for example, a back press with the controller hidden reaches the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && binding.mainBottomView
                .isCropControllerSlidedIn()
        ) {
            binding.mainBottomView.toggleCropController()
            processed = true
        }
        return processed
    }

    /**
     * Custom callbacks
     */

    private fun onBackClick(v : View) {
        activity?.onBackPressed()
    }

    private fun onActionSelected(action : Action) {
        handleAction(action)
    }

    private fun onCropActionSelected(action : CropDetailAction) {
        handleCropAction(action)
    }

    private fun onUndoClick(v : View) {
        EditorEventLogger.logUndoClicked()
        // Undo calls HistoryCache.undoSecond, a different call from the HistoryCache.undo used on
        // restore.
        HistoryCache.undoSecond()
    }

    private fun onRedoClick(v : View) {
        EditorEventLogger.logRedoClicked()
        HistoryCache.redo()
    }

    private fun onRefreshClicked(v : View?) {
        // Saving is ignored while a module is open or being opened, as tracked by processing.
        if (!processing) {
            saveImage()
        }
    }

    /// Fragment callbacks
    // SegmentationFragment
    fun onSegmentationResult(
        result: SegmentationFragmentResultData
    )
    {
        // Result handlers share one order: log the apply under the current module name, store the
        // bitmap with setPreviewBitmap, then closeModule. closeModule clears the name, so logging
        // after closing would record an empty name.
        EditorEventLogger.logApplied(lastModuleName)
        setPreviewBitmap(result.bitmap)
        closeModule()
    }

    fun onDiscardFlagChanged(
        flag: Boolean
    )
    {
        // The flag passed by the module decides whether a discard dialog is shown first.
        requestClose(flag)
    }

    fun onProcessError(
        error: Throwable?
    )
    {
        // Errors close the module without touching the image or the history.
        EditorEventLogger.logError(lastModuleName)
        closeModule()
    }

    fun onModuleNameSelected(
        name: String
    )
    {
        openSubscription(name)
    }

    fun onFailureFlagChanged(flag: Boolean?)
    {
        // Only true finishes the editor; false and null are ignored.
        when(flag)
        {
            true -> showErrorAndFinish()
            else -> {
            }
        }
    }

    // DripFragment

    fun onRetouchResult(
        result: DripFragmentResultData
    )
    {
        EditorEventLogger.logApplied(lastModuleName)
        setPreviewBitmap(result.bitmap)
        closeModule()
    }

    fun onRequestClose(
        flag: Boolean, closeAction: () -> Unit
    )
    {
        requestClose(flag, closeAction)
    }

    fun onFilterError(
        error: Throwable
    )
    {
        EditorEventLogger.logError(lastModuleName)
        closeModule()
    }

    fun onModuleNameChanged(
        name: String
    )
    {
        openSubscription(name)
    }

    // PortraitSegmentationFragment

    fun onTextResult(
        result: PortraitFragmentResultData
    )
    {
        EditorEventLogger.logApplied(lastModuleName)
        setPreviewBitmap(result.getBitmap())
        closeModule()
    }

    fun onLoadingToggled(
        flag: Boolean
    )
    {
        requestClose(flag)
    }

    fun onFitError(
        error: Throwable
    )
    {
        EditorEventLogger.logError(lastModuleName)
        closeModule()
    }

    // ImageCropFragment

    fun onCropResult(
        result: CroppedBitmapData
    )
    {
        EditorEventLogger.logApplied(lastModuleName)
        setPreviewBitmap(result.croppedBitmap)
        closeModule()
    }

    private fun onCropDismissed(
    )
    {
        EditorEventLogger.logCanceled(lastModuleName)
        closeModule()
    }

    fun onCropCancelled(
    )
    {
        EditorEventLogger.logCanceled(lastModuleName)
        closeModule()
    }

    // TextEditorFragment

    fun onTextEditorResult(
        result: TextEditorResultData
    )
    {
        EditorEventLogger.logApplied(lastModuleName)
        setPreviewBitmap(result.bitmap)
        closeModule()
    }

    fun onTextEditorLoading(
        flag: Boolean
    )
    {
        requestClose(flag)
    }

    fun onTextEditorRequested(
    )
    {
        openSubscription("texteditorlib")
    }


    fun onTextEditorCancelled(
    )
    {
        // Keeps the text editor open; exitModule only drops the ad and banner state.
        exitModule()
    }

    // ImageFxFragment

    fun onImageFxResult(
        result: ImageFxResult
    )
    {
        EditorEventLogger.logApplied(lastModuleName)
        setPreviewBitmap(result.bitmap)
        closeModule()
    }

    fun onImageFxLoading(
        flag: Boolean
    )
    {
        requestClose(flag)
    }

    fun onImageFxSubscribe(
        name: String
    )
    {
        openSubscription(name)
    }

    // ImageFitFragment

    fun onFitResult(
        result: ImageBackgroundResultData
    )
    {
        EditorEventLogger.logApplied(lastModuleName)
        setPreviewBitmap(result.bitmap)
        closeModule()
    }

    fun onFitLoading(
        flag: Boolean
    )
    {
        requestClose(flag)
    }

    fun onFitSubscribe(
        name: String
    )
    {
        openSubscription(name)
    }

    // MirrorFragment

    fun onMirrorResult(
        result: MirrorResultData
    )
    {
        EditorEventLogger.logApplied(lastModuleName)
        setPreviewBitmap(result.bitmap)
        closeModule()
    }

    fun onMirrorLoading(
        flag: Boolean
    )
    {
        requestClose(flag)
    }

    // ImageStickerFragment

    fun onStickerBitmap(
        bitmap: Bitmap?
    )
    {
        EditorEventLogger.logApplied(lastModuleName)
        setPreviewBitmap(bitmap)
        closeModule()
    }

    fun onStickerLoading(
        flag : Boolean
    )
    {
        requestClose(flag)
    }

    fun onStickerCancelled(
    )
    {
        // Like the text editor case, the sticker module stays open and only the ad and banner
        // state change.
        exitModule()
    }

    // ImageTransformFragment

    fun onTransformBitmap(
        bitmap: Bitmap?
    )
    {
        EditorEventLogger.logApplied(lastModuleName)
        setPreviewBitmap(bitmap)
        closeModule()
    }

    fun onTransformLoading(
        flag : Boolean
    )
    {
        requestClose(flag)
    }

    // ImageFilterFragment

    fun onFilterResult(
        result: FilterFragmentResultData
    )
    {
        EditorEventLogger.logApplied(lastModuleName)
        setPreviewBitmap(result.bitmap)
        closeModule()
    }

    fun onFilterLoading(
        flag : Boolean
    )
    {
        requestClose(flag)
    }

    fun onFilterFailed(
        error: Throwable
    )
    {
        EditorEventLogger.logError(lastModuleName)
        closeModule()
    }

    fun onFilterSubscribe(
        name: String
    )
    {
        openSubscription(name)
    }

    // SketchEditFragment

    fun onSketchResult(
        result: SketchEditFragmentResultData
    )
    {
        // The result's bitmap is the photo the sketch was drawn from; the sketch is the saved file.
        EditorEventLogger.logApplied(lastModuleName)
        // decodeFile returns null for a missing or unreadable file; setPreviewBitmap then records
        // nothing and the module still closes.
        setPreviewBitmap(BitmapFactory.decodeFile(result.bitmapSavedPath))
        closeModule()
    }

    fun onSketchClosed(
    )
    {
        // The submit action closes without a dialog.
        requestClose(false)
    }

    fun onSketchSubscribe(
    )
    {
        openSubscription("SKETCH")
    }

    // ImageShareFragment

    fun onShareDone(
    )
    {
        // Back from the share module only closes it and returns to editing.
        closeModule()
    }

    fun onShareFinished(
        shareFragment: ImageShareFragment
    )
    {
        // Home from the share module ends the editing session: the history cache is released and
        // the activity is finished.
        HistoryCache.release()

        try {
            val settings = PreferenceManager.getDefaultSharedPreferences(shareFragment.activity)
            val processModuleResult = settings.getBoolean(ImageShareActivity.showProScreenKey, true)
            val savedTimes = settings.getInt("is_first_save", 0)
            // The is_first_save counter goes from 0 to 1 only when the stored showProScreenKey
            // flag is true (true if unset), no save has been counted yet, and the user is not
            // premium. A later finish finds 1 and writes nothing.
            if (processModuleResult && savedTimes == 0 && !PromoUtils.isPremium(shareFragment.activity)) {
                val editor = settings.edit()
                editor.putInt("is_first_save", 1)
                editor.apply()
            }
        } catch (e: Exception) {
            // A preferences failure is only logged, so the activity is still finished below.
            Log.e("ImageShareFragment", "error", e)
        }

        shareFragment.activity?.finish()
    }
}
