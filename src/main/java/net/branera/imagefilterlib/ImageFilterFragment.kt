package net.branera.imagefilterlib

import app.billing.Resource
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.ads.AdError

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import net.branera.adlib.AdRewarded
import net.branera.adlib.AdRewardedFactory
import net.branera.adlib.AdEventListener
import net.branera.adlib.BannerHelper
import net.branera.adlib.RewardedAdListener
import app.imagefilter.databinding.FilterBinding

import app.filter.state.AdsViewState
import app.filter.state.FilterFragmentResultData
import app.filter.state.FilterSaveViewState
import app.filter.state.FilterToolbarTitleViewState
import app.filter.state.ToolbarViewState

import app.imagefilter.ui.ImageFilterViewModel
import app.imagefilter.ui.ImageFilterViewModelInitialData

import app.bitmapsave.BitmapSaveResult
import app.bitmapsave.BitmapSaver

import app.glitch2.GlitchItemViewState
import app.glitch2.GlitchListViewState
import app.filter4.FilterItemViewState
import app.filter4.FilterListViewState
import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayItemViewState
import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayListViewState
import app.adjust.AdjustItemViewState
import filter.adjust.AdjustListViewState
import app.filter.analytics.FilterAnalytics
import app.support.DisposableUtils
import app.support.hide
import app.support.show
import seekbar.SeekBarListenerAdapter
import util.ifNull
import viewbinding.viewBinding

class ImageFilterFragment : Fragment() {

    private val binding: FilterBinding by viewBinding(R.layout.fragment_image_filter)
    private val handler = Handler()
    private val presetConfig = PresetFilterConfig()

    private lateinit var gpuImageFilterController: FilterViewFactory
    private lateinit var imageFilterFragmentViewModel: ImageFilterViewModel
    private var disposable: Disposable? = null
    private var saveDisposable: Disposable? = null
    private var savedState: ImageFilterFragmentSavedState? = null
    private var skipKeyHandling: Boolean = false

    private var bannerAd: BannerHelper? = null
    private var rewardedAd: AdRewarded? = null

    private var thumbnail: Bitmap? = null
    private var bitmap: Bitmap? = null
    private var bitmapSaver: BitmapSaver? = null
    private var picturePath: String? = null
    private var lastClickTime: Long = 0

    private var onFilterIdCallback: ((String) -> Unit)? = null
    private var onResultCallback: ((FilterFragmentResultData) -> Unit)? = null
    private var onEditChangedCallback: ((Boolean) -> Unit)? = null
    private var onErrorCallback: ((Throwable) -> Unit)? = null

    /**
     * Both ids start with the same value, so no filter counts as unlocked until a reward sets
     * savedFilterId.
     */
    private var savedFilterId: String = "-5"
    private var currentFilterId: String = "-5"

    companion object {

        /**
         * Creates a fragment with the default preset configuration.
         *
         * @param filterTabConfig The tab configuration.
         * @param filterAdsConfig The ads configuration.
         * @return The fragment instance.
         */
        @JvmStatic
        fun newInstance(filterTabConfig: FilterTabConfig, filterAdsConfig: FilterAdsConfig): ImageFilterFragment =
            create(filterTabConfig, filterAdsConfig)

        /**
         * Creates a fragment with the provided preset configuration.
         *
         * @param filterTabConfig The tab configuration.
         * @param filterAdsConfig The ads configuration.
         * @param presetFilterConfig The preset configuration.
         * @return The fragment instance.
         */
        fun create(
            filterTabConfig: FilterTabConfig,
            filterAdsConfig: FilterAdsConfig,
            presetFilterConfig: PresetFilterConfig = PresetFilterConfig()
        ): ImageFilterFragment =
            ImageFilterFragment().apply {
                // These keys must match the ones read in restoreSavedState.
                arguments = Bundle().apply {
                    putParcelable("BUNDLE_KEY_FILTER_TAB_CONFIG", filterTabConfig)
                    putParcelable("BUNDLE_KEY_FILTER_ADS_CONFIG", filterAdsConfig)
                    putParcelable("BUNDLE_KEY_PRESET_FILTER_CONFIG", presetFilterConfig)
                }
            }

    }

    /**
     * Sets the callback invoked with the currently selected filter ID when the apply or save button is clicked.
     *
     * @param callback Callback with the filter ID.
     */
    fun setOnFilterIdCallback(callback: (String) -> Unit) {
        onFilterIdCallback = callback
    }

    /**
     * Sets the callback invoked after a filtered bitmap is saved.
     *
     * @param callback Callback with the save result data.
     */
    fun setOnResultCallback(callback: (FilterFragmentResultData) -> Unit) {
        onResultCallback = callback
    }

    /**
     * Sets the callback invoked on back navigation with whether the preset configuration has changed.
     *
     * @param callback Callback with edit status.
     */
    fun setOnEditChangedCallback(callback: (Boolean) -> Unit) {
        onEditChangedCallback = callback
    }

    /**
     * Sets the callback invoked when an error occurs.
     *
     * @param callback Callback with the error.
     */
    fun setOnErrorCallback(callback: (Throwable) -> Unit) {
        onErrorCallback = callback
    }

    private fun applyStateUpdate(x: ToolbarViewState) {
        binding.filterStyle = x
        binding.executePendingBindings()
    }

    private fun onFilterListChanged(d: FilterListViewState) {
        binding.filterControllerView.setFilterListViewState(d)
        binding.executePendingBindings()
    }

    private fun onGlitchListChanged(d: GlitchListViewState) {
        binding.filterControllerView.setGlitchListViewState(d)
        binding.executePendingBindings()
    }

    private fun onOverlayListChanged(d: OverlayListViewState) {
        binding.filterControllerView.setOverlayItemViewStateList(d)
        binding.executePendingBindings()
    }

    private fun onAdjustStateChanged(a: AdjustListViewState) {
        binding.filterControllerView.setAdjustListViewState(a)
        binding.executePendingBindings()
    }

    private fun onFilterResult(f: Resource<*>) {
        binding.progressState = FilterSaveViewState(f)
        binding.executePendingBindings()
        // Success requires a BitmapSaveResult whose bitmap and savedPath are both non-null,
        // because both are force-unwrapped. The progress state is updated first, so the loading
        // indicator clears on every outcome.
        if (f.isSuccess) {
            skipKeyHandling = true
            onResultCallback?.let {
                val result = f.data!! as BitmapSaveResult
                it.invoke(
                    FilterFragmentResultData(
                        result.bitmap!!,
                        (f.data as BitmapSaveResult).savedPath!!,
                        imageFilterFragmentViewModel.buildPresetConfig()
                    )
                )
            }
        } else if (f.isError) {
            skipKeyHandling = true
            onErrorCallback?.invoke(f.error!!)
        }
    }

    private fun ignoreError(e: Throwable) {
    }

    private fun onFilterSelected(it: FilterItemViewState) {
        imageFilterFragmentViewModel.applyFilterItem(it)
    }

    private fun onFilterReselected(it: FilterItemViewState) {
        imageFilterFragmentViewModel.updateFilterItem(it)
    }

    private fun onFilterValueChanged(it: FilterItemViewState) {
        imageFilterFragmentViewModel.removeFilterItem(it)
    }

    private fun onFilterNoneSelected() {
        imageFilterFragmentViewModel.clearFilterItems()
    }

    private fun onOverlaySelected(it: OverlayItemViewState) {
        imageFilterFragmentViewModel.applyOverlayItem(it)
    }

    private fun onOverlayReselected(it: OverlayItemViewState) {
        imageFilterFragmentViewModel.updateOverlayItem(it)
    }

    private fun onOverlayValueChanged(it: OverlayItemViewState) {
        imageFilterFragmentViewModel.removeOverlayItem(it)
    }

    private fun onOverlayNoneSelected() {
        imageFilterFragmentViewModel.clearOverlayItems()
    }

    private fun onGlitchSelected(it: GlitchItemViewState) {
        imageFilterFragmentViewModel.applyGlitchItem(it)
    }

    private fun onGlitchReselected(it: GlitchItemViewState) {
        imageFilterFragmentViewModel.updateGlitchItem(it)
    }

    private fun onGlitchValueChanged(it: GlitchItemViewState) {
        imageFilterFragmentViewModel.removeGlitchItem(it)
    }

    private fun onGlitchNoneSelected() {
        imageFilterFragmentViewModel.clearGlitchItems()
    }

    private fun onAdjustSelected(it: AdjustItemViewState) {
        imageFilterFragmentViewModel.updateAdjustItem(it)
    }

    private fun onAdjustValueChanged(it: AdjustItemViewState) {
        imageFilterFragmentViewModel.removeAdjustItem(it)
    }

    private fun onTabChanged(it: FilterTab) {
        // The order is title, then preview reset, then stream resubscription, then analytics.
        selectTab(it)
        imageFilterFragmentViewModel.resetPreview()
        imageFilterFragmentViewModel.subscribeStreams()
        FilterAnalytics.logFilterCategorySelected(it.name)
    }

    private fun onOriginalTouch(view: View, event: MotionEvent): Boolean {
        // Returning true consumes ACTION_DOWN, so this view also receives the matching ACTION_UP
        // that hides the original again.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> binding.originalImageView.show()
            MotionEvent.ACTION_UP -> binding.originalImageView.hide()
        }
        return true
    }

    private fun onPreviewTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> binding.originalImageView.show()
            MotionEvent.ACTION_UP -> binding.originalImageView.hide()
        }
        return true
    }

    private fun onRenderClick(view: View) {
        saveBitmap()
    }

    private fun onBackClick(view: View) {
        // presetConfig is a default-constructed PresetFilterConfig, so this reports whether the
        // current settings differ from the defaults rather than from the preset passed in the
        // arguments.
        if (presetConfig != getPresetConfig()) {
            onEditChangedCallback?.invoke(true)
        } else {
            skipKeyHandling = true
            onEditChangedCallback?.invoke(false)
        }
    }

    private fun onApplyClick(view: View) {
        onFilterIdCallback?.invoke(binding.filterControllerView.getCurrentSelectedFilterId())
        FilterAnalytics.logFilterItemProApply(binding.filterControllerView.getCurrentSelectedFilterName())
    }

    private fun onSaveClick(view: View) {
        onFilterIdCallback?.invoke(binding.filterControllerView.getCurrentSelectedFilterId())
        FilterAnalytics.logFilterItemProApply(binding.filterControllerView.getCurrentSelectedFilterName())
    }

    private class RewardedAdListenerImpl(private val fragment: ImageFilterFragment) : AdEventListener() {

        override fun onAdDismissed() {
            Toast.makeText(fragment.requireContext(), R.string.reward_not_ready, Toast.LENGTH_SHORT).show()
            resetLoading(false)
        }

        override fun onAdShown() {
            onAdOpened()
        }

        override fun onAdOpened() {
            super.onAdOpened()
            resetLoading(false)
        }

        override fun onAdFailedToLoad(adError: AdError) {
            onAdOpened()
        }

        /**
         * The reward was granted. Recording the current filter as unlocked makes onStateLoaded
         * compute isEdit as false for it and keep the ad panel hidden.
         */
        override fun onCustomEvent(message: String, data: String) {
            fragment.hideProgress()
            fragment.savedFilterId = fragment.currentFilterId
            fragment.imageFilterFragmentViewModel.setAdsVisible(false)
        }

        /**
         * Switches the rewarded ad controls between their loading and idle state.
         *
         * @param panelVisible Whether the progress panel is shown instead of the tag panel.
         */
        private fun resetLoading(panelVisible: Boolean) {
            fragment.setPanelVisibility(panelVisible)
        }

    }

    private class RewardedAdLoader(private val fragment: ImageFilterFragment) : RewardedAdListener() {
        override fun onAdLoaded(ad: AdRewarded?) {
            // A null ad is ignored. The panel then stays in the loading state until another
            // callback resets it.
            ad?.showAd(
                RewardedAdListenerImpl(fragment),
                fragment.currentFilterId,
                fragment.currentFilterId
            )
        }

        override fun onAdDismissed() {
            resetLoading(false)
        }

        override fun onAdShown() {
            Toast.makeText(fragment.requireContext(), R.string.reward_not_ready, Toast.LENGTH_SHORT).show()
            resetLoading(false)
        }

        private fun resetLoading(panelVisible: Boolean) {
            fragment.setPanelVisibility(panelVisible)
        }
    }

    private fun onRewardedClick(view: View) {
        // The lock is on the String currently held in currentFilterId.
        synchronized(currentFilterId) {

            // Ignore repeated clicks within 400 ms
            if (SystemClock.elapsedRealtime() - lastClickTime < 400) return
            lastClickTime = SystemClock.elapsedRealtime()
            // A loaded or showing ad means a request is already under way, so a further click does
            // not attach another loader.
            if(rewardedAd?.isLoaded() == true || rewardedAd?.isShowing() == true) {
                return
            }
            // The progress panel replaces the tag panel until one of the listeners resets it.
            // Setting the listener afterwards keeps the loading state visible before any callback
            // can arrive.
            setPanelVisibility(true)
            rewardedAd?.setListener(RewardedAdLoader(this))
        }
    }

    private fun updatePicturePath(f: Resource<*>) {
        if (f.isSuccess) {
            picturePath = (f.data as BitmapSaveResult?)?.savedPath
        }
    }

    private fun onStateLoaded(e: FragmentViewState) {
        applyFilter(e)
        currentFilterId = e.filterLabel
        val isEdit = e.hasChanges()
                &&savedFilterId != currentFilterId
        imageFilterFragmentViewModel.setAdsVisible(isEdit)
        if(!isEdit) {
            hideProgress()
        }
        logFilterEvent(e)
        updateProgress(e)
        updateSeekBarVisibility(e.filterState)
        binding.filterSettings = e
        binding.executePendingBindings()
    }

    private fun onPresetChanged(p: AdsViewState) {
        binding.actionHandler = p
        binding.executePendingBindings()
    }

    /**
     * Sets the bitmap to be filtered and creates a thumbnail.
     *
     * @param bitmap The bitmap to set.
     */
    fun setBitmap(bitmap: Bitmap?) {
        // The bitmap is read in onActivityCreated, so it has to be set before then to reach the
        // preview and the ViewModel thumbnail.
        this.bitmap = bitmap
        thumbnail = createThumbnail(bitmap)
    }

    /**
     * Saves the bitmap to the storage.
     * This method is called when the save button is clicked and shows a progress bar.
     * It also runs the filter on a background thread and sends the result to the main thread.
     */
    private fun saveBitmap() {
        // Any earlier subscription held in saveDisposable is disposed first, so only the latest save
        // result is delivered.
        DisposableUtils.dispose(saveDisposable)
        if (bitmapSaver == null) {
            skipKeyHandling = true
            onErrorCallback?.invoke(RuntimeException("Bitmap saver can not be initialized"))
            return
        }
        FilterAnalytics.logFilterSaved(binding.filterControllerView.getSelectedFiltersCombinedName())
        binding.progressState = FilterSaveViewState(Resource.loading(null))
        binding.executePendingBindings()
        // filterSettings is only set in onStateLoaded, so a save requires at least one emitted
        // FragmentViewState.
        saveDisposable = bitmapSaver?.saveFilteredBitmap(bitmap, binding.filterSettings!!.filterGroupViewState)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe { onFilterResult(it) }
    }

    /**
     * Saves the unfiltered bitmap in the background and keeps its path for state restoration.
     */
    private fun saveOriginalBitmap() {
        bitmapSaver?.let {
            // An empty FilterGroupViewState saves the bitmap unfiltered. Its path is written in
            // onSaveInstanceState and decoded in onActivityCreated after recreation. On error the
            // path stays null and no bitmap is restored.
            disposable = it.saveFilteredBitmap(bitmap, FilterGroupViewState())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ updatePicturePath(it) }, { ignoreError(it) })
        }
    }

    /**
     * Removes the key listener after a short delay.
     * This method is called when the fragment is hidden.
     */
    private fun scheduleKeyListenerRemoval() {
        // Delayed by 300 ms, like the attach. onDestroyView removes both pending posts through
        // removeCallbacksAndMessages.
        handler.postDelayed({ clearKeyListener() }, 300)
    }

    /**
     * Clears the key listener.
     * This method is called when the fragment is hidden.
     */
    private fun clearKeyListener() {
        binding.root.setOnKeyListener(null)
    }

    /**
     * Attaches the key listener after a short delay.
     * This method is called when the fragment is shown.
     */
    private fun scheduleKeyListenerAttach() {
        handler.postDelayed({ attachKeyListener() }, 300)
    }

    /**
     * Attaches the key listener.
     * This method is called when the fragment is shown.
     */
    private fun attachKeyListener() {
        binding.root.setOnKeyListener { view, keyCode, event -> onBackKey(view, keyCode, event) }
    }

    /**
     * Handles the back key press.
     * Reports through the edit-changed callback whether the preset configuration has changed.
     */
    private fun onBackKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only BACK on ACTION_DOWN is consumed. Once skipKeyHandling is set after a save result,
        // an error or an unchanged back click, the key falls through to the default back handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && !skipKeyHandling) {
            if (presetConfig != getPresetConfig()) {
                onEditChangedCallback?.invoke(true)
            } else {
                onEditChangedCallback?.invoke(false)
            }
            true
        } else {
            false
        }
    }

    /**
     * Switches the rewarded ad controls between their loading and idle state.
     * @param isVisible Whether the progress panel is shown instead of the tag panel.
     */
    private fun setPanelVisibility(isVisible: Boolean) {
        // The tag panel and the progress panel are always set to opposite visibilities.
        binding.adBinding.rewardLayout.visibility = View.GONE.takeIf { isVisible } ?: View.VISIBLE
        binding.adBinding.loadingIcon.visibility =
            View.VISIBLE.takeIf { isVisible } ?: View.GONE
    }

    /**
     * Hides the rewarded ad panel and resets its loading state.
     */
    private fun hideProgress() {
        // The whole reward panel is hidden, and the inner panels are reset to idle for the next
        // time it is shown.
        binding.adBinding.rootCard.visibility = View.GONE
        setPanelVisibility(false)
    }

    /**
     * Initializes the banner ad when ads are enabled.
     */
    private fun initBannerAd() {
        if (imageFilterFragmentViewModel.isAdsEnabled()) {
            activity?.let {
                // The cast requires the host activity to be an AppCompatActivity.
                bannerAd = BannerHelper(it as AppCompatActivity, R.id.bannerImageFilterAd)
            }
        }
    }

    /**
     * Applies the filter.
     * This method is called when the filter is changed.
     * It applies the filter to the preview.
     */
    private fun applyFilter(e: FragmentViewState) {
        // A null view from the factory leaves the current preview filter in place.
        gpuImageFilterController.createView(e)?.let {
            binding.filterImageView.setFilter(it)
        }
    }

    /**
     * Selects the tab.
     * This method is called when the tab is changed.
     * It updates the toolbar title.
     * @param tab The tab to select.
     */
    private fun selectTab(tab: FilterTab) {
        binding.labelSource = FilterToolbarTitleViewState(tab)
        binding.executePendingBindings()
    }

    /**
     * Logs the filter event.
     * It logs the event for analytics when the selected item is flagged.
     * @param e The FragmentViewState containing the filter state and value.
     */
    private fun logFilterEvent(e: FragmentViewState) {
        val state = e.filterState
        // Only a state whose value flag is true is logged, so deselecting or disabling an item is
        // not reported.
        if (state is FilterState.SelectedState && state.value
            || state is FilterState.EnabledState && state.value
            || state is FilterState.ActiveState && state.value
        ) {
            FilterAnalytics.logFilterItemSelected(e.filterLabel)
        }
    }

    /**
     * Updates the progress bar.
     * This method is called when the filter state changes.
     * @param e The FragmentViewState containing the filter state and value.
     */
    private fun updateProgress(e: FragmentViewState) {
        // States falling into else, such as IdleState and AdjustItemSelectedState, leave the seek
        // bar position unchanged.
        when (e.filterState) {
            is FilterState.SelectedState -> binding.seekBar.setProgress(e.filterValue)

            FilterState.ClearedState -> binding.seekBar.setProgress(e.filterValue)

            is FilterState.EnabledState -> binding.seekBar.setProgress(e.filterValue)

            FilterState.DisabledState -> binding.seekBar.setProgress(e.filterValue)

            is FilterState.ActiveState -> binding.seekBar.setProgress(e.filterValue)

            FilterState.ResetState -> binding.seekBar.setProgress(e.filterValue)

            is FilterState.AdjustItemChangedState -> binding.seekBar.setProgress(e.filterValue)

            else  -> Unit
        }
    }

    /**
     * Updates the visibility of the seek bar.
     * This method is called when the filter state changes.
     * @param b The FilterState containing the filter state and value.
     */
    private fun updateSeekBarVisibility(b: FilterState) {
        // A flagged Selected, Enabled or Active state always hides the seek bar. A null result
        // leaves the current visibility unchanged, which includes the adjust states when they are
        // not enabled.
        val visibility: Int? =
            if ((b as? FilterState.EnabledState)?.value == true ||
                (b as? FilterState.ActiveState)?.value == true ||
                (b as? FilterState.SelectedState)?.value == true
            ) {
                View.GONE
            } else {
                when (b) {
                    is FilterState.AdjustItemChangedState -> View.VISIBLE.takeIf { b.value }
                    is FilterState.AdjustItemSelectedState -> View.VISIBLE.takeIf { b.value }

                    is FilterState.DisabledState -> View.VISIBLE

                    is FilterState.ResetState -> View.VISIBLE
                    is FilterState.ClearedState -> View.VISIBLE
                    is FilterState.IdleState -> View.GONE

                    else -> null
                }
            }
        visibility?.let {
            binding.seekBar.setVisibility(it)
        }
    }

    /**
     * Restores the saved state.
     * This method is called when the fragment is restored.
     * It restores the saved state from the bundle or creates a new one.
     * @param bundle The bundle containing the saved state.
     * @return The saved state.
     */
    private fun restoreSavedState(bundle: Bundle?): ImageFilterFragmentSavedState {
        // Precedence: the saved instance state, then the creation arguments, then all defaults.
        // Missing individual arguments also fall back to their defaults.
        return bundle?.getParcelable<ImageFilterFragmentSavedState>("KEY_FRAGMENT_SAVED_STATE")
            ?: arguments?.let {
                ImageFilterFragmentSavedState(
                    arguments?.getParcelable<PresetFilterConfig>("BUNDLE_KEY_PRESET_FILTER_CONFIG") ?: PresetFilterConfig(),
                    arguments?.getParcelable<FilterTabConfig>("BUNDLE_KEY_FILTER_TAB_CONFIG") ?: FilterTabConfig.createDefault(),
                    arguments?.getParcelable<FilterAdsConfig>("BUNDLE_KEY_FILTER_ADS_CONFIG") ?: FilterAdsConfig()
                )
            } ?: ImageFilterFragmentSavedState(
                PresetFilterConfig(),
                FilterTabConfig.createDefault(),
                FilterAdsConfig()
            )
    }

    /**
     * Gets the filter setting.
     * This method is called when the filter setting needs to be retrieved.
     * It returns the current filter setting from the ViewModel, or a default one before it is initialized.
     * @return The filter setting.
     */
    private fun getPresetConfig(): PresetFilterConfig =
        if (::imageFilterFragmentViewModel.isInitialized) {
            imageFilterFragmentViewModel.buildPresetConfig()
        } else {
            PresetFilterConfig()
        }

    /**
     * Creates a thumbnail of the given bitmap.
     * It creates a centered square thumbnail of at most 150 pixels.
     * @param bitmapOf The bitmap to create a thumbnail of.
     * @return The created thumbnail.
     */
    private fun createThumbnail(bitmapOf: Bitmap?): Bitmap? =
        bitmapOf?.let {
            val w: Int = it.width
            val h: Int = it.height
            val sizeValue = Math.min(w, h)
            val thumbnailSize = 150f

            //Create a matrix for the manipulation
            val matrix = Matrix()
            // Center the square crop
            matrix.setTranslate((sizeValue - w) / 2F, (sizeValue - h) / 2F)

            val imageScale = thumbnailSize / sizeValue
            matrix.postScale(Math.min(1f, imageScale), Math.min(1f, imageScale))

            // Worked example: a 400x300 source gives sizeValue 300, a translate of (-50, 0) and a
            // scale of 150/300 = 0.5, so the result is a 150x150 centre crop. An 80x60 source
            // gives a scale of 2.5, clamped to 1, so the result is a 60x60 crop that is never
            // upscaled.
            val resizedBitmap = Bitmap.createBitmap(
                Math.min(sizeValue, thumbnailSize.toInt()),
                Math.min(sizeValue, thumbnailSize.toInt()),
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(resizedBitmap)
            canvas.drawBitmap(it, matrix, null)
            resizedBitmap

        }

    /**
     * Sets up the layout listener.
     * This method is called when the layout is created.
     * It sets up a global layout listener on the filter image view.
     * It then removes the global layout listener and adjusts the view's layout parameters based on the size of the bitmap and the view.
     * This ensures that the image is properly scaled and centered within the available space.
     */
    private fun setupLayoutListener() {
        binding.filterImageView.viewTreeObserver
                .addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // The listener removes itself first, so the margins are computed
                                // from the first layout pass only. Setting new layout params would
                                // otherwise trigger another global layout and run this again.
                                binding.filterImageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                val cw = binding.filterImageView.measuredWidth
                                val ch = binding.filterImageView.measuredHeight
                                // With no bitmap, both sizes are 0. Float division then yields
                                // Infinity or NaN, and NaN.toInt() is 0, so all margins become 0
                                // and the view keeps the full measured size.
                                val bw = bitmap?.width ?: 0
                                val bh = bitmap?.height ?: 0
                                // Fit-inside scaling. Example: a 1080x1920 view and a 2000x1000
                                // bitmap give iw 0.54 and ih 1.92, so im is 0.54. The drawn size
                                // is 1080x540, with horizontal margins of 0 and vertical margins
                                // of 690.
                                val iw = cw / bw.toFloat()
                                val ih = ch / bh.toFloat()
                                val im = Math.min(iw, ih)
                                val h = bw * im
                                val v = bh * im
                                val hm = ((cw - h) / 2.toFloat()).toInt()
                                val vm = ((ch - v) / 2.toFloat()).toInt()
                                val layoutParams =
                                    RelativeLayout.LayoutParams(cw - 2 * hm, ch - 2 * vm)
                                layoutParams.rightMargin = hm
                                layoutParams.leftMargin = hm
                                layoutParams.bottomMargin = vm
                                layoutParams.topMargin = vm

                                binding.filterImageView.layoutParams = layoutParams
                                binding.filterImageView.requestLayout()
                                binding.filterImageView.invalidate()
                            }
                        }
                )
    }

    /**
     * Called when the activity of the fragment is created.
     * It initializes the ViewModel, restores the picture and starts observing the view states.
     * @param bundle The bundle containing the saved state.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val context = requireContext().applicationContext
        gpuImageFilterController =
            FilterViewFactory(context)
        imageFilterFragmentViewModel = ViewModelProvider(
                        this,
                        ViewModelProvider
                                .AndroidViewModelFactory
                        .getInstance(requireActivity().application)
                )
                .get(ImageFilterViewModel::class.java)

        // After recreation the bitmap is re-decoded from the saved unfiltered copy instead of
        // coming from setBitmap.
        if (bundle != null) {
            picturePath = bundle.getString("KEY_PICTURE_PATH")
            picturePath?.let {
                bitmap = BitmapFactory.decodeFile(it)
                thumbnail = createThumbnail(bitmap)
            }
        }

        // savedState is assigned in onViewCreated, which runs before onActivityCreated, so the
        // non-null assertion holds here. The bitmap and thumbnail are restored above because init
        // takes the thumbnail.
        imageFilterFragmentViewModel.init(ImageFilterViewModelInitialData(thumbnail), savedState!!)
        imageFilterFragmentViewModel.setAdsConfig(savedState!!.filterAdsConfig)
        imageFilterFragmentViewModel.setTabConfig(savedState!!.filterTabConfig)
        binding.filterImageView.setImage(bitmap)
        binding.originalImageView.setImageBitmap(bitmap)
        imageFilterFragmentViewModel.previewData
                .observe(
                        viewLifecycleOwner,
                        Observer<FragmentViewState> {
                            onStateLoaded(it!!)
                        }
                )
        imageFilterFragmentViewModel.adsConfigData
                .observe(
                        viewLifecycleOwner,
                        Observer<AdsViewState> {
                            onPresetChanged(it)
                        }
                )
        imageFilterFragmentViewModel.adsStateData
                .observe(
                        viewLifecycleOwner,
                        Observer<ToolbarViewState> {
                            applyStateUpdate(it)
                        }
                )
        imageFilterFragmentViewModel.filterStateData
                .observe(
                        viewLifecycleOwner,
                        Observer<FilterListViewState> {
                            onFilterListChanged(it!!)
                        }
                )
        imageFilterFragmentViewModel.glitchStateData
                .observe(
                        viewLifecycleOwner,
                        Observer<GlitchListViewState> {
                            onGlitchListChanged(it!!)
                        }
                )
        imageFilterFragmentViewModel.overlayStateData
                .observe(
                        viewLifecycleOwner,
                        Observer<OverlayListViewState> {
                            onOverlayListChanged(it!!)
                        }
                )
        imageFilterFragmentViewModel.adjustStateData
                .observe(
                        viewLifecycleOwner,
                        Observer<AdjustListViewState> {
                            onAdjustStateChanged(it!!)
                        }
                )
        activity?.let {
            bitmapSaver = BitmapSaver(it.applicationContext)
        }

        // This runs only on first creation. After recreation the original is already on disk at
        // picturePath. It must follow the BitmapSaver creation above, because saveOriginalBitmap
        // does nothing while bitmapSaver is null.
        bundle.ifNull { saveOriginalBitmap() }
        // isAdsEnabled reads the ViewModel, so this has to follow init and setAdsConfig.
        initBannerAd()
    }

    /**
     * Called when the fragment view is created.
     * It sets up the layout listener and the key listener.
     * @param inflater The LayoutInflater.
     * @param group The ViewGroup.
     * @param bundle The bundle containing the saved state.
     * @return The view for the fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        setupLayoutListener()
        // The root has to be focusable and focused to receive key events through the listener
        // attached below.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        scheduleKeyListenerAttach()
        return binding.root
    }

    override fun onDestroyView() {
        // The callbacks are cleared so the fragment no longer holds references to the host's
        // lambdas after the view is destroyed.
        onFilterIdCallback = null
        onResultCallback = null
        onEditChangedCallback = null
        onErrorCallback = null
        rewardedAd?.dismiss()
        // This drops any pending key listener attach or removal so that none runs after the view
        // is gone.
        handler.removeCallbacksAndMessages(null)
        DisposableUtils.dispose(disposable)
        DisposableUtils.dispose(saveDisposable)
        super.onDestroyView()
    }

    /**
     * Called when the fragment is hidden.
     * This method is called when the fragment is hidden.
     * It removes the key listener.
     * @param hidden Whether the fragment is hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Remove the key listener
            scheduleKeyListenerRemoval()
        } else {
            // Add the key listener
            binding.root.isFocusableInTouchMode = true
            binding.root.requestFocus()
            scheduleKeyListenerAttach()
        }
    }

    /**
     * Called when the fragment state is saved.
     * It saves the saved state to the bundle.
     * @param outState Bundle in which to place your saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val filterSetting = getPresetConfig()
        val filterTabConfig = savedState?.filterTabConfig?.let {
            // The current tab is written into the existing tab config so that the restored
            // fragment reopens on it.
            savedState!!.filterTabConfig.selectedFilterTab = binding.filterControllerView.currSelectedTab
            savedState!!.filterTabConfig
        } ?: FilterTabConfig.createDefault()
        val filterAdsConfig = savedState?.filterAdsConfig ?: FilterAdsConfig()
        outState.putParcelable("KEY_FRAGMENT_SAVED_STATE", ImageFilterFragmentSavedState(filterSetting, filterTabConfig, filterAdsConfig))
        // A null path is stored when the original copy has not been saved yet, and then nothing is
        // decoded on restore.
        outState.putString("KEY_PICTURE_PATH", picturePath)
        super.onSaveInstanceState(outState)
    }

    /**
     * Called when the fragment view has been created.
     * It sets up the UI and listeners.
     * @param view The view for the fragment.
     * @param bundle The bundle containing the saved state.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        savedState = restoreSavedState(bundle)
        binding.progressState = FilterSaveViewState(null)
        binding.filterControllerView.setFilterTabsConfig(savedState!!.filterTabConfig)
        selectTab(savedState!!.filterTabConfig.selectedFilterTab)
        val filterControllerView = binding.filterControllerView
        filterControllerView.setOnTabChangedListener(::onTabChanged)
        filterControllerView.setOnOverlaySelectedListener(::onOverlaySelected)
        filterControllerView.setOnOverlayReselectedListener(::onOverlayReselected)
        filterControllerView.setOnOverlayValueChangedListener(::onOverlayValueChanged)
        filterControllerView.setOnOverlayNoneSelectedListener(::onOverlayNoneSelected)
        filterControllerView.setOnFilterSelectedListener(::onFilterSelected)
        filterControllerView.setOnFilterReselectedListener(::onFilterReselected)
        filterControllerView.setOnFilterValueChangedListener(::onFilterValueChanged)
        filterControllerView.setOnFilterNoneSelectedListener(::onFilterNoneSelected)
        filterControllerView.setOnGlitchSelectedListener(::onGlitchSelected)
        filterControllerView.setOnGlitchReselectedListener(::onGlitchReselected)
        filterControllerView.setOnGlitchValueChangedListener(::onGlitchValueChanged)
        filterControllerView.setOnGlitchNoneSelectedListener(::onGlitchNoneSelected)
        filterControllerView.setOnAdjustSelectedListener(::onAdjustSelected)
        filterControllerView.setOnAdjustValueChangedListener(::onAdjustValueChanged)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBarListenerAdapter() {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val viewState = binding.filterSettings
                if (viewState != null) {
                    binding.seekBarIndicator.updateIndicatorPosition(
                        seekBar,
                        progress,
                        viewState.seekBarDirection
                    )
                }
                // The indicator follows every change, including setProgress calls from
                // updateProgress. Only user drags push the value into the controller and
                // re-render, so programmatic updates do not feed back into the ViewModel.
                if (fromUser) {
                    binding.filterControllerView.updateCurrentValue(progress.toFloat())
                    binding.filterImageView.requestRender()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                super.onStartTrackingTouch(seekBar)
                binding.seekBarIndicator.fadeIn()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                super.onStopTrackingTouch(seekBar)
                binding.seekBarIndicator.fadeOut()
            }
        })
        binding.diffImageView.setOnTouchListener(::onOriginalTouch)
        binding.proLayout.setOnTouchListener(::onPreviewTouch)
        binding.invertedPremiumLayout.setOnClickListener(::onRenderClick)
        binding.backImageView.setOnClickListener(::onBackClick)

        binding.filterDisplayLayout.setOnClickListener(::onApplyClick)
        binding.adBinding.promoProContainer.setOnClickListener(::onSaveClick)
        rewardedAd = AdRewardedFactory.create(requireActivity(), binding.adBinding.rewardContainer)
        binding.adBinding.rewardContainer.setOnClickListener(::onRewardedClick)
    }
}
