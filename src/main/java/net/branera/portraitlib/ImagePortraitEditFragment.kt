/*
 * Hosts an editor that shows a source bitmap under a segmentation mask overlay, lets the user pick
 * a portrait item, a mask color and a segmentation type, and reports crop, export, result, error
 * and back outcomes through lambdas the host registers. onCreate restores the user's choices from
 * the bundle or reads the type and tab config from the arguments, and onCreateView inflates the
 * binding and takes focus. onViewCreated wires the controller and click listeners and re-decodes
 * the picture after recreation, and onActivityCreated builds both view models, subscribes to their
 * streams and hands the source bitmap to saveMask. RxJava work runs on the io scheduler and every
 * result is handled on the main thread, where it updates binding view states or calls the
 * listeners. The resultDelivered flag and the difference between savedState and defaultSavedState
 * together decide how back presses are handled, and onDestroy disposes all subscriptions and
 * pending handler posts.
 */
package net.branera.portraitlib

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import analytics.Analytics
import portrait.binding.PortraitMainBindingBase
import app.resources4.PromoUtils
import app.resources4.StringResourceIds
import app.portrait.editor.ImagePortraitEditViewModel
import app.portrait.editor.ImagePortraitViewState
import app.portrait.editor.ViewModelFactory
import app.portrait5.PortraitEventFactory
import extensions.addTo
import extensions.disposeSafely
import extensions.restore
import app.support.show
import app.item.PortraitItemViewState
import portrait.IdRes
import portrait.LayoutRes
import portrait.MaskEditData
import portrait.PortraitCropBitmapCreateViewState
import portrait.PortraitCropEvents
import portrait.PortraitFragmentResultData
import portrait.PortraitSaveViewState
import portrait.PortraitToolbarTitleViewState
import portrait.PortraitViewModel
import app.billing.Resource
import imagesaver2.ImageSaver
import saver.ImageSaveRequest
import saver.SaveResult
import app.segmentation2.SegmentationResult
import app.portrait3.PortraitItemWrapper
import app.portrait3.PortraitLayoutState

import net.branera.adlib.BannerHelper
import net.branera.android_core.bitmapsaver.ImageFileExtension
import net.branera.maskeditlib.ui.MaskEditFragmentRequestData
import net.branera.maskeditlib.ui.MaskEditFragmentResultData
import net.branera.maskeditlib.ui.view.data.BrushType
import net.branera.opencvlib.OpenCVLib
import net.branera.portraitlib.util.onboarding.OnBoardType
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.portraitlib.view.portrait.japper.PortraitColor

/**
 * Create it through newInstance: onCreate casts both argument entries to non-null types, so a
 * fragment without them throws. setSourceBitmap must run before onViewCreated, because the view
 * and applyInitialBitmap read sourceBitmap from there on.
 */
class ImagePortraitEditFragment : Fragment() {
    /**
     * Set by the host or, after recreation, decoded again from picturePath; the same bitmap goes
     * to the overlay, to saveMask, to the file saver and into MaskEditData.
     */
    private var sourceBitmap: Bitmap? = null
    /**
     * The flag is true when savedState differs from the default, meaning the user changed a
     * choice.
     */
    private var onBackPressedListener: ((wasEdited: Boolean) -> Unit)? = null
    private var onResultListener: ((PortraitFragmentResultData) -> Unit)? = null
    private var onErrorListener: ((Throwable) -> Unit)? = null
    /**
     * Receives the overlay's cropped rect together with the bitmap emitted by the overlay's
     * getSourceBitmap stream.
     */
    private var onCropListener: ((RectF, Bitmap?) -> Unit)? = null
    private var onExportListener: ((MaskEditData)  -> Unit)? = null

    /**
     * Assigned in initViewModels; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imagePortraitViewModel: ImagePortraitEditViewModel
    /**
     * observeMaskState dereferences this with !!, so initViewModels must run first.
     */
    private var maskViewModel: PortraitViewModel? = null

    /**
     * Holds only the result-bitmap subscription, kept apart from disposables so that a retry can
     * cancel it on its own.
     */
    private var subscription: io.reactivex.disposables.Disposable? = null
    /**
     * Collects the save, mask-store and startLoading subscriptions; cleared together in onDestroy.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private lateinit var binding: PortraitMainBindingBase
    private var adBanner: BannerHelper? = null
    /**
     * Current user choices (segmentation type, portrait id, color). It is parcelled across
     * recreation and passed to the view model factory as the same instance.
     */
    private var savedState: ImagePortraitEditFragmentSavedState = ImagePortraitEditFragmentSavedState.createDefault()
    /**
     * Fresh default built in onCreate, used as the baseline to tell whether the user edited
     * anything.
     */
    private var defaultSavedState: ImagePortraitEditFragmentSavedState? = null

    /**
     * Created with no explicit looper, so it posts to the looper of the thread that constructs the
     * fragment; only the key-listener posts use it.
     */
    private val handler = Handler()

    private var tabConfig: PortraitSegmentationTabConfig = PortraitSegmentationTabConfig.createDefault()

    /**
     * Latest successful segmentation; onApplyClicked does nothing until this is set.
     */
    var maskResult: SegmentationResult.SegmentationSuccess? = null
    /**
     * Comes from setEditedMask or from the restored bundle; in the bundle copy the bitmap is
     * always null.
     */
    var maskEditResultData: MaskEditFragmentResultData? = null

    /**
     * Filled only by a successful save; persisted so sourceBitmap can be decoded from it after
     * recreation.
     */
    private var picturePath: String? = null
    private var bitmapSaver: ImageSaver? = null

    /**
     * Once true, handleBackKey stops consuming the back key and lets it pass on to the system.
     */
    private var resultDelivered: Boolean = false

    /**
     * A timestamp-based key such as "mask_" plus the current millis; it is saved and restored so
     * that a recreated fragment reuses the same key.
     */
    private var maskFileKey: String = "mask_${System.currentTimeMillis()}"

    /**
     * Logs the save analytics, shows the loading overlay and subscribes to the overlay's result
     * bitmap; emissions go to onBitmapResult and stream errors go to onLoadError.
     */
    private fun subscribeResultBitmap() {
        updateTrackingPortrait()
        // Disposing first keeps at most one result subscription alive, so repeated retries cannot
        // deliver twice.
        subscription.disposeSafely()
        binding.overlayModel = PortraitSaveViewState(Resource.loading(null))
        binding.executePendingBindings()
        binding.overlayActionsLayout.show()

        // The bitmap is produced on the io scheduler and observed on the main thread, because the
        // listeners it reaches may touch views.
        val observable = binding.overlayView.getResultBitmapObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        subscription = observable.subscribe(
                { onBitmapResult(it) },
                { onLoadError(it) })
    }

    /**
     * The delay comes from the caller, which posts this method 150 ms after a mask result.
     */
    private fun enableControlsDelayed() {
        setButtonsEnabled(true)
    }

    /**
     * Handles every emission from startLoading: the banner view state is updated each time,
     * success with data goes to the crop listener, and an error shows a toast.
     */
    private fun onMaskResult(res: Resource<Bitmap>) {
        binding.bannerModel = PortraitCropBitmapCreateViewState(res)
        binding.executePendingBindings()
        if (res.isSuccess && res.data != null) {
            onCropListener?.invoke(binding.overlayView.getCroppedRect(), res.data)
        } else if (res.isError) {
            context?.let { Toast.makeText(it, StringResourceIds.error, Toast.LENGTH_SHORT).show() }
        }
        // Runs for every state, including loading, so the controls disabled by startLoading come
        // back 150 ms after any emission.
        binding.actionsLinearLayout.postDelayed({ enableControlsDelayed() }, 150)
    }

    /**
     * resultDelivered is set before the state is checked, so it becomes true on any emission.
     */
    private fun onBitmapResult(res: Resource<Bitmap>) {
        resultDelivered = true
        if (res.isSuccess) {
            onResultListener?.invoke(PortraitFragmentResultData(res.data, null))
        } else if (res.isError) {
            // The !! means an error resource is expected to carry a throwable.
            onErrorListener?.invoke(res.error!!)
        }
    }

    private fun onLoadError(e: Throwable) {
        resultDelivered = true
        onErrorListener?.invoke(e)
    }

    /**
     * Bound to actionsLinearLayout; it restarts the result-bitmap subscription from scratch.
     */
    private fun onRetryClicked(view: View) {
        subscribeResultBitmap()
    }

    /**
     * Bound to imageViewShare; it starts the crop-bitmap load through startLoading.
     */
    private fun onReloadClicked(view: View) {
        startLoading()
    }

    /**
     * Bound to imageViewSettings. If no mask result or export listener exists yet, it does
     * nothing. Without a previous mask edit the request uses the CLEAR brush, a brush percent of
     * 0.3 and empty drawing and redo lists. picturePath may still be null if no save has finished.
     */
    private fun onApplyClicked(view: View) {
        val maskResult = this.maskResult ?: return
        val onExportListener = this.onExportListener ?: return
        val brushType = maskEditResultData?.lastBrushType ?: BrushType.CLEAR
        val brushPercent = maskEditResultData?.brushPercent ?: 0.3f
        val currentDrawingList = maskEditResultData?.currentDrawingDataList ?: emptyList()
        val currentRedoDrawingList = maskEditResultData?.currentRedoDrawingDataList ?: emptyList()
        val maskEditRequestData = MaskEditFragmentRequestData(picturePath, maskResult.maskFilePath, brushType, brushPercent, currentDrawingList, currentRedoDrawingList)
        val maskEditData = MaskEditData(maskEditRequestData, sourceBitmap, maskResult.bitmap)
        onExportListener(maskEditData)
    }

    /**
     * On the edited path resultDelivered stays false, so the back key is still intercepted while
     * the host decides; on the unedited path the fragment marks itself done first.
     */
    private fun onCloseClicked(view: View) {
        if (!savedState.isSameAs(defaultSavedState)) {
            onBackPressedListener?.invoke(true)
        } else {
            resultDelivered = true
            onBackPressedListener?.invoke(false)
        }
    }

    /**
     * sourceBitmap may be null at this point; the save is skipped entirely while bitmapSaver has
     * not been created in onActivityCreated.
     */
    private fun saveBitmapToFile() {
        val bitmap = sourceBitmap
        val bitmapSaver = this.bitmapSaver ?: return
        disposables.add(bitmapSaver.save(ImageSaveRequest(bitmap, ImageFileExtension.JPG, StringResourceIds.directory))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        { onSavedPath(it) },
                        { ignoreError(it) }
                ))
    }

    /**
     * Failed or loading saves leave picturePath at its previous value.
     */
    private fun onSavedPath(res: Resource<SaveResult>) {
        if (res.isSuccess) {
            picturePath = res.data?.path
        }
    }

    private fun ignoreError(throwable: Throwable) {
        // Failures while saving the picture are ignored
    }

    /**
     * rowIndex indexes the selected item's portrait list; an index out of range or a missing id is
     * logged as "Unknown Portrait Id".
     */
    fun trackSelection(selectedItem: PortraitLayoutState) {
        val selectedItemState = selectedItem.viewState.viewStateListPortrait.getOrNull(selectedItem.rowIndex)
        val selectedItemId = selectedItemState?.dataModel?.portrait?.portraitId
        Analytics.logEvent(PortraitEventFactory.portraitClickedEvent(selectedItemId ?: "Unknown Portrait Id"))
    }

    /**
     * Logs two events: the save of the selected portrait and the current overlay color. With no
     * selection, rowIndex falls back to 0 but the list is null, so the portrait id is logged as
     * unknown.
     */
    private fun updateTrackingPortrait() {
        val rowIndex = binding.controllerView
                .getImagePortraitSelectionView()
                .getSelectedItemViewState()
                ?.rowIndex ?: 0

        val viewStateList = binding.controllerView
                .getImagePortraitSelectionView()
                .getSelectedItemViewState()
                ?.viewState
                ?.viewStateListPortrait

        val selectedItemId = viewStateList?.getOrNull(rowIndex)?.dataModel?.portrait?.portraitId
        Analytics.logEvent(PortraitEventFactory.portraitSaveClickedEvent(selectedItemId ?: "Unknown Portrait Id"))
        Analytics.logEvent(PortraitEventFactory.portraitColorSaveClickedEvent(binding.overlayView.getPortraitColor().getUniqueId()))
    }

    /**
     * Re-enables the controls at once and shows an error banner and toast.
     */
    private fun onLoadFailure(e: Throwable) {
        setButtonsEnabled(true)
        binding.bannerModel = PortraitCropBitmapCreateViewState(Resource.error<Bitmap>(null, e))
        binding.executePendingBindings()
        context?.let { Toast.makeText(it, StringResourceIds.error, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Removal waits 300 ms, the same delay used for installation.
     */
    private fun scheduleRemoveKeyListener() {
        handler.postDelayed(
                { clearKeyListener() },
                300
        )
    }

    private fun clearKeyListener() {
        binding.root.setOnKeyListener(null)
    }

    /**
     * Because installation waits 300 ms, a back press in the first 300 ms after the view is
     * created or shown is not intercepted here.
     */
    private fun scheduleKeyListener() {
        handler.postDelayed(
                { installKeyListener() },
                300
        )
    }

    private fun installKeyListener() {
        binding.root.setOnKeyListener { view, keyCode, event -> handleBackKey(view, keyCode, event) }
    }

    /**
     * Only the ACTION_DOWN of the back key is handled; the matching ACTION_UP and all other keys
     * return false. The controller's own back navigation takes priority. After that, a delivered
     * result lets the system handle the key, and otherwise the host is told whether the user
     * edited anything. Unlike onCloseClicked, the unedited path here does not set resultDelivered.
     */
    private fun handleBackKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            val controller = binding.controllerView
            return if (controller.canGoBack()) {
                controller.goBack()
                true
            } else {
                if (resultDelivered) {
                    false
                } else if (!savedState.isSameAs(defaultSavedState)) {
                    onBackPressedListener?.invoke(true)
                    true
                } else {
                    onBackPressedListener?.invoke(false)
                    true
                }
            }
        }
        return false
    }

    /**
     * Decoding with inJustDecodeBounds only reads the file's dimensions without allocating pixels.
     * A zero width or height returns null, and otherwise an ALPHA_8 bitmap of that size is
     * allocated and passed to OpenCVLib.readBitmapFromFile with the same path.
     */
    private fun decodeMaskBitmap(): Bitmap? {
        val maskData = this.maskEditResultData ?: return null
        val filePath = maskData.filePath ?: return null

        val bitmapOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(filePath, bitmapOptions)
        val width = bitmapOptions.outWidth
        if (width == 0) {
            return null
        }
        val height = bitmapOptions.outHeight
        if (height == 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        OpenCVLib.readBitmapFromFile(filePath, bitmap)
        return bitmap
    }

    /**
     * Storing the color in savedState makes it count as an edit and lets it survive recreation and
     * be reselected in onPortraitLoadResult.
     */
    private fun onColorSelected(portraitColor: PortraitColor) {
        Analytics.logEvent(PortraitEventFactory.portraitColorClickedEvent(portraitColor.getUniqueId()))
        savedState.portraitColor = portraitColor
        binding.overlayView.setMaskColor(portraitColor)
    }

    /**
     * Clearing the color selection first means a newly chosen item starts without a highlighted
     * color in the picker.
     */
    private fun onItemSelected(index: Int, itemViewState: PortraitItemViewState) {
        binding.controllerView.getColorSelectionView().clearSelection()
        imagePortraitViewModel.selectItem(index, itemViewState)
    }

    /**
     * Spreads the new type to the mask view model, the controller and the overlay, then dismisses
     * the onboarding gesture, records the type and updates the title view state.
     */
    private fun onSegmentationSelected(segmentationType: PortraitSegmentationType, selectedByUser: Boolean) {
        maskViewModel?.setSegmentationType(segmentationType)
        binding.controllerView.updateSegmentationType(segmentationType)
        binding.overlayView.setCurrentSegmentationType(segmentationType)
        binding.onboardingGestureView.dismiss()
        savedState.portraitSegmentationType = segmentationType
        setSegmentationType(segmentationType)
    }

    /**
     * A reselection only records the type and refreshes the overlay, without touching the view
     * model or the controller.
     */
    private fun onSegmentationReselected(segmentationType: PortraitSegmentationType, selectedByUser: Boolean) {
        savedState.portraitSegmentationType = segmentationType
        binding.overlayView.setCurrentSegmentationType(segmentationType)
    }

    /**
     * Both view models are scoped to this fragment. The mask view model receives the saved
     * segmentation type before its bitmap store is handed to the second factory. If there is no
     * activity, both stay unset.
     */
    private fun initViewModels() {
        val activity = activity ?: return
        val maskViewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
        val maskViewModel = ViewModelProvider(this, maskViewModelFactory)[PortraitViewModel::class.java]
        maskViewModel.setSegmentationType(savedState.portraitSegmentationType)
        this.maskViewModel = maskViewModel

        val viewModelFactory = ViewModelFactory(maskViewModel.getBitmapStore(), savedState, activity.application)
        imagePortraitViewModel = ViewModelProvider(this, viewModelFactory).get(ImagePortraitEditViewModel::class.java)
    }

    /**
     * Runs only when PromoUtils reports that promos are not disabled; the cast requires the host
     * activity to be an AppCompatActivity.
     */
    private fun loadBannerAd() {
        if (!PromoUtils.isPromoDisabled(context)) {
            activity?.also { activity ->
                adBanner = BannerHelper(activity as AppCompatActivity, IdRes.bannerPortraitAd)
            }
        }
    }

    /**
     * A null or recycled bitmap is reported once through the error listener and marks the result
     * as delivered; otherwise the bitmap is stored under maskFileKey.
     */
    private fun applyInitialBitmap() {
        val bitmap = sourceBitmap
        if (bitmap != null && !bitmap.isRecycled) {
            maskViewModel?.saveMask(bitmap, maskFileKey)
        } else {
            resultDelivered = true
            onErrorListener?.invoke(IllegalArgumentException("Given bitmap is null!!"))
        }
    }

    private fun onPortraitsLoaded(viewState: ImagePortraitViewState) {
        binding.controllerView.getImagePortraitSelectionView().onPortraitViewStateChanged(viewState)
    }

    private fun onSelectionChanged(selectedItem: PortraitLayoutState) {
        binding.controllerView.getImagePortraitSelectionView().onSelectedItemChanged(selectedItem)
        trackSelection(selectedItem)
    }

    /**
     * Overlay state depends on layout, so when the view is not laid out yet or a layout is
     * pending, the load result is applied from a one-shot layout listener. The portrait id, color
     * reselection and onboarding steps below run immediately either way.
     */
    private fun onPortraitLoadResult(itemWrapper: PortraitItemWrapper) {
        if (!binding.overlayView.isLaidOut || binding.overlayView.isLayoutRequested ){
            binding.overlayView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    // Removing itself first makes the listener fire only once per call.
                    view.removeOnLayoutChangeListener(this)
                    binding.overlayView.setPortraitLoadResult(itemWrapper.portraitItemViewState.loadResult)
                }
            })
        }
        else {
            binding.overlayView.setPortraitLoadResult(itemWrapper.portraitItemViewState.loadResult)
        }
        val portraitId = itemWrapper.portraitItemViewState.dataModel.portrait.portraitId

        // A null id keeps the previously stored portrait id.
        if (portraitId != null ) savedState.portraitId = portraitId

        // Reapplies a restored or earlier color to the picker after the portrait changes.
        savedState.portraitColor?.let { binding.controllerView.getColorSelectionView().selectColor(it) }

        // The overlay onboarding is shown for any origin except NONE.
        if (itemWrapper.portraitItemViewState.dataModel.origin != Origin.NONE){
            binding.onboardingGestureView.showOnboarding(OnBoardType.PORTRAIT_OVERLAY)
        }
    }

    /**
     * Subscribes to the bitmap store's result stream on the io scheduler and handles each result
     * on the main thread; it requires initViewModels to have run.
     */
    private fun observeMaskState() {
        val viewModel = this.maskViewModel!!
        disposables.add(viewModel.getBitmapStore().observeResults()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { onMaskState(it) })
    }

    /**
     * On success, the store's mask is applied first and then replaced by the edited mask decoded
     * from file, if one exists, so user edits win over the raw segmentation. The loading view
     * state is updated for every result, including failures.
     */
    private fun onMaskState(state: SegmentationResult) {
        if (state is SegmentationResult.SegmentationSuccess) {
            maskResult = state
            binding.overlayView.setRawMaskBitmap(state.bitmap)
            val maskBitmap = decodeMaskBitmap()
            if (maskBitmap != null) {
                binding.overlayView.setRawMaskBitmap(maskBitmap)
            }
        }
        binding.portraitState = SegmentationLoadingViewState(state, maskViewModel?.getSegmentationType())
        binding.executePendingBindings()
    }

    private fun onSaveRequested() {
        saveBitmapToFile()
    }

    /**
     * The segmentation type is written to the adModel binding variable and bound at once.
     */
    fun setSegmentationType(segmentationType: PortraitSegmentationType) {
        binding.adModel = PortraitToolbarTitleViewState(segmentationType)
        binding.executePendingBindings()
    }

    fun setOnResultListener(listener: (portraitFragmentResultData: PortraitFragmentResultData) -> Unit) {
        onResultListener = listener
    }

    fun setSourceBitmap(bitmap: Bitmap?) {
        sourceBitmap = bitmap
    }

    fun setOnBackPressedListener(listener: (wasEdited: Boolean) -> Unit) {
        onBackPressedListener = listener
    }

    fun setOnErrorListener(listener: (throwable: Throwable) -> Unit) {
        onErrorListener = listener
    }

    /**
     * binding must exist, so this may only be called after onCreateView; before layout, the rect
     * is applied on the next layout pass.
     */
    fun setCropRect(croppedRect: RectF) {
        if (!binding.overlayView.isLaidOut || binding.overlayView.isLayoutRequested){
            binding.overlayView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    view.removeOnLayoutChangeListener(this)
                    binding.overlayView.setCropRect(croppedRect)
                }
            })
        }
        else {
            binding.overlayView.setCropRect(croppedRect)
        }

    }

    /**
     * The data is stored before layout is checked, so decodeMaskBitmap, onApplyClicked and
     * onSaveInstanceState see it even while the bitmap still waits for layout.
     */
    fun setEditedMask(maskEditFragmentResultData: MaskEditFragmentResultData) {
        maskEditResultData = maskEditFragmentResultData
        if (!binding.overlayView.isLaidOut || binding.overlayView.isLayoutRequested){
            binding.overlayView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    view.removeOnLayoutChangeListener(this)
                    binding.overlayView.setEditedMaskBitmap(maskEditFragmentResultData.bitmap)

                }
            })
        }
        else {
            binding.overlayView.setEditedMaskBitmap(maskEditFragmentResultData.bitmap)
        }
    }

    fun setOnCropListener(listener: (croppedRect: RectF, bitmap: Bitmap?) -> Unit) {
        onCropListener = listener
    }

    fun setOnExportListener(listener: (maskEditData: MaskEditData) -> Unit) {
        onExportListener = listener
    }

    fun bindColorSelection() {
        binding.controllerView.getColorSelectionView().onColorChanged = {  portraitColor ->
            onColorSelected(portraitColor)
        }
    }

    /**
     * Requires imagePortraitViewModel, so it runs from onActivityCreated after initViewModels.
     */
    fun bindItemViewConfiguration() {
        val portraitSelectionView = binding.controllerView.getImagePortraitSelectionView()
        portraitSelectionView.setItemViewConfiguration(imagePortraitViewModel.portraitSelectionState)
    }

    fun bindItemSelection() {
        binding.controllerView.getImagePortraitSelectionView().addItemClickListener { index, itemViewState ->
            onItemSelected(index, itemViewState)
        }
    }

    fun bindSegmentationListeners() {
        binding.controllerView.setSegmentationTypeSelectedListener { segmentationType, selectedByUser ->
            onSegmentationSelected(segmentationType, selectedByUser)
        }
        binding.controllerView.setSegmentationTypeReselectedListener { segmentationType, selectedByUser ->
            onSegmentationReselected(segmentationType, selectedByUser)
        }
    }

    /**
     * The view models are created before anything reads them, and the observers are attached
     * before applyInitialBitmap calls saveMask. bitmapSaver is assigned before restore, whose
     * callback ends in saveBitmapToFile, which returns early while the saver is null.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViewModels()
        bindItemViewConfiguration()
        observeViewModelState()
        observeMaskState()
        applyInitialBitmap()
        activity?.let {
            bitmapSaver = ImageSaver(it.applicationContext)
        }
        restore(savedInstanceState) { onSaveRequested() }
        loadBannerAd()
    }

    /**
     * A recreated fragment takes savedState and the mask-edit data from the bundle. A new one
     * starts from the default state with the type from its arguments. The tab config is read from
     * the arguments in both cases.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            savedState = savedInstanceState.getParcelable(KEY_FRAGMENT_SAVED_STATE) ?: ImagePortraitEditFragmentSavedState.createDefault()
        } else {
            savedState.portraitSegmentationType = arguments?.getSerializable(KEY_BUNDLE_TYPE) as PortraitSegmentationType
        }
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<MaskEditFragmentResultData>(KEY_MASK_EDIT_RESULT_DATA)?.also {
                maskEditResultData = it
            }
        }
        // Always a new default, so any difference in savedState, including a restored one, counts
        // as edited.
        defaultSavedState = ImagePortraitEditFragmentSavedState.createDefault()
        tabConfig = arguments?.getSerializable(KEY_BUNDLE_TAB_CONFIG) as PortraitSegmentationTabConfig
    }

    /**
     * The root is made focusable in touch mode and focused so that it can receive the back-key
     * events handled by handleBackKey.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutRes.fragment_portrait_edit, container, false)
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        scheduleKeyListener()

        return binding.root
    }

    /**
     * Also drops any pending key-listener posts, so they cannot run after destruction.
     */
    override fun onDestroy() {
        disposables.disposeSafely()
        subscription.disposeSafely()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Hiding removes the key listener after 300 ms; showing again restores focus and reinstalls
     * the listener, as onCreateView does.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            scheduleRemoveKeyListener()
        } else {
            binding.root.isFocusableInTouchMode = true
            binding.root.requestFocus()
            scheduleKeyListener()
        }
    }

    /**
     * The mask-edit data is saved without its bitmap; after recreation the edited mask is read
     * back from its filePath by decodeMaskBitmap.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_PICTURE_PATH, picturePath)
        outState.putString(KEY_MASK_BITMAP_FILE_KEY, maskFileKey)
        outState.putParcelable(KEY_FRAGMENT_SAVED_STATE, savedState)
        outState.putParcelable(KEY_MASK_EDIT_RESULT_DATA, maskEditResultData?.copy(bitmap = null))
        super.onSaveInstanceState(outState)
    }

    /**
     * Binds the listeners and resets the view states to their empty values before restoring
     * anything. After recreation, a non-empty picturePath replaces any host-set bitmap with one
     * decoded from that file before it is shown in the overlay.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindSegmentationListeners()
        bindItemSelection()
        bindColorSelection()
        binding.overlayModel = PortraitSaveViewState(null)
        binding.bannerModel = PortraitCropBitmapCreateViewState(null)
        binding.controllerView.setupInitialState(savedState.portraitSegmentationType, tabConfig)
        setSegmentationType(savedState.portraitSegmentationType)
        if (savedInstanceState != null) {
            // If the bundle has no key, the new timestamp key generated for this instance is kept.
            maskFileKey = savedInstanceState.getString(KEY_MASK_BITMAP_FILE_KEY) ?: maskFileKey
            picturePath = savedInstanceState.getString(KEY_PICTURE_PATH)
            if (!picturePath.isNullOrEmpty()) {
                sourceBitmap = BitmapFactory.decodeFile(picturePath)
            }
        }
        binding.portraitState = SegmentationLoadingViewState.empty()
        binding.overlayView.setImageBitmap(sourceBitmap)
        binding.actionsLinearLayout.setOnClickListener { onRetryClicked(it) }
        binding.imageViewShare.setOnClickListener { onReloadClicked(it) }
        binding.imageViewSettings.setOnClickListener { onApplyClicked(it) }
        binding.imageViewBack.setOnClickListener { onCloseClicked(it) }
    }

    /**
     * Uses viewLifecycleOwner, so it must run after the view exists; it is called from
     * onActivityCreated.
     */
    fun observeViewModelState() {
        val viewModel = imagePortraitViewModel
        viewModel.portraitStateLiveData.observe(viewLifecycleOwner) { this.onPortraitsLoaded(it) }
        viewModel.selectionLiveData.observe(viewLifecycleOwner) { this.onSelectionChanged(it) }
        viewModel.navigationLiveData.observe(viewLifecycleOwner) { this.onPortraitLoadResult(it) }
    }

    /**
     * Disables the retry area and shows a loading banner, then subscribes to the overlay's source
     * bitmap. Both onMaskResult and onLoadFailure re-enable the controls.
     */
    fun startLoading() {
        PortraitCropEvents.logCropClicked()
        setButtonsEnabled(false)
        binding.bannerModel = PortraitCropBitmapCreateViewState(Resource.loading(null))
        binding.executePendingBindings()
        disposables.addTo(binding.overlayView.getSourceBitmap()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ onMaskResult(it) }, { onLoadFailure(it) })
        )
    }

    /**
     * Only actionsLinearLayout is toggled; the image buttons stay enabled.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        binding.actionsLinearLayout.isClickable = enabled
        binding.actionsLinearLayout.isEnabled = enabled
    }

    /**
     * Argument keys serve newInstance and onCreate; the remaining keys pair each
     * onSaveInstanceState write with its restore in onCreate or onViewCreated.
     */
    companion object {
        private const val KEY_BUNDLE_TYPE = "KEY_BUNDLE_TYPE"
        private const val KEY_BUNDLE_TAB_CONFIG = "KEY_BUNDLE_TAB_CONFIG"
        private const val KEY_FRAGMENT_SAVED_STATE = "KEY_FRAGMENT_SAVED_STATE"
        private const val KEY_MASK_EDIT_RESULT_DATA = "KEY_MASK_EDIT_RESULT_DATA"
        private const val KEY_PICTURE_PATH = "KEY_PICTURE_PATH"
        private const val KEY_MASK_BITMAP_FILE_KEY = "KEY_MASK_BITMAP_FILE_KEY"

        /**
         * Both values are put into the arguments as Serializable, and onCreate casts them back.
         */
        fun newInstance(portraitSegmentationType: PortraitSegmentationType, portraitTabConfig: PortraitSegmentationTabConfig): ImagePortraitEditFragment {
            return ImagePortraitEditFragment().also {
                it.arguments = Bundle().apply {
                    putSerializable(KEY_BUNDLE_TYPE, portraitSegmentationType)
                    putSerializable(KEY_BUNDLE_TAB_CONFIG, portraitTabConfig)
                }
            }
        }
    }
}
