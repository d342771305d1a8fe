/*
 * Shows a picture with its segmentation mask, lets the user pick a poster item, edit the mask,
 * save the composed result and unlock pro items through a rewarded ad. The host passes in the
 * source bitmap and callbacks, then onActivityCreated builds EditorViewModel, asks it to apply the
 * mask, builds ImagePosterViewModel on the same segmenter and mask processor, and subscribes to
 * segmentation results. Results and LiveData updates flow into three data-binding models
 * (selectionModel, stateModel, pageModel) and into the poster view. The source is first written as
 * a JPG so its path can feed mask editing, while the save button writes the poster view's rendered
 * bitmap. The mask file key, saved state, picture path and mask edit data (minus its bitmap) are
 * kept across recreation.
 */
package app.editor2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.CompositeDisposable
import helpers.DisposableHelper
import helpers.BundleHelper
import adaptive.AdaptiveHeightUtil
import app.media.MediaScanner
import app.poster.res.PosterIdRes
import app.poster.res.PosterLayoutRes
import app.billing.Resource
import app.resources4.PromoUtils
import app.resources4.StringResourceIds
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import saver.ImageSaveRequest
import imagesaver2.ImageSaver
import saver.SaveResult
import app.segmentation4.SegmentationResult
import app.itemstate.ItemListState
import app.itemstate.ItemState
import viewbinding.viewBinding
import com.google.android.gms.ads.AdError
import net.branera.adlib.AdEventListener
import net.branera.adlib.AdRewarded
import net.branera.adlib.AdRewardedFactory
import net.branera.adlib.RewardedAdListener
import net.branera.adlib.BannerHelper
import net.branera.android_core.bitmapsaver.ImageFileExtension
import net.branera.deeplinklib.model.DeepLinkResult
import app.binding2.ActivityImagePosterBinding
import net.branera.fontslib.model.AvailableType
import net.branera.imageposterlib.onboarding.OnBoardType
import net.branera.imageposterlib.ui.ImagePosterFragmentSavedState
import net.branera.imageposterlib.ui.ImagePosterRequestData
import net.branera.maskeditlib.ui.MaskEditFragmentRequestData
import net.branera.maskeditlib.ui.MaskEditFragmentResultData
import net.branera.maskeditlib.ui.view.data.BrushType
import net.branera.opencvlib.OpenCVLib
import java.io.File

/**
 * Every host callback is invoked through a null-safe call, so an unset callback silently drops its
 * event.
 */
class ImagePosterFragment : Fragment() {

    //region --- Delegates ---
    private val binding: ActivityImagePosterBinding by viewBinding(PosterLayoutRes.fragment_image_poster)
    //endregion

    //region --- Properties ---
    private val disposables = CompositeDisposable()
    /**
     * Created in onActivityCreated only while an activity is attached, and dereferenced with !!
     * from then on.
     */
    private var viewModel: EditorViewModel? = null
    /**
     * Must exist before observeViewModel runs; onActivityCreated creates it first and calls
     * observeViewModel afterwards.
     */
    private var posterViewModel: ImagePosterViewModel? = null
    /**
     * Created after the view models; saveBitmap and saveMaskBitmap both depend on it being set.
     */
    private var bitmapSaver: ImageSaver? = null
    /**
     * Set by the host, or decoded again from picturePath in onViewCreated, which runs before
     * onActivityCreated, so a restored fragment hands the decoded file to applyMask.
     */
    private var sourceBitmap: Bitmap? = null
    /**
     * Path of the JPG written by saveBitmap; it is passed as bitmapPath to mask editing and
     * written to the saved bundle.
     */
    private var picturePath: String? = null
    /**
     * Holds only successful results; stays null until the first success, and mask editing is
     * refused while it is null.
     */
    private var segmentationResult: SegmentationResult.Success? = null
    private var requestData: ImagePosterRequestData? = null
    /**
     * After restoration this has no bitmap, so loadMaskBitmap rereads the mask from its filePath.
     */
    private var maskEditResult: MaskEditFragmentResultData? = null
    private var onSaveCallback: ((ImagePosterResultData) -> Unit)? = null
    private var onErrorCallback: ((Throwable?) -> Unit)? = null
    private var onMaskEditCallback: ((MaskEditData) -> Unit)? = null
    private var onPosterClickCallback: ((String) -> Unit)? = null
    private var onRetryAction: (() -> Unit)? = null
    private var bannerAd: BannerHelper? = null
    private var adRewarded: AdRewarded? = null
    /**
     * Elapsed-realtime millis of the last accepted rewarded-ad click, used for the 400 ms
     * debounce.
     */
    private var lastClickTime = 0L

    /**
     * Item id reported by the rewarded ad's custom event; starts at the same fallback
     * onItemSelected uses when nothing is selected.
     */
    private var previousItemId: String = "-5"
    private var currentItemId: String = "-5"
    /**
     * The timestamp default only applies to a fresh fragment; onCreate replaces it with the saved
     * key so a recreated fragment passes the same key to applyMask.
     */
    private var maskFileKey: String = "mask_" + System.currentTimeMillis()
    /**
     * Carries requestData and the selected item id, and is written to the bundle as a whole.
     */
    private var savedState = ImagePosterFragmentSavedState()
    //endregion

    //region --- Public methods ---

    fun setOnSaveCallback(callback: ((ImagePosterResultData) -> Unit)?) {
        this.onSaveCallback = callback
    }

    /**
     * Read once in onActivityCreated, so it must be set before then; a null or recycled bitmap is
     * reported through the error callback instead.
     */
    fun setSourceBitmap(bitmap: Bitmap?) {
        this.sourceBitmap = bitmap
    }
    /**
     * Invoked by the back image click.
     */
    fun setOnRetryAction(function: () -> Unit) {
        this.onRetryAction = function
    }

    fun setOnErrorCallback(callback: ((Throwable?) -> Unit)?) {
        this.onErrorCallback = callback
    }

    /**
     * Stores the edit result for saving state and mask reloading, and defers pushing its bitmap
     * until the poster view is laid out; doOnLayout runs at once if layout has already happened.
     */
    fun setMaskEditResult(result: MaskEditFragmentResultData) {
        this.maskEditResult = result
        binding.imagePosterView.doOnLayout {
            binding.imagePosterView.setEditedSegmentedBitmap(result.bitmap)
        }
    }

    fun setOnMaskEditCallback(callback: ((MaskEditData) -> Unit)?) {
        this.onMaskEditCallback = callback
    }

    fun setOnPosterClickCallback(callback: ((String) -> Unit)?) {
        this.onPosterClickCallback = callback
    }


    //endregion

    //region --- Lifecycle methods ---

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // View models and the segmentation subscription are only set up while the fragment is
        // attached to an activity.
        activity?.also {
            viewModel = ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(it.application)
            ).get(EditorViewModel::class.java)

            // A recycled bitmap is treated the same as a missing one.
            sourceBitmap?.takeUnless { it.isRecycled }?.let {
                viewModel!!.applyMask(bitmap = it, maskBitmapFileKey = maskFileKey)
            } ?: run {
                val throwable = IllegalArgumentException("Given bitmap is null!!")
                onErrorCallback?.invoke(throwable)
            }

            // Both view models share the editor's segmenter and mask processor; requestData comes
            // from the arguments or from restored state.
            val factory = ImagePosterViewModelFactory(
                segmentationLoader = viewModel!!.segmenter,
                gpuImageLoader = viewModel!!.maskProcessor,
                requestData = requestData,
                app = it.application,
            )
            posterViewModel = ViewModelProvider(this, factory).get(ImagePosterViewModel::class.java)

            // Results are delivered on the main thread because onSegmentationResult writes to the
            // binding; the disposable is cleared in onDestroyView.
            viewModel!!
                .segmenter.results
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onSegmentationResult).also { DisposableHelper.add(disposables, it) }
        }

        observeViewModel()

        activity?.also {
            bitmapSaver = ImageSaver(context = it.applicationContext)
        }

        // saveBitmap writes the source as a JPG whose path becomes picturePath; after recreation
        // picturePath is instead read back in onViewCreated.
        BundleHelper.onFirstCreate(savedInstanceState) { saveBitmap() }
        setupBannerAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On first creation there is no saved key, so the timestamp key chosen at construction
        // stays.
        maskFileKey = savedInstanceState?.getString(KEY_MASK_BITMAP_FILE_KEY) ?: maskFileKey
        requestData = arguments?.getParcelable(KEY_BUNDLE_REQUEST_DATA)
        maskEditResult = savedInstanceState?.getParcelable(KEY_MASK_EDIT_RESULT_DATA) ?: maskEditResult
        // Restored state overrides the request data taken from the arguments one line earlier.
        savedInstanceState?.getParcelable<ImagePosterFragmentSavedState>(KEY_FRAGMENT_SAVED_STATE)?.let {
            savedState = it
            requestData = it.requestData
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The viewBinding delegate inflates the layout on first access.
        return binding.root
    }

    override fun onDestroyView() {
        // Drops pending save and segmentation subscriptions so they cannot write to a destroyed
        // view's binding.
        DisposableHelper.clear(disposables)
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Each time the fragment becomes visible again, the root is made focusable in touch mode
        // and takes focus.
        if (!hidden) {
            binding.root.isFocusableInTouchMode = true
            binding.root.requestFocus()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_PICTURE_PATH, picturePath)
        outState.putString(KEY_MASK_BITMAP_FILE_KEY, maskFileKey)
        outState.putParcelable(KEY_FRAGMENT_SAVED_STATE, savedState)
        // The bitmap is stripped before parceling; brush settings, drawing lists and the file path
        // survive.
        outState.putParcelable(KEY_MASK_EDIT_RESULT_DATA, maskEditResult?.copy(bitmap = null))
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Empty initial models so the layout can bind before any result or selection arrives.
        binding.selectionModel = SegmentationLoadingViewState.empty()
        binding.stateModel = ToolbarViewState(selectedItem = null)
        binding.pageModel = ImagePosterSaveViewState(saveResource = null)
        binding.layoutActionOne.setOnClickListener(::onSaveClick)
        binding.layoutActionThree.setOnClickListener(::onPrimaryClick)
        binding.cardViewProBinding.promoProLayout.setOnClickListener(::onSecondaryClick)
        // Created here, not in onActivityCreated, because it attaches to a view in the pro card.
        adRewarded = AdRewardedFactory.create(requireActivity(), binding.cardViewProBinding.rewardContainer)
        binding.cardViewProBinding.rewardLayout.setOnClickListener(::onRewardedAdClick)
        binding.imageViewBack.setOnClickListener { onRetryAction?.invoke() }

        // Applies the initial models now instead of on the next frame.
        binding.executePendingBindings()

        // Selections go to the poster view model, which answers through the LiveData observed in
        // observeViewModel.
        binding.maskSelectionView.setOnItemViewStateChanged { position, itemViewState ->
            posterViewModel?.selectPosition(position, itemViewState)
        }

        binding.imageViewOverlay.setOnClickListener(::onMaskEditClick)

        savedInstanceState?.apply {
            picturePath = getString(KEY_PICTURE_PATH)
            picturePath?.let {
                // If the file cannot be decoded, sourceBitmap becomes null and onActivityCreated
                // reports the missing bitmap.
                sourceBitmap = BitmapFactory.decodeFile(it)
            }
        }
    }

    //endregion


    //region --- Internal ---

    /* Swaps the reward ad buttons and the progress bar */
    private fun setLoadingState(isLoading: Boolean) {
        binding.cardViewProBinding.rewardIcon.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding.cardViewProBinding.loadingIcon.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * setLoadingState(false) also shows the reward icon, so the first line is repeated by it.
     */
    private fun hideProgress() {
        binding.cardViewProBinding.loadingIcon.visibility = View.GONE
        setLoadingState(isLoading = false)
    }

    /**
     * Returns the user's edited mask, or null when there is no edit result, no path, or unreadable
     * bounds; the caller then falls back to the segmentation mask.
     */
    private fun loadMaskBitmap(): Bitmap? {
        val result = maskEditResult ?: return null
        val path = result.filePath ?: return null
        // This pass reads only the dimensions, without allocating pixels. A width or height that
        // is not positive returns null, so the segmentation's own mask is used instead.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        val width = options.outWidth.takeIf { it > 0 } ?: return null
        val height = options.outHeight.takeIf { it > 0 } ?: return null

        // ALPHA_8 uses one byte per pixel, so a 1080×1920 mask needs 2,073,600 bytes, about 2 MB.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        // OpenCVLib fills the pre-sized bitmap, so its size must match the file's bounds read
        // above.
        OpenCVLib.readBitmapFromFile(path, bitmap)
        return bitmap
    }

    private fun setupBannerAd() {

        // The banner height is set to the adaptive height only when the user is not ad-free;
        // otherwise the layout params stay untouched.
        if (!PromoUtils.isAdFree(context)) {
            activity?.also {
                bannerAd = BannerHelper(it as AppCompatActivity, PosterIdRes.bannerAd)
                val params = binding.bannerAd.layoutParams
                params.height = AdaptiveHeightUtil.getAdaptiveHeight(it)
                binding.bannerAd.layoutParams = params
            }
        }
    }


    /**
     * Assigning a copy gives the binding a new model object so its expressions are re-evaluated,
     * for example after a rewarded ad is dismissed.
     */
    fun refreshItemState() {
        binding.stateModel = binding.stateModel?.copy()
        binding.executePendingBindings()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view; posterViewModel must
     * already exist.
     */
    fun observeViewModel() {
        posterViewModel!!.getViewStateLiveData().observe(
            viewLifecycleOwner,
            Observer(::onSelectionUpdated)
        )

        posterViewModel!!.getChangeLiveData().observe(
            viewLifecycleOwner,
            Observer(::onItemSelected)
        )

        posterViewModel!!.getDetailLiveData().observe(
            viewLifecycleOwner,
            Observer(::onPosterSelected)
        )

    }

    /* Saving image from the image view to the gallery */
    private fun saveMaskBitmap() {
        // Reports the selected item as saved to analytics before the save starts.
        syncCache()

        // Without a saver, the error is reported and the loading state is never shown.
        val bitmapSaver = bitmapSaver ?: run {
            onErrorCallback?.invoke(RuntimeException("Bitmap saver can not be initialized"))
            return
        }

        binding.pageModel = ImagePosterSaveViewState(Resource.loading(null))
        binding.executePendingBindings()

        // Both branches emit a Resource, so onBitmapSaved handles success and render failure
        // alike; only exceptions from the stream reach onSaveError.
        binding
            .imagePosterView
            .resultBitmapObservable
            .flatMap {
                when {
                    it.isSuccess -> {
                        bitmapSaver
                            .save(ImageSaveRequest(bitmap = it.data!!, directory = StringResourceIds.directory))
                    }

                    else -> {
                        Observable.just(Resource.error(SaveResult.empty(), it.error!!))
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onBitmapSaved, ::onSaveError)
            .also { DisposableHelper.add(disposables, it) }
    }

    /**
     * The error handler is empty, so a failed write leaves picturePath unchanged.
     */
    private fun saveBitmap() {

        bitmapSaver?.also { saver ->
            saver
                .save(ImageSaveRequest(bitmap = sourceBitmap, extension = ImageFileExtension.JPG, directory = StringResourceIds.directory ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onPictureSaved, {  })
                .also { DisposableHelper.add(disposables, it) }
        }
    }

    /**
     * Only forwards the selected item id to PosterAnalytics.
     */
    private fun syncCache() {
        PosterAnalytics.instance.onImageItemSaved(posterViewModel?.selectedItemId)
    }
    //endregion

    //region --- Callbacks ---
    private fun onSelectionUpdated(viewState: ViewState) {
        binding.maskSelectionView.update(viewModel = viewState)
    }

    /**
     * Example: selecting pro item "a" while previousItemId is the fallback gives displayProgress
     * true; after the ad reports "a", reselecting "a" gives false and hides the progress.
     */
    private fun onItemSelected(itemState: ItemListState) {
        binding.maskSelectionView.update(itemState)

        currentItemId = itemState.currentItem?.item?.itemId ?: "-5"

        val isProItem = itemState.currentItem?.item?.availableType == AvailableType.PRO
        val displayProgress = isProItem && previousItemId != currentItemId
        if (!displayProgress) {
            hideProgress()
        }

        binding.stateModel = ToolbarViewState(
            selectedItem = itemState.currentItem?.item,
            isProNeeded = displayProgress
        )

        binding.executePendingBindings()
    }

    private fun onPosterSelected(state: ItemState) {

        // Recorded in savedState so the selection survives recreation.
        savedState.itemId = state.itemViewState.item.itemId
        PosterAnalytics.instance.onImageItemClicked(savedState.itemId)

        // Deferred until layout because the poster view needs its size to place the item.
        binding.imagePosterView.doOnLayout {
            binding.imagePosterView.setItemLoadResult(state.itemViewState.itemLoadResult)
        }

        binding.onBoardingGestureView.showBoard(OnBoardType.IMAGE_POSTER)
    }

    /**
     * Non-success results still reach selectionModel for loading and error display, but never
     * replace a stored success.
     */
    private fun onSegmentationResult(result: SegmentationResult) {
        if (result is SegmentationResult.Success) {
            segmentationResult = result
            // A mask edited by the user takes priority over the segmentation's own mask.
            val drawResult = loadMaskBitmap() ?: result.getMaskBitmap()
            segmentationResult?.setSegmentedBitmap(drawResult)
            binding.imagePosterView.doOnLayout {
                binding.imagePosterView.setCompletedSegmentationResult(
                    segmentationResult = segmentationResult
                )
            }
        }
        binding.selectionModel = SegmentationLoadingViewState(segmentationResult = result)
        binding.executePendingBindings()
    }

    /**
     * A success without data and a non-error, non-success state update only the page model;
     * neither callback runs.
     */
    private fun onBitmapSaved(result: Resource<SaveResult>) {
        binding.pageModel = ImagePosterSaveViewState(saveResource = result)
        binding.executePendingBindings()

        if (result.isSuccess && result.data != null) {
            activity?.also {
                // Creating the MediaScanner is what registers the new file with the gallery; the
                // instance is not kept.
                val file = File(result.data!!.path!!)
                MediaScanner(context = it.applicationContext, file = file)
            }

            onSaveCallback?.invoke(
                ImagePosterResultData(
                    bitmap = sourceBitmap,
                    bitmapSavedPath = result.data!!.path!!
                )
            )
        } else if (result.isError) {
            onErrorCallback?.invoke(result.error)
        }
    }

    private fun onSaveError(throwable: Throwable) {
        // Resetting the save resource clears the loading state set in saveMaskBitmap.
        binding.pageModel = ImagePosterSaveViewState(saveResource = null)
        binding.executePendingBindings()
        onErrorCallback?.invoke(throwable)
    }

    /**
     * Ignored without a callback or before the first successful segmentation.
     */
    private fun onMaskEditClick(view: View) {
        val maskEditCallback = onMaskEditCallback ?: return

        if (segmentationResult == null) {
            return
        }

        // With no earlier edit this uses the CLEAR brush, a 0.3 brush percent and empty undo/redo
        // lists; otherwise it resumes the previous edit's settings.
        val requestData = MaskEditFragmentRequestData(
            bitmapPath = picturePath,
            maskPath = segmentationResult?.getMaskFilePath(),
            lastBrushType = maskEditResult?.lastBrushType
                ?: BrushType.CLEAR,
            brushPercent = maskEditResult?.brushPercent ?: .3f,
            currentDrawingDataList = maskEditResult?.currentDrawingDataList ?: listOf(),
            currentRedoDrawingDataList = maskEditResult?.currentRedoDrawingDataList ?: listOf(),
        )

        maskEditCallback.invoke(
            MaskEditData(
                maskEditFragmentRequestData = requestData,
                sourceBitmap = sourceBitmap,
                segmentedBitmap = segmentationResult?.getMaskBitmap()
            )
        )
    }

    private fun onSaveClick(view: View) {
        saveMaskBitmap()
    }

    /**
     * Falls back to "unknown_poster" when no item is selected; onSecondaryClick does the same.
     */
    private fun onPrimaryClick(clickedView: View) {
        onPosterClickCallback?.invoke(binding.stateModel?.selectedItem?.itemId ?: "unknown_poster")
    }

    private fun onSecondaryClick(view: View) {
        onPosterClickCallback?.invoke(binding.stateModel?.selectedItem?.itemId ?: "unknown_poster")
    }

    /**
     * Failures leave any earlier path in place.
     */
    private fun onPictureSaved(saveResult: Resource<SaveResult>) {
        if (saveResult.isSuccess) {
            picturePath = saveResult.data?.path
        }
    }

    private fun onRewardedAdClick(view: View) {
        synchronized(currentItemId) {

            // Example: a click at 1000 ms is accepted, one at 1300 ms is ignored without moving
            // lastClickTime, and one at 1450 ms is accepted.
            if (SystemClock.elapsedRealtime() - lastClickTime < 400L) {
                return
            } else {
                lastClickTime = SystemClock.elapsedRealtime()
            }


            // No new listener is set while an ad is already loaded or showing.
            if (adRewarded?.isLoaded == true) return

            if (adRewarded?.isShowing == true) {
                return
            }

            // Progress shows until the ad is shown, dismissed or fails to load.
            setLoadingState(true)
            adRewarded?.setListener(object : RewardedAdListener() {
                override fun onAdShown() {
                    setLoadingState(false)
                }

                override fun onAdDismissed() {
                    refreshItemState()
                }

                // The ad is shown as soon as it loads, with the current item id passed in both id
                // arguments.
                override fun onAdLoaded(rewardedAd: AdRewarded) {
                    rewardedAd.showAd(object : AdEventListener() {
                        override fun onAdShown() = setLoadingState(false)
                        override fun onAdDismissed() = setLoadingState(false)
                        override fun onAdFailedToLoad(adError: AdError) = setLoadingState(false)

                        // The reward unlocks the item that was selected when the ad loaded.
                        override fun onCustomEvent(id: String, message: String) {
                            // isProNeeded turns false when the reported id matches the current
                            // selection, unlocking that item.
                            previousItemId = id
                            binding.stateModel = binding.stateModel?.copy(isProNeeded = previousItemId != currentItemId)
                            binding.executePendingBindings()
                        }
                    }, currentItemId, currentItemId)
                }
            }
            )
        }
    }

    companion object {

        /**
         * Bundle keys for saved state; KEY_BUNDLE_REQUEST_DATA is also used for the fragment
         * arguments.
         */
        private const val KEY_PICTURE_PATH = "KEY_PICTURE_PATH"
        private const val KEY_MASK_BITMAP_FILE_KEY = "KEY_MASK_BITMAP_FILE_KEY"
        private const val KEY_FRAGMENT_SAVED_STATE = "KEY_FRAGMENT_SAVED_STATE"
        private const val KEY_MASK_EDIT_RESULT_DATA = "KEY_MASK_EDIT_RESULT_DATA"
        private const val KEY_BUNDLE_REQUEST_DATA = "KEY_BUNDLE_REQUEST_DATA"

        /**
         * A deep link's poster id becomes the request item id; without a link the argument is
         * stored as null, so onCreate reads null request data.
         */
        fun create(deepLinkData: DeepLinkResult.PosterDeepLinkData?): ImagePosterFragment {

            val requestData = if (deepLinkData != null) {
                ImagePosterRequestData(itemId = deepLinkData.posterId)
            } else null

            return ImagePosterFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_BUNDLE_REQUEST_DATA, requestData)
                }
            }
        }
    }
    //endregion
}
