/*
 * Shows a picture with a duotone effect, lets the user pick effect items, unlock pro items through
 * a rewarded ad, refine the mask in an external editor, and save the rendered result as a JPEG.
 * The host supplies the source bitmap and callbacks through the setters before onActivityCreated
 * runs. onActivityCreated creates the two view models and subscribes to the shared loader's result
 * stream. Results, item loads and edited masks are applied to duoToneView, waiting for the next
 * layout pass if the view is not laid out yet. The source picture is written to a file so that its
 * path survives recreation and can be handed to the mask editor.
 */
package net.branera.duotonelib.ui

import app.mask.MaskResult
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.media.MediaScanner
import io.reactivex.schedulers.Schedulers
import app.filter.items.DuoToneAnalytics
import app.filter.items.DuoToneResultData
import app.filter.items.DuoToneSaveViewState
import app.filter.items.DuoToneViewModel
import app.filter.items.DuoToneViewModelFactory
import app.filter.items.FilterItemsViewModel
import app.filter.items.ItemListViewState
import app.filter.items.MaskEditData
import app.filter.items.ToolbarViewState
import app.filter.card.CardItemModel
import java.io.File
import adaptive.AdaptiveHeightUtil
import app.resources4.PromoUtils
import app.resources4.StringResourceIds
import net.branera.adlib.AdRewarded
import net.branera.adlib.AdRewardedFactory
import net.branera.adlib.AdRewardedListener
import net.branera.adlib.setListener
import net.branera.adlib.BannerHelper
import net.branera.android_core.bitmapsaver.ImageFileExtension
import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.fontslib.model.AvailableType
import net.branera.maskeditlib.ui.MaskEditFragmentRequestData
import net.branera.maskeditlib.ui.MaskEditFragmentResultData
import net.branera.maskeditlib.ui.view.data.BrushType
import net.branera.opencvlib.OpenCVLib
import io.reactivex.Observable
import viewbinding.viewBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import saver.ImageSaveRequest
import imagesaver2.ImageSaver
import saver.SaveResult
import app.billing.Resource
import ids.IdRes
import net.branera.duotonelib.R
import helpers.DisposableHelper
import helpers.BundleHelper
import app.ui.binding4.ToolbarActivityBinding
import crop.state2.CropItemState
import crop.state2.CropViewState

/**
 * The host must call the setters before onActivityCreated, because the bitmap and the error
 * callback are read there.
 */
internal class DuoToneFragment : Fragment() {

    /**
     * Bound to the fragment_duo_tone layout; onCreateView returns its root as the fragment's view.
     */
    private val binding: ToolbarActivityBinding by viewBinding(R.layout.fragment_duo_tone)
    /**
     * Holds every Rx subscription made here and is disposed in onDestroyView.
     */
    private val disposables = CompositeDisposable()
    private var rewardedAd: AdRewarded? = null
    /**
     * Time from SystemClock.elapsedRealtime of the last reward click that was accepted, used for
     * the 400 ms debounce in onRewardedClick.
     */
    private var lastRewardClickTime = 0L

    private var bitmapViewModel: DuoToneViewModel? = null
    private var itemViewModel: FilterItemsViewModel? = null
    /**
     * Key under which bitmapViewModel stores the mask bitmap. It is built from the current time at
     * construction and restored in onCreate, so a recreated fragment reuses the same key.
     */
    private var maskBitmapFileKey = "mask_${System.currentTimeMillis()}"

    // "-5" marks that no item id is known
    private var previousItemId = "-5"
    /**
     * Id of the selected item. Compared with previousItemId, it decides whether a pro item still
     * shows as locked.
     */
    private var currentItemId = "-5"
    /**
     * The source picture, set by the host, or decoded from picturePath in onViewCreated after
     * recreation.
     */
    private var pictureBitmap: Bitmap? = null
    private var onResultSaved: ((DuoToneResultData) -> Unit)? = null
    private var onCancelClick: (() -> Unit)? = null
    private var onError: ((Throwable?) -> Unit)? = null
    private var bitmapSaver: ImageSaver? = null
    /**
     * Path of the saved copy of the source picture, set by onPicturePathResult. It is kept in the
     * saved state and passed to the mask editor as bitmapPath.
     */
    private var picturePath: String? = null
    private var requestData: DuoToneRequestData? = null

    /**
     * Last successful processing result. onEditClick does nothing until this is set.
     */
    private var duoToneResult: MaskResult.Success? = null
    private var onEditRequested: ((MaskEditData) -> Unit)? = null
    /**
     * Editor result; its filePath feeds loadMaskBitmap and its brush and drawing state are carried
     * into the next edit request.
     */
    private var maskEditResult: MaskEditFragmentResultData? = null

    private var onPosterClick: ((String) -> Unit)? = null

    private var bannerAd: BannerHelper? = null

    companion object {
        private const val KEY_BUNDLE_REQUEST_DATA = "KEY_BUNDLE_REQUEST_DATA"
        private const val KEY_PICTURE_PATH = "KEY_PICTURE_PATH"
        private const val KEY_MASK_BITMAP_FILE_KEY = "KEY_MASK_BITMAP_FILE_KEY"
        private const val KEY_MASK_EDIT_RESULT_DATA = "KEY_MASK_EDIT_RESULT_DATA"
        private const val KEY_LAST_LOADED_ITEM_ID = "KEY_LAST_LOADED_ITEM_ID"

        /**
         * Only the deep link's itemId is kept. A null deep link stores a null parcelable, so
         * requestData stays null.
         */
        fun newInstance(requestData: DeepLinkResult.DuotoneDeepLinkData?): DuoToneFragment {
            val requestDataParams = requestData?.let { DuoToneRequestData(it.itemId) }
            val fragment = DuoToneFragment()
            val args = Bundle().apply {
                putParcelable(KEY_BUNDLE_REQUEST_DATA, requestDataParams)
            }
            fragment.arguments = args
            return fragment
        }
    }

    fun setOnResultSaved(listener: ((DuoToneResultData) -> Unit)?) {
        this.onResultSaved = listener
    }

    fun setPictureBitmap(bitmap: Bitmap?) {
        this.pictureBitmap = bitmap
    }

    fun setOnCancelClick(listener: (() -> Unit)?) {
        this.onCancelClick = listener
    }

    fun setOnError(listener: ((Throwable?) -> Unit)?) {
        this.onError = listener
    }

    /**
     * Stores the editor result and pushes its bitmap to the view. The push happens now if the view
     * is laid out, otherwise on the next layout change. Needs the binding, so it must be called
     * while the view exists.
     */
    fun setMaskEditResult(maskEditResult: MaskEditFragmentResultData) {
        this.maskEditResult = maskEditResult
        val view = binding.duoToneView
        if (view.isLaidOut && !view.isLayoutRequested) {
            binding.duoToneView.setEditedSegmentedBitmap(maskEditResult.bitmap)
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself, so the bitmap is applied once per call and not
                    // on every later layout. onItemLoaded and onProcessingResult use the same
                    // pattern.
                    view.removeOnLayoutChangeListener(this)
                    binding.duoToneView.setEditedSegmentedBitmap(maskEditResult.bitmap)
                }
            })
        }
    }

    fun setOnEditRequested(listener: ((MaskEditData) -> Unit)?) {
        this.onEditRequested = listener
    }

    /**
     * Swaps the reward icon for a loading icon while a rewarded ad is pending.
     */
    fun setLoading(isLoading: Boolean) {
        binding.duoToneSwitch.rewardIcon.isGone = isLoading
        binding.duoToneSwitch.loadingIcon.isVisible = isLoading
    }

    fun setOnPosterClick(listener: ((String) -> Unit)?) {
        this.onPosterClick = listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.apply {
            bitmapViewModel =
                ViewModelProvider(
                    this@DuoToneFragment,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                )
                    .get(DuoToneViewModel::class.java)
            // A missing or recycled bitmap is only reported through onError. The rest of the setup
            // still runs, but no mask bitmap is stored.
            if (pictureBitmap == null || pictureBitmap!!.isRecycled) {
                onError?.invoke(IllegalArgumentException("Given bitmap is null!!"))
            } else {
                bitmapViewModel!!.saveMaskBitmap(pictureBitmap, maskBitmapFileKey)
            }
            // The item view model gets requestData, which may carry an initial or restored item
            // id, and the same loader as bitmapViewModel. Item selection therefore drives the
            // processing whose results arrive below.
            val itemViewModelFactory = DuoToneViewModelFactory(
                application,
                requestData,
                bitmapViewModel!!.loader
            )
            itemViewModel = ViewModelProvider(this@DuoToneFragment, itemViewModelFactory)
                .get(FilterItemsViewModel::class.java)
            observeViewModel()
            // Processing results are delivered on the main thread. An error ends this subscription
            // and goes to onMaskError, so no further results are shown until the fragment sets up
            // again.
            DisposableHelper.add(
                disposables,
                bitmapViewModel!!.loader.resultSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ::onProcessingResult,
                        ::onMaskError
                    )
            )
            // startBitmapSave and saveEdited both need this saver, so it must be created before
            // the line below runs.
            bitmapSaver = ImageSaver(applicationContext)
        }
        BundleHelper.onFirstCreate(savedInstanceState) { startBitmapSave() }
        setupBannerAd()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed.
     */
    private fun observeViewModel() {
        itemViewModel!!.let { vm ->
            vm.itemListLiveData.observe(viewLifecycleOwner, ::onItemSelectionChanged)
            vm.focusLiveData.observe(viewLifecycleOwner, ::onItemLoaded)
            vm.selectionLiveData.observe(viewLifecycleOwner, ::onItemViewStateChanged)
        }
    }

    private fun onItemSelectionChanged(e: ItemListViewState) {
        binding.itemSelection.onMaskViewStateChanged(e)
    }

    /**
     * Logs the loaded item's id, or "unknown", then hands the item data to the view once it is
     * laid out.
     */
    private fun onItemLoaded(b: CropItemState?) {
        DuoToneAnalytics.logItemSaved(b?.itemViewState?.itemModel?.id ?: "unknown")
        val view = binding.duoToneView
        if (view.isLaidOut && !view.isLayoutRequested) {
            binding.duoToneView.setItemLoadResult(b!!.itemViewState.itemData)
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    v.removeOnLayoutChangeListener(this)
                    binding.duoToneView.setItemLoadResult(b!!.itemViewState.itemData)
                }
            })
        }
    }

    /**
     * Worked example: selecting a PRO item with id "7" while previousItemId is "-5" gives
     * isProItem true, so the overlay stays and the toolbar is marked pro. After a reward sets
     * previousItemId to "7", the same item gives false and the overlay is hidden. A non-pro item
     * or no selection always hides it.
     */
    private fun onItemViewStateChanged(a: CropViewState) {
        binding.itemSelection.onSelectedItemChanged(a)
        currentItemId = a.getSelectedItem()?.itemModel?.id ?: "-5"
        val isProItem = a.getSelectedItem()?.itemModel?.availableType == AvailableType.PRO
                && currentItemId != previousItemId
        if (!isProItem) {
            hideProcessingOverlay()
        }
        binding.setData(ToolbarViewState(a.getSelectedItem()?.itemModel, isProItem))
        binding.executePendingBindings()
    }

    /**
     * A success is stored and its mask is replaced by the editor's mask when one can be loaded. It
     * is then drawn once the view is laid out. An error goes to onError. The loading state is
     * updated for every result type.
     */
    private fun onProcessingResult(a: MaskResult) {
        if (a is MaskResult.Success) {
            duoToneResult = a
            // Prefers the user-edited mask from file, falling back to the mask produced by
            // processing.
            val bitmap = loadMaskBitmap() ?: a.mask
            duoToneResult?.editedBitmap = bitmap
            val view = binding.duoToneView
            if (view.isLaidOut && !view.isLayoutRequested) {
                binding.duoToneView.setCompletedHdrResult(duoToneResult)
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        binding.duoToneView.setCompletedHdrResult(duoToneResult)
                    }
                })
            }
        } else if (a is MaskResult.Error) {
            onError?.invoke(a.throwable)
        }
        binding.setPalette(HdrLoadingViewState(a))
        binding.executePendingBindings()
    }

    /**
     * Returns null when there is no editor result or the file cannot be read. Otherwise it creates
     * an ALPHA_8 bitmap (one byte per pixel) with the file's size and lets OpenCVLib fill it. For
     * example, a 1080x1440 mask file gives a 1080x1440 bitmap of 1,555,200 bytes.
     */
    private fun loadMaskBitmap(): Bitmap? {
        val mPath = maskEditResult?.filePath
        return if (mPath == null) {
            null
        } else {
            // The first decode reads only the bounds, to size the target bitmap. A width or
            // height that is not positive means the file could not be read, and null is returned.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(mPath, options)
            if (options.outWidth <= 0 || options.outHeight <= 0) null
            else {
                val maskBitmap = Bitmap.createBitmap(
                    options.outWidth,
                    options.outHeight,
                    Bitmap.Config.ALPHA_8
                )
                OpenCVLib.readBitmapFromFile(mPath, maskBitmap)
                maskBitmap
            }
        }
    }

    private fun onMaskError(e: Throwable) {
        onError?.invoke(e)
    }

    /**
     * Restores the mask key, the editor result, and the last selected item id. The item id is
     * written into requestData so that the factory in onActivityCreated starts from that item. If
     * there were no request arguments, requestData is null and the restored id is dropped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestData = arguments?.getParcelable(KEY_BUNDLE_REQUEST_DATA)
        savedInstanceState?.let {
            it.getString(KEY_MASK_BITMAP_FILE_KEY)?.let { path -> maskBitmapFileKey = path }
            it.getParcelable<MaskEditFragmentResultData>(KEY_MASK_EDIT_RESULT_DATA)?.let { result ->
                maskEditResult = result
            }
            it.getString(KEY_LAST_LOADED_ITEM_ID)?.let { id ->
                requestData?.itemId = id
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Sets empty toolbar, loading and save states before any result arrives, then wires the click
     * handlers and creates the rewarded ad.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setData(ToolbarViewState(null))
        binding.setPalette(HdrLoadingViewState.createEmpty())
        binding.setContent(DuoToneSaveViewState(null))
        binding.executePendingBindings()
        binding.layoutOne.setOnClickListener(::onSaveClick)
        binding.layoutThree.setOnClickListener(::onPosterButtonClick)
        binding.duoToneSwitch.promoProLayout.setOnClickListener(::onPosterInfoClick)
        rewardedAd = AdRewardedFactory.create(
            requireActivity(),
            binding.duoToneSwitch.rewardContainer
        )
        binding.duoToneSwitch.rewardLayout.setOnClickListener(::onRewardedClick)
        binding.imageBack.setOnClickListener(::onCancelButtonClick)
        binding.imageEdit.setOnClickListener(::onEditClick)
        binding.itemSelection.addItemClickedListener(::onItemClick)
        // Runs before onActivityCreated, so after recreation the bitmap check there sees the
        // picture decoded from the saved path.
        if (savedInstanceState != null) {
            val path = savedInstanceState.getString(KEY_PICTURE_PATH)
            picturePath = path
            if (path != null) {
                pictureBitmap = BitmapFactory.decodeFile(path)
            }
        }
    }

    override fun onDestroyView() {
        DisposableHelper.dispose(disposables)
        super.onDestroyView()
    }

    /**
     * The editor result is stored without its bitmap, which keeps the bitmap out of the bundle.
     * The mask is read back from filePath by loadMaskBitmap instead.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_PICTURE_PATH, picturePath)
        outState.putString(KEY_MASK_BITMAP_FILE_KEY, maskBitmapFileKey)
        outState.putParcelable(
            KEY_MASK_EDIT_RESULT_DATA,
            maskEditResult?.copy(bitmap = null)
        )
        outState.putString(KEY_LAST_LOADED_ITEM_ID, itemViewModel?.selectedId)
        super.onSaveInstanceState(outState)
    }

    /**
     * Tapping the item that is already selected flips the view instead of selecting it again.
     */
    private fun onItemClick(position: Int, itemViewState: CardItemModel) {
        if (itemViewState.isSelected) {
            binding.duoToneView.toggleFlip()
            return
        }
        itemViewModel?.selectItem(position, itemViewState)
    }

    /**
     * Hides the pro or reward panel and clears its loading indicator.
     */
    private fun hideProcessingOverlay() {
        binding.duoToneSwitch.root.isGone = true
        setLoading(false)
    }

    private fun onSaveClick(view: View) = saveEdited()

    /**
     * Passes the selected item id to the host, or "unknown_poster" when the toolbar has no item.
     * onPosterInfoClick does the same.
     */
    private fun onPosterButtonClick(view: View) {
        onPosterClick?.invoke(binding.getData()?.selectedItem?.id ?: "unknown_poster")
    }

    private fun onPosterInfoClick(view: View) {
        onPosterClick?.invoke(binding.getData()?.selectedItem?.id ?: "unknown_poster")
    }

    /**
     * Clicks within 400 ms of the last accepted one are ignored. For example, clicks at 1000 ms
     * and 1300 ms count as one, and a click at 1450 ms is accepted. The listener is attached and
     * loading shown only when the ad is neither loaded nor showing.
     */
    private fun onRewardedClick(view: View) {
        synchronized(currentItemId) {
            if ((SystemClock.elapsedRealtime() - lastRewardClickTime) < 400L) return
            lastRewardClickTime = SystemClock.elapsedRealtime()
            if (rewardedAd?.isLoaded() != true && rewardedAd?.isShowing() != true) {
                setLoading(true)
                rewardedAd?.setListener(object : AdRewardedListener {
                    override fun onRewarded() {
                        // the rewarded item no longer counts as locked
                        previousItemId = currentItemId
                        hideProcessingOverlay()
                    }

                    // Closing without a reward clears loading but keeps the overlay, so the item
                    // stays locked.
                    override fun onClosed() {
                        setLoading(false)
                    }
                })
            }
        }
    }

    /**
     * Logs the view model's selected id, or "unknown"; saveEdited calls this before each save.
     */
    fun reportItemSelected() {
        DuoToneAnalytics.logItemClicked(
            itemViewModel?.selectedId ?: "unknown"
        )
    }

    /**
     * copy() produces a new state object, which makes the binding rebind the toolbar with the same
     * values.
     */
    fun refreshToolbar() {
        binding.setData(binding.getData()?.copy())
        binding.executePendingBindings()
    }

    private fun onCancelButtonClick(view: View) = onCancelClick?.invoke()

    /**
     * A failed save keeps whatever path was set before.
     */
    private fun onPicturePathResult(result: Resource<SaveResult>) {
        if (result.isSuccess) {
            picturePath = result.data?.path
        }
    }

    /**
     * Writes the source picture as a JPG into the shared directory off the main thread. Without a
     * saver it returns silently.
     */
    private fun startBitmapSave() {
        val saver = bitmapSaver ?: return
        val bitmap = pictureBitmap
        DisposableHelper.add(
            disposables,
            saver.save(
                ImageSaveRequest(bitmap, ImageFileExtension.JPG, StringResourceIds.directory)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::onPicturePathResult
                ) {
                    // a failed save only leaves the picture path unset
                }
        )
    }

    /**
     * Reports an error if onActivityCreated has not created the saver. Otherwise it shows the
     * loading save state, renders the result bitmap from the view, saves it, and delivers the
     * outcome on the main thread.
     */
    fun saveEdited() {
        if (bitmapSaver == null) {
            onError?.invoke(RuntimeException("Bitmap saver can not be initialized"))
            return
        }
        reportItemSelected()
        binding.setContent(DuoToneSaveViewState(Resource.loading(null)))
        binding.executePendingBindings()
        val saver = bitmapSaver ?: return
        DisposableHelper.add(
            disposables,
            binding.duoToneView.getResultBitmapObservable()
                .flatMapObservable { result ->
                    if (result.isSuccess) {
                        // The final result is saved as JPEG at the request's default quality
                        // (90), like the save at start.
                        saver.save(
                            ImageSaveRequest(
                                result.data!!,
                                ImageFileExtension.JPG,
                                StringResourceIds.directory
                            )
                        )
                    } else {
                        // A failed render becomes an error Resource with an empty SaveResult, so
                        // it reaches onBitmapSaved instead of onSaveError.
                        Observable.just(Resource.error(SaveResult.empty(), result.error!!))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::onBitmapSaved,
                    ::onSaveError
                )
        )
    }

    /**
     * Shows the save state. On success it asks MediaScanner about the new file and passes
     * pictureBitmap with the saved path to the host. On an error Resource it calls onError.
     */
    private fun onBitmapSaved(it: Resource<SaveResult>) {
        binding.setContent(DuoToneSaveViewState(it))
        binding.executePendingBindings()
        if (it.isSuccess && it.data != null) {
            activity?.let { activity ->
                MediaScanner(
                    activity.applicationContext,
                    File(it.data!!.path!!)
                )
            }
            onResultSaved?.invoke(DuoToneResultData(pictureBitmap, it.data!!.path!!))
        } else if (it.isError) {
            onError?.invoke(it.error)
        }
    }

    /**
     * Clears the save state so the loading indication ends, then reports the error.
     */
    private fun onSaveError(e: Throwable) {
        binding.setContent(DuoToneSaveViewState(null))
        binding.executePendingBindings()
        onError?.invoke(e)
    }

    /**
     * Builds an edit request from the saved picture path, the processing mask file and any earlier
     * editor state. A first edit starts with the CLEAR brush at 0.3 and empty drawing and redo
     * lists.
     */
    private fun onEditClick(view: View) {
        duoToneResult ?: return // return if no bitmap is processed
        val createRequest = MaskEditFragmentRequestData(
            bitmapPath = picturePath,
            maskPath = duoToneResult?.maskFilePath,
            lastBrushType = maskEditResult?.lastBrushType ?: BrushType.CLEAR,
            brushPercent = maskEditResult?.brushPercent ?: 0.3f,
            currentDrawingDataList = maskEditResult?.currentDrawingDataList ?: emptyList(),
            currentRedoDrawingDataList = maskEditResult?.currentRedoDrawingDataList ?: emptyList()
        )
        onEditRequested?.invoke(
            MaskEditData(
                maskEditFragmentRequestData = createRequest,
                sourceBitmap = pictureBitmap,
                segmentedBitmap = duoToneResult?.editedBitmap
            )
        )
    }

    /**
     * Premium users get no banner. Otherwise the banner card's height is set to the adaptive
     * height computed for the activity.
     */
    private fun setupBannerAd() {
        if (PromoUtils.isPremium(context)) {
            return
        }
        val fragmentActivity = activity ?: return
        bannerAd = BannerHelper((fragmentActivity as AppCompatActivity), IdRes.bannerAd)
        val adLayoutParams = binding.cardBanner.layoutParams
        adLayoutParams.height = AdaptiveHeightUtil.getAdaptiveHeight(fragmentActivity)
        binding.cardBanner.layoutParams = adLayoutParams
    }
}
