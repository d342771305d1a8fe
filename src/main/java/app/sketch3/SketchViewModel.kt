/*
 * Collects the sketch screen's selections and the SketchClient results into LiveData. selectMode,
 * selectItem and showProgress each update their own state and signal refreshTrigger. On every
 * signal, getMergedState rebuilds one SketchViewState from those states. Background images load
 * through ImageFetcher on the io scheduler and are delivered on the main thread, while the sketch
 * download runs through SketchClient and reports back through stateObservable. All subscriptions
 * share one CompositeDisposable, which onCleared disposes after the pending request is cancelled.
 */
package app.sketch3

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import sketch.SketchClient
import sketch.SketchResult
import app.progress.ProgressViewState
import app.resources4.PromoUtils
import app.screen.Relay
import app.sketch.AppBarVisibilityState
import app.sketch.SelectedSketchModeState
import app.sketch.AdsViewState
import app.sketch2.FileBoxFactory
import app.sketch2.ImageFetcher
import app.sketchmodel.ColorItemModel
import app.sketchmodel.PageItemModel
import app.sketchmodel.SketchItemViewState
import app.storage.FileResult
import app.storage.FileBox
import net.branera.imagesketchlib.SketchAdsConfig
import net.branera.imagesketchlib.SketchMode
import sketchview.SingleBackgroundData
import sketchview.SketchViewState

/**
 * Holds the sketch screen state: selected mode, color, background and progress.
 */
class SketchViewModel(app: Application) : AndroidViewModel(app) {

    private val application = app
    /**
     * Holds the client state subscription, the downloads started by applyBitmap and the image
     * loads started by selectBackgroundItem, so onCleared stops them all together.
     */
    private val disposables: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    /**
     * The same FileBox also backs sketchCore, which fetches the background images.
     */
    val repository: FileBox = FileBoxFactory.createFileBox(app)

    private var adsConfig: SketchAdsConfig = SketchAdsConfig()

    val sketchCore = ImageFetcher(repository)

    /**
     * Set as soon as a background is chosen, before its image has loaded. Finished loads compare
     * against it to drop stale results.
     */
    val selectedBackgroundItem = MutableLiveData<PageItemModel>()

    private val backgroundItemState = MutableLiveData<PageItemModel>()

    private val fxItemState = MutableLiveData<SingleBackgroundData>()

    private val modeState = MutableLiveData<SelectedSketchModeState>()

    val selectedItemState = MutableLiveData<ColorItemModel>()

    private val mergedState = MutableLiveData<SketchViewState>()

    /**
     * Starts as true, so the merged state shows ads until showProgress turns them off.
     */
    val adsEnabledState = MutableLiveData<Boolean>().apply { value = true }

    val progressState = MutableLiveData<ProgressViewState>()

    private val loadingState = MutableLiveData<AppBarVisibilityState>()

    private val adsConfigState = MutableLiveData<AdsViewState>()

    private val sketchParamsState = MutableLiveData<SketchResult>()

    val sketchUseCase = SketchClient(app)

    val refreshTrigger = Relay<Unit>()

    private val sketchBitmapUpdates = Relay<String>()

    /**
     * Kept until a mode is selected, at which point selectMode passes it to applyBitmap.
     */
    private var sourceBitmap: Bitmap? = null

    init {
        disposables.add(
            sketchUseCase.stateObservable
                .subscribe { sketchResult ->
                    sketchParamsState.value = sketchResult
                    // Every result is stored, and an error also publishes the client's message.
                    // Only success signals a refresh, so an error reaches the merged state on the
                    // next signal from elsewhere.
                    if (sketchUseCase.isError) {
                        sketchBitmapUpdates.value = sketchUseCase.getErrorMessage()
                    }
                    if (sketchUseCase.isSuccess) {
                        refreshTrigger.signal()
                    }
                }
        )
    }

    /**
     * The in-flight request is cancelled before the subscriptions are disposed, and the base
     * cleanup runs last.
     */
    override fun onCleared() {
        // cancel any ongoing request
        sketchUseCase.cancelRequest()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onCleared()
    }

    fun setAdsConfig(sketchAdsConfig: SketchAdsConfig) {
        adsConfig = sketchAdsConfig
        adsConfigState.value = AdsViewState(sketchAdsConfig = sketchAdsConfig)
    }

    fun setSourceBitmap(sourceBitmap: Bitmap) {
        this.sourceBitmap = sourceBitmap
    }

    /**
     * Independent of adsEnabledState: this returns false for a premium user or when showBanner is
     * off, whatever the merged state says.
     */
    fun canShowAds(): Boolean =
        !PromoUtils.isPremiumUser(application) && adsConfig.showBanner

    /**
     * Does nothing until setSourceBitmap has been called.
     */
    fun applyPendingBitmap() {
        sourceBitmap?.let { bitmap -> applyBitmap(bitmap) }
    }

    fun setProgressVisible(visible: Boolean) {
        loadingState.value = AppBarVisibilityState(visible)
    }

    /**
     * Choosing a color turns ads back on and rebuilds the merged state.
     */
    private fun selectColor(colorItem: ColorItemModel) {
        adsEnabledState.value = true
        selectedItemState.value = colorItem
        refreshTrigger.signal()
    }

    /**
     * Ads stay hidden in the merged state until the next color or mode selection turns them back
     * on.
     */
    fun showProgress(progressViewState: ProgressViewState) {
        adsEnabledState.value = false
        progressState.value = progressViewState
        refreshTrigger.signal()
    }

    /**
     * A new mode replaces any earlier progress with a fresh ProgressViewState that carries that
     * mode's preset.
     */
    private fun setMode(selectedSketchMode: SketchMode) {
        adsEnabledState.value = true
        val latestProgressViewState = ProgressViewState()
        latestProgressViewState.applySketchPreset(selectedSketchMode)
        progressState.value = latestProgressViewState
        modeState.value = SelectedSketchModeState(selectedSketchMode)
        refreshTrigger.signal()
    }

    /**
     * The mode is published before the download starts, so observers see it even when applyBitmap
     * returns early.
     */
    fun selectMode(selectedSketchMode: SketchMode) {
        setMode(selectedSketchMode)
        applyPendingBitmap()
    }

    fun selectItem(sketchItemViewState: SketchItemViewState) {
        when (sketchItemViewState) {
            is ColorItemModel -> {
                selectColor(sketchItemViewState)
            }
            is PageItemModel -> {
                selectBackgroundItem(sketchItemViewState)
            }
        }
    }

    private fun applyBitmap(bitmap: Bitmap) {
        // Once a download has succeeded, later mode changes reuse that result instead of
        // downloading again.
        if (sketchUseCase.isSuccess) return
        val sketchResult = sketchUseCase.download(bitmap)
        // Added so that onCleared disposes a download that has not finished.
        disposables.add(sketchResult)
    }

    private fun selectBackgroundItem(selectedPageItem: PageItemModel) {
        selectedBackgroundItem.value = selectedPageItem
        val loadImageTask =
            sketchCore
                .fetchImage(selectedPageItem.imageItem)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { dripFileEntryLoadResult ->
                    selectedPageItem.loadResult = dripFileEntryLoadResult
                    backgroundItemState.value = selectedPageItem
                    // only publish the loaded data while this item is still the selected one
                    if (dripFileEntryLoadResult.fileEntry is FileResult.Success) {
                        // Example: select A, then B. If A finishes afterwards, it still updates
                        // backgroundItemState, but fxItemState keeps B's data.
                        if (selectedBackgroundItem.value?.imageItem == selectedPageItem.imageItem) {
                            fxItemState.value = dripFileEntryLoadResult.data
                        }
                    }
                }
        disposables.add(loadImageTask)
    }

    fun getAdsConfigState(): LiveData<AdsViewState> = adsConfigState

    fun getLoadingState(): LiveData<AppBarVisibilityState> = loadingState

    fun getBackgroundItemState(): LiveData<PageItemModel> = backgroundItemState

    fun getModeState(): LiveData<SelectedSketchModeState> = modeState

    fun getSketchParamsState(): LiveData<SketchResult> = sketchParamsState

    fun getSketchBitmapUpdates(): LiveData<String> = sketchBitmapUpdates

    fun getFxItemState(): LiveData<SingleBackgroundData> = fxItemState

    /**
     * Each call returns a new switchMap LiveData, but they all write the same mergedState. Nothing
     * is emitted until refreshTrigger emits.
     */
    fun getMergedState(): LiveData<SketchViewState> {
        return refreshTrigger.switchMap {
            return@switchMap mergedState.apply {
                // Missing states fall back to Idle, SKETCH_NONE, a default ProgressViewState and
                // ads on. The background is not part of this state and is observed through
                // getBackgroundItemState and getFxItemState instead.
                value = SketchViewState(
                    sketchResult = sketchParamsState.value ?: SketchResult.Idle,
                    selectedSketchMode = modeState.value?.sketchMode
                        ?: SketchMode.SKETCH_NONE,
                    selectedSketchModeColorItem = selectedItemState.value,
                    progressViewState = progressState.value ?: ProgressViewState(),
                    showAds = adsEnabledState.value ?: true
                )
            }
        }
    }

}
