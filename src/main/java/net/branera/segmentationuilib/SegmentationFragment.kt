/*
 * Runs an image editor screen: a bitmap given through setBitmap is shown in a segmentation view
 * and restyled with spiral, background, motion, blur and outline controls. onCreate restores state
 * from the instance bundle or from deep-link arguments, and onViewCreated binds the controller
 * listeners. onActivityCreated, which runs after onViewCreated, builds three view models that
 * share one repository, attaches LiveData and Rx observers, and then asks the main view model to
 * save a mask for the bitmap. Selections go from the controller views into the spiral and
 * background view models, come back through LiveData to the segmentation view and toolbar binding,
 * and a rewarded ad can unlock premium items. Export and back handling report to the host only
 * through the callbacks set by the setters at the bottom.
 */
package net.branera.segmentationuilib

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import analytics.EditState
import analytics.EditStateLogger

import segmentation.CategoryViewState as BackgroundCategoryViewState
import segmentation.SegmentationViewModel as BackgroundViewModel
import segmentation.SegmentationViewModelFactory as BackgroundViewModelFactory
import segmentation.ImageBackgroundViewState as BackgroundViewState

import app.backgrounditem.BackgroundItemHolder as BackgroundLoadEvent
import app.backgrounditem.BackgroundItemState as BackgroundSelectedEvent

import app.background3.BackgroundItemViewState

import imagesaver.BitmapSaver

import com.google.android.gms.ads.AdError

import crop.CroppedBitmapData

import net.branera.croppylib.ImageCropFragment

import app.databinding2.SegmentationLayoutBinding

import extensions.disposeSafely
import extensions.visible

import app.image.ImageDecoder
import imageloader.ImageIntentLoader

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import net.branera.adlib.AdEventListener
import net.branera.adlib.AdRewarded
import net.branera.adlib.AdRewardedFactory
import net.branera.adlib.BannerHelper
import net.branera.adlib.RewardedAdListener
import net.branera.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import net.branera.croppylib.data.CropRequest
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.android_core.bitmapsaver.ImageFileExtension
import net.branera.segmentationuilib.util.onboarding.OnBoardType
import net.branera.imagedriplib.view.main.model.Origin

import app.resources4.PromoUtils

import app.billing.Resource

import app.segmentation3.SegmentationResult

import app.editor.res.SegmentationFragmentInitialViewState
import app.editor.res.SegmentationFragmentResultData
import app.editor.res.SegmentationSaveViewState
import app.editor.res.SegmentationToolbarTitleViewState
import app.editor.res.SegmentationViewModel as SegmentationViewModelCr
import app.editor.res.ToolbarViewState

import viewmodel.SegmentationViewModel
import viewmodel.SegmentationViewModelFactory
import viewmodel.CategoryViewState
import viewmodel.ImageSpiralViewState

import spiralevent.ShapeColorEvent
import events.SpiralItemUpdate
import events.SpiralSettings

import app.spiral.SpiralItemViewState

/** Fragment that edits a segmented image with spiral, background, motion and blur effects. */
class SegmentationFragment : Fragment() {
    /**
     * Baseline built from an empty deep link. equalsExceptType compares savedState against it to
     * decide whether the user changed anything before leaving.
     */
    private var defaultSavedState: SegmentationFragmentSavedState? = null
    /**
     * Non-null while a crop flow is open or pending. It is restored from the fragment manager
     * after recreation and cleared when the crop ends.
     */
    private var cropFragment: ImageCropFragment? = null
    /**
     * Set once export finishes or fails, or once cancel finds nothing changed. While it is true,
     * the back key listener returns false and the key event goes on to the activity.
     */
    private var loadingDone = false
    private var rewardedAd: AdRewarded? = null
    /**
     * Elapsed-realtime timestamp of the last reward click. Clicks less than 400 ms apart are
     * dropped.
     */
    private var lastClickTime: Long = 0
    /**
     * Holds "spiral" or "spiral_bg", depending on which selection came last. It decides whether a
     * reward unlocks spiralId or backgroundId.
     */
    private var lastSegmentationKind: String? = null
    private var bannerAd: BannerHelper? = null
    /**
     * Source image. The host sets it through setBitmap before the view exists, and after
     * recreation it is decoded again from picturePath.
     */
    private var bitmap: Bitmap? = null
    private var resultCallback: ((SegmentationFragmentResultData) -> Unit)? = null
    private var backPressCallback: ((String) -> Unit)? = null
    private var errorCallback: ((Throwable?) -> Unit)? = null
    private var saveCallback: ((Boolean) -> Unit)? = null
    private lateinit var binding: SegmentationLayoutBinding
    /**
     * Path of the JPG copy written by saveOriginalBitmap on first creation. It is saved in the
     * instance bundle so the bitmap can be rebuilt after recreation.
     */
    private var picturePath: String? = null

    private val disposables =
        CompositeDisposable()
    /**
     * Shared by saveOriginalBitmap and observeResultBitmap. The latter disposes it before
     * subscribing again, and onDestroy disposes it too.
     */
    private var loadDisposable: Disposable? = null
    private var bitmapSaver: BitmapSaver? = null
    private var tabConfig: SegmentationTabConfig = SegmentationTabConfig.createDefault()
    /**
     * Posts the delayed attach and detach of the key listener. onDestroy clears its pending posts.
     */
    private val handler = Handler()
    private var savedState = SegmentationFragmentSavedState.createDefault()

    /**
     * Timestamp-based key for the mask file. It is persisted in the instance bundle, so a
     * recreated fragment keeps the same key and does not make a new one.
     */
    private var maskBitmapFileKey = "mask_" + System.currentTimeMillis()

    /**
     * The current ids are overwritten on every spiral or background selection. The last* ids are
     * copied from them only when a reward's custom event fires, so a premium item counts as
     * unlocked only while it is the one that was rewarded.
     */
    private var backgroundId = "-5"
    private var spiralId = "-5"
    private var lastBackgroundId = "-5"
    private var lastSpiralId = "-5"
    private var viewModel: SegmentationViewModelCr? = null
    private lateinit var spiralViewModel: SegmentationViewModel
    private lateinit var backgroundViewModel: BackgroundViewModel
    private lateinit var intentImageLoader: ImageIntentLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance bundle wins over the deep-link arguments. A bundle without the parcelable
        // falls back to the default state, not to the deep link.
        savedState = if (savedInstanceState != null) {
            savedInstanceState.getParcelable<SegmentationFragmentSavedState>(KEY_FRAGMENT_SAVED_STATE)
                ?: SegmentationFragmentSavedState.createDefault()
        } else {
            // newInstance always stores a deep-link parcelable, but a missing one still falls back
            // to empty deep-link data.
            val deepLinkData =
                arguments?.getParcelable<DeepLinkResult.SegmentationDeepLinkData>(KEY_BUNDLE_DEEPLINK)
                    ?: DeepLinkResult.SegmentationDeepLinkData()
            SegmentationFragmentSavedState.fromDeepLink(deepLinkData)
        }
        defaultSavedState =
            SegmentationFragmentSavedState.fromDeepLink(
                DeepLinkResult.SegmentationDeepLinkData()
            )
        // Reads the tab config from the arguments with a nullable cast, so an absent entry gives
        // the default config.
        tabConfig =
            (arguments?.getSerializable(KEY_BUNDLE_SEGMENTATION_TAB_CONFIG) as SegmentationTabConfig?)
                ?: SegmentationTabConfig.createDefault()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's context, not the passed inflater, and does not attach to
        // the container.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_segmentation,
            container,
            false
        )
        // Chooses the starting tab from savedState before any listener is attached, so this first
        // selection does not go through onSegmentationTypeChanged.
        binding.segmentationControllerView.setupInitialSegmentationTab(savedState.segmentationType)
        // The root must be focusable and focused to receive the back key events handled in
        // attachKeyListener. The listener itself is attached 300 ms later.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        attachKeyListenerDelayed()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            // Reuses the mask key from before recreation so the mask saved by loadInitialBitmap
            // goes to the same file key.
            savedInstanceState.getString(KEY_MASK_BITMAP_FILE_KEY)?.let {
                maskBitmapFileKey = it
            }
            // A crop fragment saved in onSaveInstanceState is fetched back. Its listeners are
            // method references to the old instance and are not persisted, so startCrop rewires
            // them. Because cropFragment is already set, startCrop creates no new fragment and
            // does not call setBitmap.
            activity?.supportFragmentManager?.getFragment(
                savedInstanceState,
                KEY_IMAGE_CROP_FRAGMENT
            )?.let {
                cropFragment = it as ImageCropFragment
                startCrop(ImageDecoder.decodeOrientedFile(savedState.customBgCroppedPath, 1200))
            }
        }

        val context = requireContext()
        // The loader reports a picked gallery image through onImageFromIntent, which starts
        // cropping. onActivityResult feeds it the result intent.
        intentImageLoader = ImageIntentLoader(context).also { loader ->
            loader.setListener {
                onImageFromIntent()
            }
        }

        // The order matters. The lateinit view models must exist before the configuration and
        // observe steps read them. The repository's result stream is subscribed before
        // loadInitialBitmap asks for the mask to be saved.
        initViewModels()
        applySpiralConfiguration()
        setupBackgroundSelection()

        observeSpiralViewModel()
        observeBackgroundViewModel()
        observeSegmentationState()
        loadInitialBitmap()

        // Created after loadInitialBitmap and before saveOriginalBitmap, which returns early when
        // no saver exists.
        activity?.let { activity ->
            bitmapSaver = BitmapSaver(activity.applicationContext)
        }

        // Only on first creation. After recreation, picturePath already comes from the bundle in
        // onViewCreated.
        if (savedInstanceState == null)
            saveOriginalBitmap()

        initBannerAd()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the gallery request, with RESULT_OK and non-null data, reaches the loader. Any
        // other result is ignored.
        if (requestCode == REQUEST_CODE_GALLERY_IMAGE && resultCode == Activity.RESULT_OK && data != null)
            intentImageLoader.handleIntent(data)
    }

    override fun onDestroy() {
        // Dismisses the ad and disposes every subscription. It also drops pending handler posts so
        // the key listener is not attached after destruction.
        rewardedAd?.dismiss()
        disposables.disposeSafely()
        loadDisposable.disposeSafely()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // While hidden, the key listener is removed (after the same 300 ms delay). When shown
        // again, focus is taken back so back presses reach this fragment.
        if (hidden) {
            removeKeyListenerDelayed()
        } else {
            binding.root.isFocusableInTouchMode = true
            binding.root.requestFocus()
            attachKeyListenerDelayed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_PICTURE_PATH, picturePath)
        outState.putString(KEY_MASK_BITMAP_FILE_KEY, maskBitmapFileKey)
        outState.putParcelable(KEY_FRAGMENT_SAVED_STATE, savedState)
        // putFragment accepts only a fragment that is currently in the fragment manager, so a crop
        // fragment that was created but never added is not saved.
        cropFragment?.let {
            if (it.isAdded) activity?.supportFragmentManager?.putFragment(
                outState,
                KEY_IMAGE_CROP_FRAGMENT,
                it
            )
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with no save resource (so nothing shows as loading), a title for the restored
        // type, and an empty segmentation config. renderMaskState replaces that config once a mask
        // result arrives.
        binding.apply {
            uiState = SegmentationSaveViewState(null)
            setViewState(SegmentationToolbarTitleViewState(savedState.segmentationType))
            setSegmentationViewConfig(SegmentationConfig.EMPTY)
        }

        if (savedInstanceState != null) {
            // Decodes the saved JPG copy. This runs before onActivityCreated, so loadInitialBitmap
            // sees the restored bitmap and not null.
            picturePath = savedInstanceState.getString(KEY_PICTURE_PATH)
            if (!picturePath.isNullOrEmpty()) {
                bitmap = BitmapFactory.decodeFile(picturePath)
            }
        }
        // Wires the listeners before applyInitialViewState and applyBitmapState push the restored
        // state into the controller and segmentation views.
        setupSegmentationTypeListeners()
        setupSpiralListeners()
        setupBackgroundListeners()
        setupMotionListeners()
        setupBlurListeners()
        setupOutlineListeners()

        applyInitialViewState()
        applyBitmapState()

        // While the user touches the segmentation view, the current controller panel is hidden. It
        // is shown again on IDLE.
        disposables.add(
            binding.segmentationView.touchingObservable
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state -> onTouchingStateChanged(state) }
        )

        binding.cardView.setOnClickListener {
            onExportClick(it)
        }
        binding.cardViewPro.promoProLayout.setOnClickListener {
            onExportAltClick()
        }
        binding.cardViewPro.promoProContainer.setOnClickListener {
            onExportAltClick()
        }

        // The rewarded ad is bound to the reward container inside the pro card. Its listener is
        // set only in onRewardedAdClick.
        rewardedAd = AdRewardedFactory.create(requireActivity(), binding.cardViewPro.rewardContainer)
        binding.cardViewPro.rewardLayout.setOnClickListener {
            onRewardedAdClick()
        }

        binding.bannerSegmentationBack.setOnClickListener {
            onCancelClick()
        }
    }

    /**
     * Export is refused while the toolbar state bound as colorModel reports the selected item as
     * locked. That state is fed by the lock flag that onSpiralSelected and onBackgroundSelected
     * pass to the main view model.
     */
    private fun onExportClick(view: View) {
        val isItemLocked = binding.colorModel?.isLocked(view.context) == true
        if (isItemLocked) {
            return
        }

        logCurrentEditState()
        observeResultBitmap()
    }

    private fun onExportAltClick() {
        // Hands the selected item id to the host, or an empty string when there is no toolbar
        // state or id.
        backPressCallback?.invoke(binding.colorModel?.selectedItemId.orEmpty())
    }

    /**
     * Tells the host through saveCallback whether edits exist. With no changes, loadingDone is
     * also set so a later back key is passed through.
     */
    private fun onCancelClick() {
        rewardedAd?.dismiss()
        when {
            savedState.equalsExceptType(defaultSavedState).not() -> saveCallback?.invoke(true)
            else -> {
                loadingDone = true
                saveCallback?.invoke(false)
            }
        }
    }

    /**
     * Flow: drop clicks less than 400 ms apart, and return if an ad is already loaded or showing.
     * Otherwise show the spinner, capture which item the reward targets, and install a listener.
     * When the loaded ad fires its custom event, the current ids are copied into last*, the
     * overlay is hidden, and the captured item is selected unlocked. Example: clicks at 1000 ms
     * and 1300 ms give a difference of 300, so the second click returns at once.
     */
    private fun onRewardedAdClick() {
        synchronized(spiralId) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) {
                return
            }
            lastClickTime = SystemClock.elapsedRealtime()
            if (rewardedAd?.isLoaded == true || rewardedAd?.isShowing == true) {
                return
            }
            updateLoadingVisibility(true)
            // Captured at click time. A selection made while the ad is showing does not change
            // which id is unlocked.
            val selectedId = if (lastSegmentationKind == "spiral") spiralId else backgroundId

            rewardedAd?.setListener(object : RewardedAdListener() {
                override fun onAdShown() {
                    Toast.makeText(requireContext(), R.string.reward_not_ready, Toast.LENGTH_SHORT).show()
                    updateLoadingVisibility(false)
                }

                override fun onAdDismissed() {
                    updateLoadingVisibility(false)
                }

                override fun onAdLoaded(ad: AdRewarded?) {
                    ad?.showAd(
                        object : AdEventListener() {
                            override fun onAdClicked() {
                                onAdDismissed()
                            }

                            override fun onAdDismissed() {
                                updateLoadingVisibility(false)
                            }

                            override fun onAdFailedToLoad(error: AdError) {
                                onAdDismissed()
                            }

                            override fun onAdShown() {
                                Toast.makeText(requireContext(), R.string.reward_not_ready, Toast.LENGTH_SHORT)
                                    .show()
                                updateLoadingVisibility(false)
                            }

                            // Both last* ids are copied, not just the one for
                            // lastSegmentationKind. This keeps the later lock checks in
                            // onSpiralSelected and onBackgroundSelected false for both current
                            // items.
                            override fun onCustomEvent(type: String, data: String) {
                                lastSpiralId = spiralId
                                lastBackgroundId = backgroundId
                                resetLoadingOverlay()
                                viewModel?.selectItem(selectedId, false)
                            }
                        }, selectedId, selectedId
                    )
                }
            })
        }
    }

    fun resetSegmentationView() {
        binding.segmentationControllerView.resetSelectionViews()
    }

    /**
     * Takes a snapshot of the current spiral, background, motion, blur and saturation settings for
     * EditStateLogger. onExportClick calls it before the result bitmap is requested.
     */
    fun logCurrentEditState() {
        val state = EditState(
            spiralViewModel.selectedShapeId,
            backgroundViewModel.getSelectedBackgroundId(),
            binding.segmentationControllerView.motionControllerView.currentMotionDensity,
            binding.segmentationControllerView.motionControllerView.currentMotionAlpha,
            binding.segmentationControllerView.blurControllerView.currentBlurLevel,
            binding.segmentationControllerView.spiralSelectionView.currentSpiralSaturation,
            binding.segmentationControllerView.backgroundSelectionView.currentBackgroundSaturation
        )
        EditStateLogger.log(state)
    }

    private fun setupSegmentationTypeListeners() {
        binding.segmentationControllerView.currentSegmentationTypeChangeListener = ::onSegmentationTypeChanged
        binding.segmentationControllerView.currentSegmentationTypeReselectListener = ::onSegmentationTypeReselected
    }

    fun setupSpiralListeners() {
        binding.segmentationControllerView.spiralSelectionView.run {
            addItemClickedListener(::onSpiralItemSelected)
            hueProgressListener = ::onSpiralHueChanged
            spiralSaturationProgressListener = ::onSpiralSaturationChanged
        }
    }

    /**
     * Creates the crop fragment only when none exists. The request allows only the 1:1 ratio and
     * passes the bitmap only to a new fragment. Listeners are set on every call, and the fragment
     * is added to croppy_container with a back stack entry only when it is not already added;
     * closeCropFragment pops that entry.
     */
    fun startCrop(bitmap: Bitmap?) {
        if (cropFragment == null) {
            cropFragment = ImageCropFragment.newInstance(
                CropRequest(
                    autoZoomEnable = true,
                    allowedAspectRatioList = AspectRatio.values().filter {
                        it == AspectRatio.ASPECT_INS_1_1
                    },
                    useShapePreview = false,
                    aspectRatioEnabled = true
                )
            )
            cropFragment?.setBitmap(bitmap)
        }
        cropFragment?.run {
            setCropListener(::onCropResult)
            setCropDismissedListener(::onCropDismissed)
            setCropClosedListener(::onCropClosed)
        }
        cropFragment?.run {
            if (!isAdded) {
                this@SegmentationFragment.requireActivity().supportFragmentManager.beginTransaction()
                    .add(R.id.croppy_container, this)
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    private fun onCropResult(result: CroppedBitmapData) {
        // The cropped file path is kept in savedState, so a restore can decode it again. The view
        // model receives the cropped bitmap, if there is one, after the crop fragment is popped.
        savedState.customBgCroppedPath = result.savedCachePath
        closeCropFragment()
        result.croppedBitmap?.let { backgroundViewModel.setCustomBitmap(it) }
        cropFragment = null
    }

    private fun onCropDismissed() {
        closeCropFragment()
        cropFragment = null
    }

    private fun onCropClosed() {
        closeCropFragment()
        cropFragment = null
    }

    /**
     * Pops the crop fragment's back stack entry and swallows any exception from the pop. Focus
     * goes back to the root in every case, so the back key listener keeps receiving events.
     */
    fun closeCropFragment() {
        try {
            activity?.supportFragmentManager?.popBackStack()
        } catch (t: Exception) {
            // ignored
        }
        binding.root.run {
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    fun setupBackgroundListeners() {
        binding.segmentationControllerView.backgroundSelectionView.run {
            addItemClickedListener(::handleBackgroundItemSelected)
            backgroundSaturationProgressListener = ::onBitmapSaturationChanged
        }
    }

    fun setupMotionListeners() {
        binding.segmentationControllerView.motionControllerView.run {
            setDensityProgressListener(::onMotionDensityChanged)
            setAlphaProgressListener(::onMotionAlphaChanged)
        }
    }

    fun setupBlurListeners() {
        binding.segmentationControllerView.blurControllerView.blurProgressListener = ::onBlurProgressChanged
        // A null hasBlur counts as no blur.
        if (savedState.hasBlur == true) {
            binding.segmentationControllerView.blurControllerView.setInitialBlurLevel()
        }
    }

    fun setupOutlineListeners() {
        // Only the draw data is forwarded; the first listener argument is ignored.
        binding.segmentationControllerView.outlineEditView.outlineDrawDataChangedListener = { _, data ->
            binding.segmentationView.setOutlineDrawData(data)
        }
    }

    /**
     * Pushes the tab config and restored segmentation type into the controller view. This runs
     * after the type listeners are set.
     */
    fun applyInitialViewState() {
        binding.segmentationControllerView.setInitialViewState(
            SegmentationFragmentInitialViewState(
                tabConfig,
                savedState.segmentationType
            )
        )
    }

    fun applyBitmapState() {
        // The bitmap may still be null here. loadInitialBitmap reports that case later through
        // errorCallback.
        binding.segmentationView.setBitmap(bitmap)
        binding.segmentationView.setMotionState(savedState)
        // Saturation changes made in the segmentation view flow back to the background selection
        // view through onBackgroundSaturationChanged.
        binding.segmentationView.setBackgroundSaturationChangeListener(::onBackgroundSaturationChanged)
    }

    private fun observeBackgroundViewModel() {
        val backgroundModel = backgroundViewModel
        backgroundModel.viewStateLiveData.observe(viewLifecycleOwner, Observer(::renderBackgroundState))
        backgroundModel.backgroundLiveData.observe(viewLifecycleOwner, Observer(::renderBackgroundSelection))
        backgroundModel.selectedEventLiveData.observe(viewLifecycleOwner, Observer(::onBackgroundSelected))
        backgroundModel.eventLiveData.observe(viewLifecycleOwner, Observer(::onBackgroundLoaded))
        // A true value opens the gallery picker, and the view model is passed along so the flag
        // can be cleared after launch.
        backgroundModel.loadingLiveData.observe(viewLifecycleOwner, Observer { shouldPick ->
            onPickImageRequested(shouldPick, backgroundModel)
        })
    }

    fun observeSpiralViewModel() {
        val spiralModel = spiralViewModel
        spiralModel.spiralStateLiveData
            .observe(viewLifecycleOwner, Observer(::renderSpiralSelection))
        spiralModel.uiStateLiveData
            .observe(viewLifecycleOwner, Observer(::renderSpiralState))
        spiralModel.selectionStateLiveData
            .observe(viewLifecycleOwner, Observer(::onSpiralSelected))
        spiralModel.focusStateLiveData
            .observe(viewLifecycleOwner, Observer(::onShapeLoaded))
        spiralModel.colorStateLiveData
            .observe(viewLifecycleOwner, Observer(::onShapeColorChanged))
    }

    private fun observeSegmentationState() {
        // Needs initViewModels to have set viewModel. The mask results from the repository stream
        // are rendered on the main thread.
        viewModel!!.getToolbarState().observe(viewLifecycleOwner, Observer(::renderSegmentationState))
        disposables.add(
            viewModel!!.getRepository().resultStream
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { maskResult -> renderMaskState(maskResult) }
        )
    }

    /**
     * Disposes any earlier load and binds a loading resource, which also makes the spiral and
     * background item handlers ignore taps. Pending bindings are executed at once so the loading
     * UI shows before the computation-thread subscription starts.
     */
    private fun observeResultBitmap() {
        loadDisposable.disposeSafely()
        binding.uiState = SegmentationSaveViewState(Resource.loading(null))
        binding.executePendingBindings()
        binding.layoutMainLoading.visible()
        loadDisposable = binding.segmentationView.resultBitmapObservable
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSegmentationResult, ::onSegmentationError)
    }

    private fun saveOriginalBitmap() {
        // Without a saver (no activity when the saver was created) nothing is saved. Failures are
        // ignored, and picturePath stays null in that case.
        val saver = bitmapSaver ?: return
        loadDisposable = saver.save(bitmap, ImageFileExtension.JPG)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result.isSuccess) {
                    picturePath = result.data?.savedPath
                }
            }, { })
    }

    /**
     * All three view models are scoped to this fragment. Spiral and background share the main
     * model's repository and take savedState at creation; on recreation ViewModelProvider returns
     * the existing instances and does not use the factory.
     */
    private fun initViewModels() {
        // Without an activity, no view model is created.
        val layoutActivity = activity ?: return

        run {
            val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(layoutActivity.application)
            val segmentationViewModel = ViewModelProvider(this, factory).get(SegmentationViewModelCr::class.java)
            segmentationViewModel.segmentationType = savedState.segmentationType
            viewModel = segmentationViewModel
        }
        run {
            val factory = SegmentationViewModelFactory(viewModel!!.getRepository(), savedState, layoutActivity.application)
            spiralViewModel = ViewModelProvider(this, factory).get(SegmentationViewModel::class.java)
        }
        run {
            val factory = BackgroundViewModelFactory(viewModel!!.getRepository(), savedState, layoutActivity.application)
            backgroundViewModel = ViewModelProvider(this, factory).get(BackgroundViewModel::class.java)
        }
    }

    fun applySpiralConfiguration() {
        binding.segmentationControllerView.spiralSelectionView.setItemViewConfiguration(
            spiralViewModel.selectionConfig
        )
    }

    private fun setupBackgroundSelection() {
        binding.segmentationControllerView.backgroundSelectionView.setItemViewConfiguration(
            backgroundViewModel.selection
        )
    }

    private fun initBannerAd() {
        // The banner is created only for non-pro users, and only when the activity is attached.
        if (!PromoUtils.isPro(context)) {
            activity?.let { activity ->
                bannerAd = BannerHelper(
                    activity as AppCompatActivity,
                    R.id.bannerSegmentationAd
                )
            }
        }
    }

    private fun loadInitialBitmap() {
        // A null or recycled bitmap ends loading at once and reports an IllegalArgumentException.
        // Otherwise the main view model saves a mask for the bitmap under maskBitmapFileKey.
        if (bitmap == null || bitmap?.isRecycled == true) {
            loadingDone = true
            errorCallback?.invoke(IllegalArgumentException("Given bitmap is null!!"))
        } else {
            viewModel?.saveMaskBitmap(bitmap!!, maskBitmapFileKey)
        }
    }

    private fun attachKeyListenerDelayed() {
        handler.postDelayed(Runnable { attachKeyListener(this@SegmentationFragment) }, 300)
    }

    private fun removeKeyListenerDelayed() {
        handler.postDelayed(Runnable { clearKeyListener(this@SegmentationFragment) }, 300)
    }

    /**
     * Back ACTION_DOWN is handled in priority order: close an added crop fragment, else collapse
     * an expanded controller, else try to exit. On exit, loadingDone or an unchanged state returns
     * false so the activity handles back; the unchanged case first reports saveCallback(false). A
     * changed state reports saveCallback(true) and consumes the key. Other keys, and ACTION_UP,
     * return false.
     */
    private fun attachKeyListener(theFragment: SegmentationFragment) {
        theFragment.binding.root.setOnKeyListener { _, keyCode, event ->
            var sent = false
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                val isCropVisible =
                    theFragment.cropFragment != null && theFragment.cropFragment!!.isAdded

                if (isCropVisible) {
                    theFragment.closeCropFragment()
                    theFragment.cropFragment = null
                } else if (theFragment.binding.segmentationControllerView.isControllerExpanded()) {
                    theFragment.binding.segmentationControllerView.collapse()
                } else {
                    if (theFragment.loadingDone) {
                        return@setOnKeyListener false
                    } else {

                        if (theFragment.savedState.equalsExceptType(theFragment.defaultSavedState)) {
                            theFragment.saveCallback?.invoke(false)
                            return@setOnKeyListener false
                        }
                        theFragment.saveCallback?.invoke(true)
                    }
                }
                sent = true
            }
            sent
        }
    }

    private fun clearKeyListener(theFragment: SegmentationFragment) {
        theFragment.binding.root.setOnKeyListener(null)
    }

    private fun onTouchingStateChanged(state: SegmentationViewTouchingState) = when (state) {
        SegmentationViewTouchingState.TOUCH -> binding.segmentationControllerView.hideCurrentView()
        SegmentationViewTouchingState.IDLE -> binding.segmentationControllerView.showCurrentView()
    }

    private fun renderBackgroundState(state: BackgroundViewState?) {
        // Expects a non-null state from the LiveData; the !! throws on a null emission. The other
        // render methods follow the same pattern.
        binding.segmentationControllerView.backgroundSelectionView.setBackgroundViewState(state!!)
    }

    private fun renderBackgroundSelection(state: BackgroundCategoryViewState?) {
        binding.segmentationControllerView.backgroundSelectionView.setCategoryViewState(state!!)
    }

    private fun renderSpiralSelection(state: ImageSpiralViewState?) {
        binding.segmentationControllerView.spiralSelectionView.updateSpiralViewState(state!!)
    }

    private fun renderSpiralState(state: CategoryViewState?) {
        binding.segmentationControllerView.spiralSelectionView.bindCategories(state!!)
    }

    private fun renderSegmentationState(state: ToolbarViewState?) {
        // The toolbar state is bound as colorModel. onExportClick reads its lock flag and
        // onExportAltClick reads its selected id.
        binding.colorModel = state
        binding.executePendingBindings()
    }

    private fun renderMaskState(state: SegmentationResult?) {
        binding.setSegmentationViewConfig(SegmentationConfig(state))
        binding.executePendingBindings()
        // The motion onboarding gesture appears only for a successful mask while the motion tab is
        // selected. onSegmentationTypeChanged covers the case where the tab is switched
        // afterwards.
        if (state is SegmentationResult.Success &&
            binding.segmentationControllerView.isMotionSelected()
        ) {
            binding.onBoardingGestureView.show(OnBoardType.MOTION)
        }
    }

    private fun onShapeLoaded(event: SpiralItemUpdate?) {
        // Null events are skipped. savedState.spiralId becomes null when the event has no load
        // result or shape.
        event ?: return
        binding.segmentationView.setShapeLoadResult(event.item.shapeLoadResult)
        savedState.spiralId = event.item.shapeLoadResult?.shape?.shapeId
    }

    private fun onShapeColorChanged(event: ShapeColorEvent) {
        binding.segmentationView.setShapeColorFilter(event.colorFilter)
    }

    /**
     * Any delivered resource sets loadingDone. Success reports the bitmap with a null second
     * field, and error reports its throwable. A resource that is neither success nor error
     * triggers no callback.
     */
    private fun onSegmentationResult(result: Resource<Bitmap>) {
        loadingDone = true
        if (result.isSuccess) {
            resultCallback?.invoke(SegmentationFragmentResultData(result.data, null))
        } else if (result.isError) {
            errorCallback?.invoke(result.error)
        }
    }

    private fun onSegmentationError(error: Throwable) {
        loadingDone = true
        errorCallback?.invoke(error)
    }

    /**
     * A tab switch logs the type, updates both the view model and savedState, hides any onboarding
     * and retitles the toolbar. The motion onboarding is shown again only if the view model is
     * ready.
     */
    private fun onSegmentationTypeChanged(type: SegmentationType) {
        EditStateLogger.logSegmentationType(type.toString())
        viewModel?.segmentationType = type
        savedState.segmentationType = type
        binding.segmentationView.setCurrentSegmentationType(type)
        binding.onBoardingGestureView.hide()
        binding.setViewState(SegmentationToolbarTitleViewState(type))
        binding.executePendingBindings()

        if (viewModel?.isReady == true && type == SegmentationType.MOTION) {
            binding.onBoardingGestureView.show(OnBoardType.MOTION)
        }
    }

    /**
     * Reselecting the same tab only reapplies the type to the view and state, with no logging or
     * title change.
     */
    private fun onSegmentationTypeReselected(type: SegmentationType) {
        binding.segmentationView.setCurrentSegmentationType(type)
        savedState.segmentationType = type
    }

    /**
     * The direction is from segmentation view to selection view. onBitmapSaturationChanged carries
     * the opposite direction.
     */
    private fun onBackgroundSaturationChanged(value: Float) {
        binding.segmentationControllerView.backgroundSelectionView.setSaturation(value)
    }

    private fun onSpiralSaturationChanged(value: Float) {
        binding.segmentationView.setSpiralSaturation(value)
    }

    private fun onBitmapSaturationChanged(value: Float) {
        binding.segmentationView.setBackgroundSaturation(value)
    }

    private fun onSpiralHueChanged(value: Int) {
        spiralViewModel.updateHue(value)
    }

    private fun onMotionDensityChanged(value: Int) {
        binding.segmentationView.setMotionDensity(value)
    }

    private fun onMotionAlphaChanged(value: Int) {
        binding.segmentationView.setMotionAlpha(value)
    }

    private fun onBlurProgressChanged(value: Int) {
        binding.segmentationView.setBlurLevel(value, false)
    }

    /**
     * Records the spiral as the last kind and id, then computes the lock from both the background
     * and spiral conditions. The overlay is hidden when nothing is locked, and the id is passed to
     * the main view model together with the lock flag.
     */
    private fun onSpiralSelected(event: SpiralSettings?) {
        binding.segmentationControllerView.spiralSelectionView.onSelectedSpiralItemChanged(event!!)
        lastSegmentationKind = "spiral"
        spiralId = event.itemId
        // Locked while a premium item differs from the one unlocked by the last reward.
        val isItemLocked =
            (backgroundViewModel.isSelectedBackgroundNew() && lastBackgroundId != backgroundId) ||
                (spiralViewModel.isPremiumSelected() && lastSpiralId != spiralId)
        if (!isItemLocked) {
            resetLoadingOverlay()
        }
        viewModel?.selectItem(event.itemId, isItemLocked)
    }

    private fun onSpiralItemSelected(position: Int, itemViewState: SpiralItemViewState) {
        // Ignored while an export is loading.
        if (binding.uiState?.resultResource?.isLoading == true) {
            return
        }
        EditStateLogger.logSpiral(itemViewState.shapeDataModel.shape.shapeId.toString())
        spiralViewModel.selectItem(position, itemViewState)
    }

    private fun handleBackgroundItemSelected(position: Int, itemViewState: BackgroundItemViewState) {
        if (binding.uiState?.resultResource?.isLoading == true) {
            return
        }
        EditStateLogger.logBackground(itemViewState.backgroundDataModel.background.backgroundId.toString())
        // Choosing a background resets the blur level before the view model selects the item.
        binding.segmentationControllerView.blurControllerView.resetBlurLevel()
        backgroundViewModel.selectItem(position, itemViewState)
    }

    private fun updateLoadingVisibility(visible: Boolean) {
        // Shows exactly one of the two icons: the spinner while visible is true, the reward icon
        // otherwise.
        binding.cardViewPro.rewardIcon.visibility = if (visible) View.GONE else View.VISIBLE
        binding.cardViewPro.loadingIcon.visibility = if (!visible) View.GONE else View.VISIBLE
    }

    private fun resetLoadingOverlay() {
        // Hides the whole pro card, not just the spinner.
        binding.cardViewPro.rootCard.visibility = View.GONE
        updateLoadingVisibility(false)
    }

    private fun onImageFromIntent() {
        // Stores the path even when it is null. Only a non-null path is decoded and opened in the
        // crop fragment.
        savedState.selectedGalleryPhotoPath = intentImageLoader.path
        intentImageLoader.path?.let {
            val bitmap = ImageDecoder.decodeOrientedFile(it, 1200)
            startCrop(bitmap)
        }
    }

    /**
     * Same flow as onSpiralSelected, but it records the background kind and id. The lock check is
     * the same combined condition.
     */
    private fun onBackgroundSelected(event: BackgroundSelectedEvent?) {
        binding.segmentationControllerView.backgroundSelectionView.onSelectedBackgroundItemChanged(event!!)
        lastSegmentationKind = "spiral_bg"
        backgroundId = event.getBackgroundId3()
        // Locked while a premium item differs from the one unlocked by the last reward.
        val isItemLocked =
            (backgroundViewModel.isSelectedBackgroundNew() && lastBackgroundId != backgroundId) ||
                (spiralViewModel.isPremiumSelected() && lastSpiralId != spiralId)
        if (!isItemLocked) {
            resetLoadingOverlay()
        }
        viewModel?.selectItem(event.getBackgroundId3(), isItemLocked)
    }

    private fun onBackgroundLoaded(event: BackgroundLoadEvent) {
        binding.segmentationView.setBackgroundLoadResult(event.getItem().backgroundLoadResult)
        savedState.backgroundId = event.getItem().backgroundLoadResult?.backgroundItem?.backgroundId
        // The background onboarding appears for any load whose origin is not NONE.
        if (event.getItem().origin != Origin.NONE) {
            binding.onBoardingGestureView.show(OnBoardType.BACKGROUND)
        }
    }

    private fun onPickImageRequested(value: Boolean?, viewModel: BackgroundViewModel) {
        if (value == true) {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
            }
            startActivityForResult(intent, REQUEST_CODE_GALLERY_IMAGE)
            // Clears the flag after launching the picker. Otherwise the LiveData would still hold
            // true and reopen the picker when the view is observed again.
            viewModel.clearLoading()
        }
    }

    /**
     * Must be called before the view is created. The bitmap itself is not persisted; only its
     * saved JPG path survives recreation.
     */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun setSaveCallback(value: ((Boolean) -> Unit)?) {
        saveCallback = value
    }

    fun setResultCallback(value: ((SegmentationFragmentResultData) -> Unit)?) {
        resultCallback = value
    }

    fun setBackPressCallback(value: ((String) -> Unit)?) {
        backPressCallback = value
    }

    fun setErrorCallback(value: ((Throwable?) -> Unit)?) {
        errorCallback = value
    }

    companion object {
        private const val REQUEST_CODE_GALLERY_IMAGE = 1967
        private const val KEY_FRAGMENT_SAVED_STATE = "KEY_FRAGMENT_SAVED_STATE"
        private const val KEY_BUNDLE_DEEPLINK = "KEY_BUNDLE_DEEPLINK"
        private const val KEY_BUNDLE_SEGMENTATION_TAB_CONFIG = "KEY_BUNDLE_SEGMENTATION_TAB_CONFIG"
        private const val KEY_MASK_BITMAP_FILE_KEY = "KEY_MASK_BITMAP_FILE_KEY"
        private const val KEY_IMAGE_CROP_FRAGMENT = "KEY_IMAGE_CROP_FRAGMENT"
        private const val KEY_PICTURE_PATH = "KEY_PICTURE_PATH"

        /**
         * Always stores a deep-link parcelable, using empty data when none is given, together with
         * the tab config. onCreate reads both back from the arguments.
         */
        fun newInstance(
            segmentationTabConfig: SegmentationTabConfig,
            deepLinkData: DeepLinkResult.SegmentationDeepLinkData?
        ): SegmentationFragment {
            val fragment = SegmentationFragment()
            val arguments = Bundle()
            arguments.putParcelable(
                KEY_BUNDLE_DEEPLINK,
                deepLinkData ?: DeepLinkResult.SegmentationDeepLinkData()
            )
            arguments.putSerializable(KEY_BUNDLE_SEGMENTATION_TAB_CONFIG, segmentationTabConfig)
            fragment.arguments = arguments
            return fragment
        }
    }
}
