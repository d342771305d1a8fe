/*
 * Runs a drip-effect photo editor: the host hands in a bitmap, the fragment stores it as a JPG and
 * as mask input, lets the user pick a segmentation tab, a drip, a background and a color, and
 * renders the final bitmap on save. Lifecycle order matters: onCreate restores selection state,
 * onViewCreated wires views and rebuilds the bitmap from picturePath, and onActivityCreated then
 * creates the view models, starts observing and checks the bitmap. Pro items are gated by
 * comparing the current and previously rewarded ids. All results leave through host-set callbacks,
 * never through return values.
 */
package net.branera.imagedriplib

import app.billing.Resource
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import analytics.Analytics
import app.backgrounds.BackgroundEditViewModel
import app.backgrounds.BackgroundEditViewModelFactory
import app.backgrounds.BackgroundViewState
import background2.BackgroundItemViewState
import backgroundselection.BackgroundLoadViewState
import app.backgroundtab.BackgroundTabViewState
import imagesaver.BitmapSaver
import imagesaver.BitmapSaveResult
import drip.edit.DripEditViewModel
import drip.edit.DripEditViewModelFactory
import drip.edit.DripViewState
import app.drip2.DripItem
import dripselection.DripLoadViewState
import app.ui.adapter.DripSelectionState
import app.drip.analytics.DripEvents
import extensions.disposeSafely
import extensions.showToast
import extensions.visible
import drip.DripRenderEvents
import app.drip.DripFragmentResultData
import app.drip.DripViewModel
import app.drip.MaskEditData
import app.drip.DripSaveViewState
import app.drip.ToolbarTitleViewState
import app.drip.ToolbarViewState
import net.branera.adlib.AdRewarded
import net.branera.adlib.AdRewardedFactory
import net.branera.adlib.BannerHelper
import net.branera.adlib.setListener
import net.branera.deeplinklib.model.DeepLinkResult.DripDeepLinkData
import app.ui.item.MainBinding
import net.branera.android_core.bitmapsaver.ImageFileExtension
import net.branera.imagedriplib.util.onboarding.OnBoardType
import net.branera.imagedriplib.view.drip.colorpicker.DripColor
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.maskeditlib.ui.MaskEditFragmentRequestData
import net.branera.maskeditlib.ui.MaskEditFragmentResultData
import net.branera.maskeditlib.ui.view.data.BrushType
import net.branera.opencvlib.OpenCVLib
import palette.ColorPickerPalette
import app.resources4.PromoUtils
import segment.SegmentationResult
import viewbinding.viewBinding

/**
 * Hosts must call setBitmap and the set...Callback methods before the fragment reaches
 * onActivityCreated, because the bitmap is checked there and errors are reported through
 * errorCallback.
 */
class DripEditFragment : Fragment() {
    private val binding: MainBinding by viewBinding(R.layout.fragment_drip_edit)
    /**
     * Holds the segmentation-result subscription and is disposed in onDestroy.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Replaced in onCreate by the config passed to newInstance.
     */
    private var tabConfig: DripSegmentationTabConfig = DripSegmentationTabConfig.createDefault()
    /**
     * Runs the delayed key-listener changes; onDestroy removes every pending post.
     */
    private val handler = Handler()
    /**
     * The timestamp keeps names apart between instances; onActivityCreated restores it, so a
     * recreated fragment writes the mask to the same file.
     */
    private var maskFileName = "mask_" + System.currentTimeMillis()
    /**
     * Mutable selection (segmentation type, drip id, background id, color), parceled in
     * onSaveInstanceState and compared with defaultSavedState on exit.
     */
    private var savedState = DripEditFragmentSavedState.empty()
    /**
     * Lets the restored color win only on the first background load.
     */
    private var isFirstLoad = true
    /**
     * The previous ids hold the item last unlocked by a rewarded ad and the current ids hold the
     * live selection; all four start equal, so nothing is locked before a selection.
     */
    private var previousBackgroundId = "-5"
    private var previousDripId = "-5"
    private var currentBackgroundId = "-5"
    private var currentDripId = "-5"

    /**
     * Set by the host through setBitmap, or decoded again from picturePath after recreation.
     */
    private var bitmap: Bitmap? = null
    /**
     * Path of the JPG written by saveCurrentBitmap; kept in the bundle so the bitmap can be
     * rebuilt.
     */
    private var picturePath: String? = null
    private var resultCallback: ((String) -> Unit)? = null
    private var pathCallback: ((DripFragmentResultData) -> Unit)? = null
    private var exitDialogCallback: ((Boolean, () -> Unit) -> Unit)? = null
    private var errorCallback: ((Throwable) -> Unit)? = null
    /**
     * Created in initViewModels only when an activity is attached; the same instance supplies the
     * repository to the other two view models.
     */
    private var editViewModel: DripViewModel? = null
    private lateinit var dripViewModel: DripEditViewModel
    private lateinit var imageBackgroundViewModel: BackgroundEditViewModel
    /**
     * Holds either the first JPG save or the final render; startSaveProcess disposes it before
     * reuse.
     */
    private var subscription: io.reactivex.disposables.Disposable? = null
    private var bitmapSaver: BitmapSaver? = null
    private var editListener: ((MaskEditData) -> Unit)? = null
    /**
     * Once true, handleBackKey returns false so the back key is no longer consumed here.
     */
    private var isFinished = false
    /**
     * Last mask-edit result; its bitmap is dropped before it goes into the bundle, and
     * decodeMaskBitmap reads the mask from its file path.
     */
    private var maskEditResult: MaskEditFragmentResultData? = null
    /**
     * Set only for a successful result with a non-empty rect; the edit button does nothing until
     * then.
     */
    private var segmentationResult: SegmentationResult.Success? = null
    /**
     * Either "drip" or "drip_bg", whichever list was chosen last; it decides which id a rewarded
     * ad unlocks.
     */
    private var selectionSource: String? = null
    private var rewardedAd: AdRewarded? = null
    private var lastClickTime: Long = 0
    private var bannerAd: BannerHelper? = null
    /**
     * State built from empty deep link data, used as the baseline on close and back.
     */
    private lateinit var defaultSavedState: DripEditFragmentSavedState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored bundle wins over the arguments, so choices made before recreation survive; a
        // bundle without the parcel falls back to empty state.
        savedState = if (savedInstanceState != null) {
            savedInstanceState.getParcelable<DripEditFragmentSavedState>(KEY_FRAGMENT_SAVED_STATE)
                ?: DripEditFragmentSavedState.empty()
        } else {
            // First creation: state comes from the deep link in the arguments, or from default
            // DripDeepLinkData when none was passed.
            DripEditFragmentSavedState.fromDeepLinkData(
                arguments?.getParcelable(KEY_BUNDLE_TYPE) ?: DripDeepLinkData()
            )
        }
        // The restored result carries no bitmap, because onSaveInstanceState strips it.
        savedInstanceState?.getParcelable<MaskEditFragmentResultData>(KEY_MASK_EDIT_RESULT_DATA)
            ?.let { restoredResult ->
                this.maskEditResult = restoredResult
            }

        defaultSavedState = DripEditFragmentSavedState.fromDeepLinkData(DripDeepLinkData())

        // Requires the tab config that newInstance puts in the arguments; a missing entry makes
        // the non-null cast throw.
        tabConfig = arguments?.getSerializable(KEY_BUNDLE_TAB_CONFIG) as DripSegmentationTabConfig
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root must be focusable and focused to receive the back key through its key listener.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        // The key listener is attached 300 ms later, not at once.
        setKeyListenerDelayed()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restored before processInitialBitmap writes the mask, so the earlier file name is
        // reused.
        savedInstanceState?.getString(KEY_MASK_BITMAP_FILE_KEY)?.let { fileKey ->
            maskFileName = fileKey
        }

        // Must run first: the configure and observe calls below read the two lateinit view models
        // and editViewModel.
        initViewModels()
        configureDripList()
        configureBackgroundList()
        observeDripState()
        observeBackgroundState()
        observeSegmentationState()
        // On recreation onViewCreated has already decoded the bitmap from picturePath, since it
        // runs before onActivityCreated.
        processInitialBitmap()

        activity?.let { activity ->
            bitmapSaver = BitmapSaver(activity.applicationContext)
        }

        // Only on first creation; after recreation picturePath already came from the bundle.
        if (savedInstanceState == null) {
            // Does nothing if bitmapSaver was not created above.
            saveCurrentBitmap()
        }
        loadBannerAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSegmentationListeners()
        setupDripListeners()
        setupBackgroundListeners()

        // Starts with no save resource, so no save progress is shown.
        binding.setDrip(DripSaveViewState(null))
        binding.setOverlay(SegmentationLoadingViewState.initial())
        // The title and the controller both follow the restored segmentation type.
        applySegmentationType(savedState.dripSegmentationType)
        binding.controllerView.setupInitialState(savedState.dripSegmentationType, tabConfig)

        if (savedInstanceState != null) {
            // A Bitmap is not kept in the bundle, so it is decoded again from the saved JPG; a
            // null or empty path leaves bitmap unset.
            picturePath = savedInstanceState.getString(KEY_PICTURE_PATH)
            picturePath?.takeIf { it.isNotEmpty() }?.let { path ->
                bitmap = BitmapFactory.decodeFile(path)
            }
        }

        binding.cardViewDrip.setOnClickListener(::onSaveButtonClicked)
        binding.imageViewDelete.setOnClickListener(::onEditButtonClicked)
        binding.imageViewBack.setOnClickListener(::onCloseButtonClicked)

        // Both the pro card and its promo layout report the selected pro item id through
        // resultCallback.
        binding.cardViewPro.root.setOnClickListener(::onDoneButtonClicked)
        binding.cardViewPro.promoProLayout.setOnClickListener(::onConfirmButtonClicked)

        // The rewarded ad lives in the pro card's container and is dismissed in onDestroy.
        rewardedAd = AdRewardedFactory.create(requireActivity(), binding.cardViewPro.rewardContainer)
        binding.cardViewPro.rewardLayout.setOnClickListener(::onRewardedAdClicked)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A hidden fragment drops its key listener so back presses reach whatever is shown;
        // showing it again restores focus and the listener.
        if (hidden) {
            removeKeyListenerDelayed()
        } else {
            binding.root.isFocusableInTouchMode = true
            binding.root.requestFocus()
            setKeyListenerDelayed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_PICTURE_PATH, picturePath)
        outState.putString(KEY_MASK_BITMAP_FILE_KEY, maskFileName)
        outState.putParcelable(KEY_FRAGMENT_SAVED_STATE, savedState)
        // Only paths and drawing data go into the bundle; the mask bitmap is replaced with null.
        outState.putParcelable(
            KEY_MASK_EDIT_RESULT_DATA,
            maskEditResult?.copy(bitmap = null)
        )
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        rewardedAd?.dismiss()
        disposeSafely(disposables)
        disposeSafely(subscription)
        // Drops pending delayed key-listener posts so none touch the binding after destroy.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * All three view models are scoped to this fragment; the drip and background ones share
     * editViewModel's repository and start from savedState.
     */
    private fun initViewModels() {
        activity?.let { activityContext ->
            val application = activityContext.application
            editViewModel = ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            ).get(DripViewModel::class.java).apply {
                // Reapplied on every call, so the view model follows the restored tab.
                segmentationType = savedState.dripSegmentationType
            }
            dripViewModel = ViewModelProvider(
                this,
                DripEditViewModelFactory(
                    editViewModel!!.getRepository(),
                    savedState,
                    application
                )
            ).get(DripEditViewModel::class.java)
            imageBackgroundViewModel = ViewModelProvider(
                this,
                BackgroundEditViewModelFactory(
                    editViewModel!!.getRepository(),
                    savedState,
                    application
                )
            ).get(BackgroundEditViewModel::class.java)
        }
    }

    private fun setupDripListeners() {
        // Clicks go to dripViewModel.selectItem; the chosen item returns through
        // dripSelectionState into onDripSelected.
        binding.controllerView.zenlaNiaSelectionView
            .addItemClickedListener { position, itemState ->
                onDripItemSelected(position, itemState)
            }
        binding.controllerView.colorPickerRecyclerView
            .onColorChanged = { color, fromPalette ->
                onDripColorChanged(color, fromPalette)
            }
        // Done in the color picker sends the user back to the background tab.
        binding.controllerView.colorPickerRecyclerView.onDoneClicked = {
            onColorDoneClicked()
        }
    }

    private fun setupBackgroundListeners() {
        binding.controllerView.backgroundSelectionView
            .addItemClickedListener { position, itemState ->
                onBackgroundItemSelected(position, itemState)
            }
        // The color view opens the color tab only when toggled on; otherwise a toast is shown.
        binding.controllerView.backgroundSelectionView
            .onColorViewClicked = ::onColorToggled
    }

    private fun setupSegmentationListeners() {
        // Selecting a tab updates title, state, view model and overlay; reselecting updates only
        // state and overlay.
        binding.controllerView.segmentationTypeSelectedListener = { type, isSelected ->
            onSegmentationTypeSelected(type, isSelected)
        }
        binding.controllerView.segmentationTypeReselectedListener = { type, isSelected ->
            onSegmentationTypeReselected(type, isSelected)
        }
    }

    private fun configureDripList() {
        binding.controllerView.zenlaNiaSelectionView
            .setItemViewConfiguration(dripViewModel.selectionStyle)
    }

    private fun configureBackgroundList() {
        binding.controllerView.backgroundSelectionView
            .setItemViewConfiguration(imageBackgroundViewModel.getItemViewConfiguration())
    }

    private fun observeBackgroundState() {
        val backgroundViewModel = imageBackgroundViewModel
        // All three streams are tied to viewLifecycleOwner: list contents, current selection and
        // the loaded bitmap.
        backgroundViewModel.getBackgroundListLiveData().observe(
            viewLifecycleOwner,
            Observer { onBackgroundsLoaded(it) })
        backgroundViewModel.getSelectionLiveData().observe(
            viewLifecycleOwner,
            Observer { onBackgroundSelected(it) })
        backgroundViewModel.getBackgroundLoadLiveData().observe(
            viewLifecycleOwner,
            Observer { onBackgroundResultLoaded(it) })
    }

    private fun observeDripState() {
        dripViewModel.apply {
            // Same three streams as the background side: list, selection and loaded result.
            dripViewState.observe(viewLifecycleOwner, Observer { onDripsLoaded(it) })
            dripSelectionState.observe(viewLifecycleOwner, Observer { onDripSelected(it) })
            dripLoadState.observe(viewLifecycleOwner, Observer { onDripResultLoaded(it) })
        }
    }

    private fun observeSegmentationState() {
        // Toolbar state arrives here and is bound as binding.style, which the done and confirm
        // buttons read.
        editViewModel!!.selectedItemLiveData.observe(
            viewLifecycleOwner,
            Observer { onTabStateChanged(it) })
        // Work is subscribed on the io scheduler and results are delivered on the main thread,
        // because onSegmentationResult touches views.
        disposables.add(
            editViewModel!!.getRepository().resultSubjectPublic
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { onSegmentationResult(it) }
        )
    }

    private fun loadBannerAd() {
        // Only users who are not pro get a banner, placed in the bannerDripAd container.
        if (!PromoUtils.isPro(context)) {
            activity?.let { activity ->
                bannerAd = BannerHelper(activity as AppCompatActivity, R.id.bannerDripAd)
            }
        }
    }

    private fun processInitialBitmap() {
        val editedBitmap = bitmap
        // A null or recycled bitmap cannot be edited, so the fragment is marked finished and the
        // error goes to the host.
        if (editedBitmap == null || editedBitmap.isRecycled) {
            isFinished = true
            errorCallback?.invoke(IllegalArgumentException("DripEditFragment : Given bitmap is null!!"))
        } else {
            editViewModel?.apply {
                // The bitmap is handed to the view model as mask input under maskFileName.
                saveMaskBitmap(editedBitmap, maskFileName)
            }
        }
    }

    private fun saveCurrentBitmap() {
        // Writes the bitmap as a JPG on the io scheduler; success sets picturePath, and errors are
        // dropped, leaving picturePath unchanged.
        bitmapSaver?.let { saver ->
            subscription = saver.save(bitmap, ImageFileExtension.JPG)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> onPictureSaved(result) },
                    { error -> ignoreError(error) }
                )
        }
    }

    private fun startSaveProcess() {
        // Order: notify the render, log the choices, dispose any earlier subscription, show
        // loading, then subscribe to the overlay's result.
        DripRenderEvents.onSaveStarted(binding.overlayView)
        logSelectionAnalytics()
        disposeSafely(subscription)
        binding.setDrip(DripSaveViewState(Resource.loading(null)))
        // Binds now so the loading state appears before the render starts.
        binding.executePendingBindings()
        binding.layoutAppBarActionsMiddle.visible()
        subscription = binding.overlayView.resultBitmapObservable
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { result -> onSaveResult(result) },
                { error -> onBitmapLoadError(error) }
            )
    }

    private fun ignoreError(throwable: Throwable?) {
        // Left intentionally empty
    }

    private fun setKeyListenerDelayed() {
        // Posting after 300 ms means the listener is not active right away.
        handler.postDelayed({ setKeyListener(binding.root) }, 300)
    }

    private fun removeKeyListenerDelayed() {
        handler.postDelayed({ clearKeyListener(binding.root) }, 300)
    }

    private fun clearKeyListener(root: View) {
        binding.root.setOnKeyListener(null)
    }

    private fun setKeyListener(root: View) {
        // Every key event on the root goes to handleBackKey, which consumes only back presses it
        // handles.
        binding.root.setOnKeyListener { view, keyCode, event -> handleBackKey(view, keyCode, event) }
    }

    /**
     * First reads only the bounds. A width or height below 1 (missing or unreadable file) gives null.
     * The pixels are then read into an ALPHA_8 bitmap of the same size, one byte per pixel; for
     * example, 1080x1920 needs 2,073,600 bytes.
     */
    private fun decodeMaskBitmap(): Bitmap? {
        // No mask-edit result means no mask file, so null is returned and the segmentation's own
        // mask is used.
        val filePath = maskEditResult?.filePath ?: return null
        val decodeFile = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        BitmapFactory.decodeFile(filePath, decodeFile)
        if (decodeFile.outWidth <= 0 || decodeFile.outHeight <= 0) {
            return null
        }
        val bitmap = decodeFile.run {
            Bitmap.createBitmap(
                outWidth,
                outHeight,
                Bitmap.Config.ALPHA_8
            )
        }
        OpenCVLib.readBitmapFromFile(filePath, bitmap)

        return bitmap
    }

    private fun onBackgroundSelected(viewState: BackgroundTabViewState) {
        binding.controllerView.backgroundSelectionView.onSelectedBackgroundItemChanged(viewState)
        // Marks the background list as the source for a later rewarded unlock.
        selectionSource = "drip_bg"
        currentBackgroundId = viewState.getBackgroundId()
        // A pro item stays locked until it has been unlocked for the current selection
        val isLocked = (imageBackgroundViewModel.isSelectedBackgroundPro() && previousBackgroundId != currentBackgroundId) ||
            (dripViewModel.isSelectedDripPro() && previousDripId != currentDripId)
        // Example: picking pro background "b7" sets currentBackgroundId to "b7" while
        // previousBackgroundId holds an older id, so isLocked is true and the progress views stay;
        // after a reward stores "b7" in previousBackgroundId, the same check yields false unless
        // the selected drip is pro and still locked.
        if (!isLocked) {
            resetLoadingState()
        }
        // Reports the lock state to editViewModel under the background id.
        editViewModel?.updateProItem(currentBackgroundId, isLocked)
        logBackgroundAnalytics(viewState)
    }

    private fun onDripSelected(viewState: DripSelectionState) {
        binding.controllerView.zenlaNiaSelectionView.onSelectedDripItemChanged(viewState)
        // Marks the drip list as the source for a later rewarded unlock.
        selectionSource = "drip"
        currentDripId = viewState.getDripId()
        // A pro item stays locked until it has been unlocked for the current selection
        val isLocked = (imageBackgroundViewModel.isSelectedBackgroundPro() && previousBackgroundId != currentBackgroundId) ||
            (dripViewModel.isSelectedDripPro() && previousDripId != currentDripId)
        if (!isLocked) {
            resetLoadingState()
        }
        // Same lock check as for backgrounds, reported under the drip id.
        editViewModel?.updateProItem(viewState.getDripId(), isLocked)
        logDripAnalytics(viewState)
    }

    fun logBackgroundAnalytics(viewState: BackgroundTabViewState) {
        // An index outside the list gives a null item, so the placeholder id is logged.
        val item = viewState.getViewState().viewStateListBackground.getOrNull(viewState.getSelectedIndex())
        val id = item?.backgroundDataModel?.background?.backgroundId
        Analytics.log(DripEvents.dripBackgroundClick(id ?: "Unknown Background Id"))
    }

    fun logDripAnalytics(viewState: DripSelectionState) {
        val item = viewState.viewState.viewStateListDrip.getOrNull(viewState.dripIndex)
        val id = item?.getModel()?.drip?.dripId
        Analytics.log(DripEvents.dripClick(id ?: "Unknown Drip Id"))
    }

    private fun logSelectionAnalytics() {
        // Reads the selection from the views, not from savedState; a missing selection falls back
        // to index 0.
        val dripIndex =
            binding.controllerView.zenlaNiaSelectionView.selectedItemViewState?.dripIndex ?: 0
        val dripId = binding.controllerView.zenlaNiaSelectionView.selectedItemViewState
            ?.viewState?.viewStateListDrip?.getOrNull(dripIndex)?.getModel()?.drip?.dripId
        Analytics.log(DripEvents.dripSave(dripId ?: "Unknown Drip Id"))

        val backgroundIndex =
            binding.controllerView.backgroundSelectionView.selectedItemViewState?.getSelectedIndex() ?: 0
        val backgroundItem = binding.controllerView.backgroundSelectionView.selectedItemViewState
            ?.getViewState()?.viewStateListBackground?.getOrNull(backgroundIndex)
        val backgroundId = backgroundItem?.backgroundDataModel?.background?.backgroundId
        val isColorSupported = backgroundItem?.hasBackgroundColor() ?: false
        Analytics.log(DripEvents.dripBackgroundSave(backgroundId ?: "Unknown Background Id"))

        // A color is logged only when the chosen background supports color.
        if (isColorSupported) {
            val colorId = savedState.dripColor?.colorId
            Analytics.log(DripEvents.colorSave(colorId ?: "Unknown Color Id"))
        }
    }

    private fun onSaveButtonClicked(view: View) {
        startSaveProcess()
    }

    private fun onEditButtonClicked(view: View) {
        // Editing needs a finished segmentation and a host listener; otherwise the tap is ignored.
        if (segmentationResult == null) return
        val listener = editListener ?: return
        val result = maskEditResult
        val filePath = picturePath
        // The request carries the last brush type, size and both drawing histories, so the next
        // edit continues where the previous one stopped; a first edit starts with CLEAR at 0.3.
        listener.invoke(
            MaskEditData(
                MaskEditFragmentRequestData(
                    filePath,
                    segmentationResult?.maskFilePath,
                    result?.lastBrushType ?: BrushType.CLEAR,
                    result?.brushPercent ?: 0.3f,
                    result?.currentDrawingDataList ?: emptyList(),
                    result?.currentRedoDrawingDataList ?: emptyList()
                ),
                bitmap,
                segmentationResult?.maskBitmap
            )
        )
    }

    private fun onCloseButtonClicked(view: View) {
        // isDifferentFrom is true while the four fields match the default. Changed state passes
        // true, so the host asks before the action discards the edits. Unchanged state fires the
        // cancel event now, marks the fragment finished and passes false with a no-op.
        if (!savedState.isDifferentFrom(defaultSavedState)) {
            exitDialogCallback?.invoke(true) { discardEditsAndClose() }
        } else {
            DripRenderEvents.onEditCancelled(binding.overlayView)
            isFinished = true
            exitDialogCallback?.invoke(false) { noOpAction() }
        }
    }

    private fun onDoneButtonClicked(view: View) {
        // Does nothing without a result callback; the id comes from the toolbar state bound in
        // onTabStateChanged.
        val listener = resultCallback ?: return
        val selectedId = binding.style?.selectedItemId ?: ""
        listener.invoke(selectedId)
    }

    private fun onConfirmButtonClicked(view: View) {
        // Same action as the done button, for the promo layout.
        val listener = resultCallback ?: return
        val selectedId = binding.style?.selectedItemId ?: ""
        listener.invoke(selectedId)
    }

    private fun onRewardedAdClicked(view: View) {
        synchronized(currentDripId) {
            // Ignores repeated taps within 400 ms
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) return
            lastClickTime = SystemClock.elapsedRealtime()
            // No new request is made while the ad reports itself loaded or showing.
            if (rewardedAd?.isLoaded() == true || rewardedAd?.isShowing() == true) return
            // The spinner replaces the reward icon until onRewarded or onClosed restores it.
            toggleProgressView(true)
            // The key is fixed now, so a selection change during the ad does not move the unlock
            // to another item.
            val itemKey = if (selectionSource == "drip") currentDripId else currentBackgroundId
            rewardedAd?.setListener(AdRewardedListener(this, itemKey))
        }
    }

    private fun discardEditsAndClose() {
        // Given to the host as the action to run when it confirms the exit.
        DripRenderEvents.onEditCancelled(binding.overlayView)
    }

    private fun noOpAction() {
        // Left intentionally empty
    }

    private fun toggleProgressView(active: Boolean) {
        // Exactly one of the reward icon and the loading icon is visible.
        binding.cardViewPro.rewardIcon.visibility = if (active) View.GONE else View.VISIBLE
        binding.cardViewPro.loadingIcon.visibility = if (!active) View.GONE else View.VISIBLE
    }

    private fun resetLoadingState() {
        // Hides the create-drip progress and returns the reward button to its icon.
        binding.progressBarLayoutCreateDrip.visibility = View.GONE
        toggleProgressView(false)
    }

    /**
     * Lets the host return focus to the root so the key listener receives back presses again.
     */
    fun requestFocusOnRoot() {
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
    }

    fun resetControllerView() {
        binding.controllerView.selectDefaultSegmentation()
    }

    private fun applySegmentationType(type: DripSegmentationType) {
        // Bound at once so the title matches the tab without waiting for the next frame.
        binding.setTitle(ToolbarTitleViewState(type))
        binding.executePendingBindings()
    }

    private fun onDripItemSelected(position: Int, itemViewState: DripItem) {
        dripViewModel.selectItem(position, itemViewState)
    }

    private fun onDripColorChanged(selectedColor: DripColor, isPaletteClick: Boolean) {
        // Kept in savedState so it survives recreation and is logged at save time.
        savedState.dripColor = selectedColor
        // The overlay takes the color only once it is laid out.
        binding.overlayView.doOnLayout {
            binding.overlayView.setSelectedColor(selectedColor)
        }

        // Only colors picked from the palette are logged.
        if (!isPaletteClick) return
        logBackgroundColor(selectedColor.colorId)
    }

    private fun onColorDoneClicked() {
        binding.controllerView.setSegmentationType(DripSegmentationType.DRIP_BACKGROUND)
    }

    private fun onColorToggled(isToggled: Boolean) {
        if (isToggled) {
            binding.controllerView.setSegmentationType(DripSegmentationType.DRIP_COLOR)
        } else {
            activity?.showToast(R.string.can_not_select_color_drip)
        }
    }

    private fun onSegmentationTypeSelected(
        type: DripSegmentationType,
        isSelection: Boolean
    ) {
        applySegmentationType(type)
        // The tab is stored in three places: savedState, the view model and the overlay.
        savedState.dripSegmentationType = type
        editViewModel?.segmentationType = type
        binding.overlayView.setCurrentSegmentationType(type)
        binding.onboardingView.dismiss()
    }

    private fun onSegmentationTypeReselected(
        type: DripSegmentationType,
        isSelection: Boolean
    ) {
        // A reselection leaves the title and the view model unchanged.
        savedState.dripSegmentationType = type
        binding.overlayView.setCurrentSegmentationType(type)
    }

    private fun onBackgroundItemSelected(position: Int, itemViewState: BackgroundItemViewState) {
        imageBackgroundViewModel.selectBackgroundItem(position, itemViewState)
    }

    private fun onBackgroundsLoaded(viewState: BackgroundViewState) {
        binding.controllerView.backgroundSelectionView.onBackgroundViewStateChanged(viewState)
    }

    private fun onDripsLoaded(viewState: DripViewState) {
        binding.controllerView.zenlaNiaSelectionView.updateDripViewState(viewState)
    }

    private fun onDripResultLoaded(result: DripLoadViewState) {
        // The loaded bitmap is applied only after the overlay is laid out.
        binding.overlayView.doOnLayout {
            binding.overlayView.setDripLoadResult(result.loadResult.bitmapResult)
        }
        // The drip id is recorded so it is saved and compared on exit.
        savedState.dripId = result.loadResult.dataModel.drip.dripId
        // The hint appears only for a result whose origin is not NONE while the overlay tab is
        // open.
        if (result.loadResult.dataModel.origin != Origin.NONE &&
            savedState.dripSegmentationType == DripSegmentationType.DRIP_OVERLAY
        ) {
            binding.onboardingView.show(OnBoardType.DRIP_OVERLAY)
        }
    }

    private fun onBackgroundResultLoaded(result: BackgroundLoadViewState) {
        binding.overlayView.doOnLayout {
            binding.overlayView.setBackgroundLoadResult(result.loadResult.bitmapResult)
        }
        // The background id is recorded so it is saved and compared on exit.
        savedState.backgroundId = result.loadResult.dataModel.background.backgroundId
        if (result.loadResult.dataModel.origin != Origin.NONE &&
            savedState.dripSegmentationType == DripSegmentationType.DRIP_BACKGROUND
        ) {
            binding.onboardingView.show(OnBoardType.DRIP_BACKGROUND)
        }
        val isColorSupported = result.loadResult.isColorSupported
        // Color picking follows whether the loaded background supports color.
        binding.controllerView.setColorPickingEnabled(isColorSupported)
        if (isColorSupported) {
            // The restored color is applied only on the first load
            val colorId = if (isFirstLoad && savedState.dripColor != null) {
                savedState.dripColor?.colorId
                    ?: result.loadResult.dataModel.background.backgroundColorId
            } else {
                result.loadResult.dataModel.background.backgroundColorId
            }
            isFirstLoad = false
            // A color id that is not in the palette leaves the picker unchanged.
            ColorPickerPalette.getColors()
                .firstOrNull { it.colorId == colorId }
                ?.let { binding.controllerView.setDripColor(it) }
        } else {
            // A background without color support clears the stored color, so it is neither
            // restored nor logged at save.
            savedState.dripColor = null
            binding.controllerView.hideColorPicker()
        }
    }

    private fun onTabStateChanged(it: ToolbarViewState) {
        // Done and confirm read the selected item id from this state.
        binding.style = it
        binding.executePendingBindings()
    }

    private fun onSegmentationResult(result: SegmentationResult) {
        if (result is SegmentationResult.Success) {
            // A success with an empty rect is reported as an error and nothing is stored.
            if (result.segmentedBitmapRect.isEmpty) {
                errorCallback?.invoke(Throwable("DripEditFragment : SegmentationRect is empty"))
                return
            }
            segmentationResult = result
            // A mask from a mask-edit file takes the place of the segmentation's own mask.
            val bitmap = decodeMaskBitmap() ?: segmentationResult?.maskBitmap
            segmentationResult?.maskBitmap = bitmap

            binding.overlayView.doOnLayout {
                binding.overlayView.setCompletedSegmentationResult(segmentationResult)
            }
        } else if (result is SegmentationResult.Error) {
            // Errors go to the host and the overlay state is not updated.
            errorCallback?.invoke(result.throwable)
            return
        }

        // Any result that is not an error, success included, updates the loading overlay.
        binding.setOverlay(SegmentationLoadingViewState(result))
        binding.executePendingBindings()
    }

    private fun onSaveResult(result: Resource<Bitmap>) {
        // The fragment is finished whatever the outcome, so back is no longer consumed; a result
        // that is neither success nor error only sets this flag.
        isFinished = true
        when {
            result.isSuccess ->
                pathCallback?.invoke(DripFragmentResultData(result.data, null))

            result.isError ->
                errorCallback?.invoke(result.error!!)
        }
    }

    private fun onBitmapLoadError(error: Throwable) {
        isFinished = true
        errorCallback?.invoke(error)
    }

    private fun onPictureSaved(result: Resource<BitmapSaveResult>) {
        // A failed save keeps the earlier path.
        if (result.isSuccess) {
            picturePath = result.data?.savedPath
        }
    }

    private fun handleBackKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-down of back is handled; the key-up and all other keys pass through.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_DOWN) {
            return false
        }

        // In the color tab, back returns to the background tab and is consumed.
        if (binding.controllerView.getIsColorSegmentation()) {
            binding.controllerView.setSegmentationType(DripSegmentationType.DRIP_BACKGROUND)
            return true
        }

        if (isFinished) {
            return false
        }

        // Same branching as the close button, but this path does not set isFinished.
        if (!savedState.isDifferentFrom(defaultSavedState)) {
            exitDialogCallback?.invoke(true) { discardEditsAndClose() }
        } else {
            DripRenderEvents.onEditCancelled(binding.overlayView)
            exitDialogCallback?.invoke(false) { noOpAction() }
        }

        // True consumes the back event, so the host decides about leaving through the callback.
        return true
    }

    private fun setEditedMaskBitmapWhenLaidOut(result: MaskEditFragmentResultData) {
        val overlayView = binding.overlayView

        // Applied at once when laid out with no pending layout; otherwise it waits for the next
        // layout pass.
        if (overlayView.isLaidOut && !overlayView.isLayoutRequested) {
            binding.overlayView.setEditedMaskBitmap(result.bitmap)
            return
        }

        overlayView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed on the first call, so the mask is applied once.
                view.removeOnLayoutChangeListener(this)
                binding.overlayView.setEditedMaskBitmap(result.bitmap)
            }
        })
    }

    fun logBackgroundColor(logId: String) {
        Analytics.log(DripEvents.dripColorClick(logId))
    }

    /**
     * Sets the bitmap to edit
     */
    fun setBitmap(bitmap: Bitmap?) {
        // Read in processInitialBitmap and saveCurrentBitmap, so it must be set before
        // onActivityCreated.
        this.bitmap = bitmap
    }

    /**
     * Sets a callback that receives the rendered result
     */
    fun setPathCallback(listener: ((DripFragmentResultData) -> Unit)?) {
        pathCallback = listener
    }

    /**
     * Sets a callback that receives the id of the selected pro item
     */
    fun setResultCallback(listener: ((String) -> Unit)?) {
        resultCallback = listener
    }

    /**
     * Sets a callback that is called whenever the exit button is clicked or back is pressed
     *
     * @param callback
     */
    fun setExitDialogCallback(callback: ((Boolean, () -> Unit) -> Unit)?) {
        // The flag and the action come from onCloseButtonClicked or handleBackKey.
        exitDialogCallback = callback
    }

    /**
     * Sets a callback that is called when some render error occurred
     *
     * @param callback
     */
    fun setErrorCallback(callback: ((Throwable) -> Unit)?) {
        errorCallback = callback
    }

    fun setEditListener(listener: ((MaskEditData) -> Unit)?) {
        // Receives the request built in onEditButtonClicked.
        editListener = listener
    }

    fun setMaskEditResult(maskEditFragmentResultData: MaskEditFragmentResultData) {
        // Stored so decodeMaskBitmap can read its file and the bundle can keep it; the bitmap is
        // applied once the overlay is laid out.
        this.maskEditResult = maskEditFragmentResultData
        setEditedMaskBitmapWhenLaidOut(maskEditFragmentResultData)
    }

    /**
     * Holds the fragment and the item key chosen when the ad was requested.
     */
    private class AdRewardedListener(
        private val fragment: DripEditFragment,
        private val itemKey: String
    ) : net.branera.adlib.AdRewardedListener {

        override fun onRewarded() {
            // Only unlocks if the key is still the current selection; a changed selection is left
            // locked.
            if (itemKey == fragment.currentBackgroundId) {
                fragment.previousBackgroundId = itemKey
            }
            if (itemKey == fragment.currentDripId) {
                fragment.previousDripId = itemKey
            }
            fragment.resetLoadingState()
            // Reports the key as unlocked, whichever list it came from.
            fragment.editViewModel?.updateProItem(itemKey, false)
        }

        override fun onClosed() {
            // Closing the ad, rewarded or not, restores the reward icon.
            fragment.toggleProgressView(false)
        }
    }

    companion object {
        private const val KEY_BUNDLE_TYPE = "KEY_BUNDLE_TYPE"
        private const val KEY_BUNDLE_TAB_CONFIG = "KEY_BUNDLE_TAB_CONFIG"
        private const val KEY_FRAGMENT_SAVED_STATE = "KEY_FRAGMENT_SAVED_STATE"
        private const val KEY_MASK_EDIT_RESULT_DATA = "KEY_MASK_EDIT_RESULT_DATA"
        private const val KEY_MASK_BITMAP_FILE_KEY = "KEY_MASK_BITMAP_FILE_KEY"
        private const val KEY_PICTURE_PATH = "KEY_PICTURE_PATH"

        /**
         * The arguments are read back in onCreate under the same keys.
         */
        fun newInstance(
            dripDeepLinkData: DripDeepLinkData,
            dripTabConfig: DripSegmentationTabConfig
        ): DripEditFragment {
            val args = Bundle().apply {
                putParcelable(KEY_BUNDLE_TYPE, dripDeepLinkData)
                putSerializable(KEY_BUNDLE_TAB_CONFIG, dripTabConfig)
            }
            return DripEditFragment().apply {
                arguments = args
            }
        }
    }
}

/**
 * The layout names the drip controller and the onboarding hint after their ids.
 */
private val MainBinding.controllerView: net.branera.imagedriplib.view.main.DripControllerView
    get() = dripControllerView

private val MainBinding.onboardingView: net.branera.imagedriplib.util.onboarding.OnboardingGestureView
    get() = onBoardingGestureView
