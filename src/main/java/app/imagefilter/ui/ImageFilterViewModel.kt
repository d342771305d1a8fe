/*
 * Connects four presenters (filter, glitch, overlay and adjust) that share one FilterRepository to
 * LiveData fields for observers. init stores the initial data and the saved state, then subscribes
 * to each presenter's state stream on the io scheduler and handles each state on the main thread.
 * Each handler republishes the list state. On a first or reset event it applies the saved preset;
 * the filter, glitch and overlay handlers also render the preview bitmap. On selection events a
 * handler records the selected item, then emits a preview state carrying a snapshot of all four
 * selections. Public methods forward UI actions to the presenters, and onCleared releases the
 * presenters, the repository and the subscriptions.
 */
package app.imagefilter.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.action.AdjustListUpdateEvent
import app.adjust.AdjustItemViewState
import app.adjust.AdjustViewModel
import app.edit.action.GlitchListUpdateEvent
import app.filter.FilterRepository
import app.filter.list.FilterPresenter
import app.filter.state.AdsViewState
import app.filter.state.ToolbarViewState
import app.filter4.FilterItemViewState
import app.filter4.FilterListViewState
import app.glitch.GlitchListPresenter
import app.glitch2.GlitchItemViewState
import app.glitch2.GlitchListViewState
import app.resources4.PromoUtils
import app.support.DisposableUtils
import app.viewstate.ViewState
import drip.state.FitState
import filter.adjust.AdjustListViewState
import net.branera.imagefilterlib.FilterAdsConfig
import net.branera.imagefilterlib.FilterGroupViewState
import net.branera.imagefilterlib.FilterState
import net.branera.imagefilterlib.FilterTabConfig
import net.branera.imagefilterlib.FragmentViewState
import net.branera.imagefilterlib.ImageFilterFragmentSavedState
import net.branera.imagefilterlib.PresetFilter
import net.branera.imagefilterlib.PresetFilterConfig
import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayItemViewState
import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayListViewState
import ui.overlay.OverlayPresenter

/**
 * ViewModel of the image filter screen. Keeps the selected filter, glitch, overlay and adjust
 * items and publishes their list states and the preview state.
 */
class ImageFilterViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Holds the four subscriptions made in subscribeStreams; onCleared disposes them all at once.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    /**
     * Both lateinit fields are read by the handlers on first or reset events. init assigns them
     * before subscribing. Calling subscribeStreams on its own first would make those reads throw
     * UninitializedPropertyAccessException.
     */
    lateinit var imageFilterViewModelInitialData: ImageFilterViewModelInitialData
    lateinit var imageFilterFragmentSavedState: ImageFilterFragmentSavedState

    /**
     * The current selections; null means none is recorded. Handlers write them, and snapshot,
     * buildPresetConfig and refreshAllItems read them.
     */
    var filterItem: FilterItemViewState? = null
    var glitchItem: GlitchItemViewState? = null
    var overlayItem: OverlayItemViewState? = null
    /**
     * Replaced as a whole by the adjust handler on Crop, Flip and Remove events; nothing here adds
     * to or removes from it.
     */
    var adjustItems: MutableList<AdjustItemViewState> = mutableListOf()
    /**
     * Only setAdsConfig changes this, and a null config becomes a default FilterAdsConfig.
     */
    var adsConfig: FilterAdsConfig = FilterAdsConfig()
        private set
    var tabConfig: FilterTabConfig = FilterTabConfig.createDefault()
        private set

    /**
     * One repository instance is passed to all four presenters. onCleared disposes it after the
     * presenters are released.
     */
    private val fileCache: FilterRepository = FilterRepository(app.applicationContext)
    private val filterManager: FilterPresenter = FilterPresenter(app.applicationContext, fileCache)
    val filterStateData: MutableLiveData<FilterListViewState> = MutableLiveData<FilterListViewState>()
    private val glitchManager: GlitchListPresenter = GlitchListPresenter(app.applicationContext, fileCache)
    val glitchStateData: MutableLiveData<GlitchListViewState> = MutableLiveData<GlitchListViewState>()
    private val overlayManager: OverlayPresenter = OverlayPresenter(app.applicationContext, fileCache)
    val overlayStateData: MutableLiveData<OverlayListViewState> = MutableLiveData<OverlayListViewState>()
    private val adjustManager: AdjustViewModel = AdjustViewModel(fileCache)
    val adjustStateData: MutableLiveData<AdjustListViewState> = MutableLiveData<AdjustListViewState>()
    val adsConfigData = MutableLiveData<AdsViewState>()
    val adsStateData = MutableLiveData<ToolbarViewState>()
    /**
     * Starts as FragmentViewState.empty(), so resetPreview has a value to copy even before any
     * event arrives.
     */
    val previewData: MutableLiveData<FragmentViewState> = MutableLiveData<FragmentViewState>().apply { setValue(FragmentViewState.empty()) }

    /**
     * Each stream is observed on the main thread, where LiveData.setValue must be called. Calling
     * this twice adds a second subscription per presenter, so every state would be handled twice.
     */
    fun subscribeStreams() {
        DisposableUtils.add(
            disposables,
            filterManager
                .observeStates()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { filterState -> handleFilterState(filterState) }
        )
        DisposableUtils.add(
            disposables,
            glitchManager
                .stateFlowable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { authState -> handleGlitchState(authState) }
        )
        DisposableUtils.add(
            disposables,
            overlayManager
                .observeState()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { overlayState -> handleOverlayState(overlayState) }
        )
        DisposableUtils.add(
            disposables,
            adjustManager
                .stateFlowable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { filterState -> handleAdjustState(filterState) }
        )

    }

    /**
     * Meant to be called once, before any presenter state is handled.
     */
    fun init(
        imageFilterViewModelInitialData: ImageFilterViewModelInitialData,
        imageFilterFragmentSavedState: ImageFilterFragmentSavedState
    ) {
        this.imageFilterViewModelInitialData = imageFilterViewModelInitialData
        this.imageFilterFragmentSavedState = imageFilterFragmentSavedState
        // Runs last, so both fields above are set by the time any handler can read
        // presetFilterConfig or previewBitmap.
        subscribeStreams()
    }

    /**
     * Publishes the adjust list state first, then reacts to its update event. Select and Cancel
     * change nothing further.
     */
    private fun handleAdjustState(filterState: AdjustListViewState) {
        adjustStateData.setValue(filterState)
        when (val updateEvent: AdjustListUpdateEvent = filterState.adjustListUpdateEvent) {
            AdjustListUpdateEvent.Reset -> {
                // Reset only reapplies the saved adjust presets; unlike the other three handlers,
                // it renders no bitmap. The resulting states come back through this same stream.
                adjustManager.applyPresets(imageFilterFragmentSavedState.presetFilterConfig.adjustPresetList)
            }

            is AdjustListUpdateEvent.Crop -> {
                // adjustItems must be assigned before snapshot() runs, or the emitted group would
                // still carry the previous adjust list.
                adjustItems = filterState.adjustItemViewStateList
                previewData.setValue(
                    FragmentViewState(
                        filterState = FilterState.AdjustItemChangedState(
                            updateEvent.y,
                            value = updateEvent.clockwise
                        ),
                        imageFilterMetaData = filterState.getFilterMetaData(),
                        filterGroupViewState = snapshot()
                    )
                )
            }
            is AdjustListUpdateEvent.Select -> {
            }
            is AdjustListUpdateEvent.Flip -> {
                adjustItems = filterState.adjustItemViewStateList
                // Flip is reported as AdjustItemSelectedState with the event's index, and its
                // vertical flag is the value.
                previewData.setValue(
                    FragmentViewState(
                        filterState = FilterState.AdjustItemSelectedState(
                            updateEvent.index,
                            value = updateEvent.vertical
                        ),
                        imageFilterMetaData = filterState.getFilterMetaData(),
                        filterGroupViewState = snapshot()
                    )
                )
            }

            is AdjustListUpdateEvent.Remove -> {
                // Remove reuses AdjustItemChangedState, always with value false for the event's
                // index.
                adjustItems = filterState.adjustItemViewStateList
                previewData.setValue(
                    FragmentViewState(
                        filterState = FilterState.AdjustItemChangedState(updateEvent.index, value = false),
                        imageFilterMetaData = filterState.getFilterMetaData(),
                        filterGroupViewState = snapshot()
                    )
                )
            }

            AdjustListUpdateEvent.Cancel -> {

            }
        }
    }

    /**
     * Publishes the filter list state, then maps its update event onto a preview state. Range,
     * Offset, Flag and Value each record the selected filter before building the snapshot.
     */
    private fun handleFilterState(filterState: FilterListViewState) {
        filterStateData.setValue(filterState)
        when (val updateEvent: FitState = filterState.filterListUpdateEvent) {
            FitState.FitStateFirst -> {
                // The saved preset is selected before filters are applied, so the render starts
                // from the restored selection.
                filterManager.selectPreset(imageFilterFragmentSavedState.presetFilterConfig.filterPreset)
                // With a null preview bitmap, the preset is still selected but no filters are
                // applied.
                imageFilterViewModelInitialData.previewBitmap?.let { filterManager.applyFilters(it) }
            }

            is FitState.FitStateRange -> {
                filterItem = filterState.getSelectedFilterItem()
                previewData.setValue(
                    FragmentViewState(
                        filterState = FilterState.EnabledState(updateEvent.isEnabled),
                        imageFilterMetaData = filterState.filterMetaData,
                        filterGroupViewState = snapshot()
                    )
                )
            }

            is FitState.FitStateOffset -> {
                filterItem = filterState.getSelectedFilterItem()
                previewData.setValue(
                    FragmentViewState(
                        filterState = FilterState.DisabledState,
                        imageFilterMetaData = filterState.filterMetaData,
                        filterGroupViewState = snapshot()
                    )
                )
            }

            is FitState.FitStateFlag -> {
                filterItem = filterState.getSelectedFilterItem()
                previewData.setValue(
                    FragmentViewState(
                        filterState = FilterState.ToggleState(updateEvent.isFlag),
                        imageFilterMetaData = filterState.filterMetaData,
                        filterGroupViewState = snapshot()
                    )
                )
            }

            is FitState.FitStateValue -> {
                // FitStateValue always yields EnabledState(false), whatever the event holds.
                filterItem = filterState.getSelectedFilterItem()
                previewData.setValue(
                    FragmentViewState(
                        filterState = FilterState.EnabledState(false),
                        imageFilterMetaData = filterState.filterMetaData,
                        filterGroupViewState = snapshot()
                    )
                )
            }

            // These events only refresh filterStateData; filterItem and the preview stay as they
            // were.
            FitState.FitStateSecond,
            is FitState.FitStateRadius,
            is FitState.FitStateSize -> {
            }
        }
    }

    /**
     * Reset restores the saved glitch preset and then renders the preview bitmap. Every other
     * event except Clear and Flip (a rendered thumbnail) stores the selected item before snapshot() reads it.
     */
    private fun handleGlitchState(glitchListState: GlitchListViewState) {
        glitchStateData.setValue(glitchListState)
        when (val updateEvent: GlitchListUpdateEvent = glitchListState.getListUpdateEvent()) {
            GlitchListUpdateEvent.Reset -> {
                // Same order as the filter handler: restore the saved glitch preset, then render
                // only if a preview bitmap exists.
                glitchManager.applyPreset(imageFilterFragmentSavedState.presetFilterConfig.glitchPreset)
                imageFilterViewModelInitialData.previewBitmap?.let { glitchManager.renderBitmap(it) }
            }

            is GlitchListUpdateEvent.Crop -> {
                // Crop passes its lock flag as ActiveState, while Scale below always sends
                // ActiveState(false).
                glitchItem = glitchListState.getSelectedItem()
                previewData.setValue(
                    FragmentViewState(
                        filterState = FilterState.ActiveState(updateEvent.lock),
                        imageFilterMetaData = glitchListState.getFilterMetaData(),
                        filterGroupViewState = snapshot()
                    )
                )
            }
            // A thumbnail's render only refreshes the list; it chooses no glitch.
            is GlitchListUpdateEvent.Flip -> {
            }
            is GlitchListUpdateEvent.Rotate -> {
                // Rotate records the selection but reports ResetState, which carries no value.
                glitchItem = glitchListState.getSelectedItem()
                previewData.setValue(
                    FragmentViewState(
                        filterState = FilterState.ResetState,
                        imageFilterMetaData = glitchListState.getFilterMetaData(),
                        filterGroupViewState = snapshot()
                    )
                )
            }

            is GlitchListUpdateEvent.Toggle -> {
                glitchItem = glitchListState.getSelectedItem()
                previewData.setValue(
                    FragmentViewState(
                        filterState = FilterState.ChangedState(updateEvent.toggle),
                        imageFilterMetaData = glitchListState.getFilterMetaData(),
                        filterGroupViewState = snapshot()
                    )
                )
            }

            is GlitchListUpdateEvent.Scale -> {
                glitchItem = glitchListState.getSelectedItem()
                previewData.setValue(
                    FragmentViewState(
                        filterState = FilterState.ActiveState(false),
                        imageFilterMetaData = glitchListState.getFilterMetaData(),
                        filterGroupViewState = snapshot()
                    )
                )
            }
            // Clear and Brush only refresh glitchStateData; the selection and the preview stay as
            // they were.
            GlitchListUpdateEvent.Clear, is GlitchListUpdateEvent.Brush -> {}
        }
    }

    /**
     * Publishes the overlay list state, then maps its view state onto a preview state.
     * CodeViewState, HiddenViewState and CountViewState change nothing further.
     */
    private fun handleOverlayState(overlayListState: OverlayListViewState) {
        overlayStateData.setValue(overlayListState)
        when (val updateEvent: ViewState = overlayListState.viewState) {
            ViewState.EmptyViewState -> {
                // On EmptyViewState the saved overlay preset is applied before the preview bitmap
                // is filtered, and only if that bitmap is non-null.
                overlayManager.applyPresetFilter(imageFilterFragmentSavedState.presetFilterConfig.overlayPreset)
                imageFilterViewModelInitialData.previewBitmap?.let { overlayManager.applyFiltersToBitmap(it) }
            }

            is ViewState.CodeViewState,
            ViewState.HiddenViewState,
            is ViewState.CountViewState-> {}

            is ViewState.SizeViewState,
            is ViewState.WidthViewState -> {
                // SizeViewState and WidthViewState share one branch and both report ClearedState.
                overlayItem = overlayListState.selectedItem
                previewData.setValue(
                    FragmentViewState(
                        filterState = FilterState.ClearedState,
                        imageFilterMetaData = overlayListState.metaData,
                        filterGroupViewState = snapshot()
                    )
                )
            }
            is ViewState.FlagViewState -> {
                // FlagViewState passes its enabled flag on as ModifiedState.
                overlayItem = overlayListState.selectedItem
                previewData.setValue(
                    FragmentViewState(
                        filterState = FilterState.ModifiedState(updateEvent.enabled),
                        imageFilterMetaData = overlayListState.metaData,
                        filterGroupViewState = snapshot()
                    )
                )
            }
            is ViewState.RectViewState -> {
                // RectViewState passes its visible flag on as SelectedState.
                overlayItem = overlayListState.selectedItem
                previewData.setValue(
                    FragmentViewState(
                        filterState = FilterState.SelectedState(updateEvent.visible),
                        imageFilterMetaData = overlayListState.metaData,
                        filterGroupViewState = snapshot()
                    )
                )
            }
        }
    }

    /**
     * Returns nothing. The update and apply methods only call the presenter; any change reaches
     * the UI through a state handled above.
     */
    fun updateFilterItem(filterItemViewState: FilterItemViewState) {
        filterManager.onFilterClick(filterItemViewState)
    }

    fun updateGlitchItem(glitchItemViewState: GlitchItemViewState) {
        glitchManager.onItemSelected(glitchItemViewState)
    }

    fun updateOverlayItem(overlayItemViewState: OverlayItemViewState) {
        overlayManager.requestItemRefresh(overlayItemViewState)
    }

    /**
     * Premium users return at once. For others, each recorded selection marked premium is
     * reverted: the filter and the glitch go back to original, the overlay to none, and each
     * premium adjust item is reset. The fields here only change when the presenters' new states
     * arrive. For example, a premium filterItem for a non-premium user leads to
     * filterManager.selectOriginal().
     */
    fun refreshAllItems() {
        if (PromoUtils.isPremiumUser(getApplication<Application>())) {
            return
        } else {
            filterItem?.takeIf { data: FilterItemViewState ->
                data.isPremium
            }?.let {
                filterManager.selectOriginal()
            }
            glitchItem?.takeIf { data: GlitchItemViewState ->
                data.isPremium()
            }?.let {
                glitchManager.onOriginalClicked()
            }
            overlayItem?.takeIf { data: OverlayItemViewState ->
                data.isPremium
            }?.let {
                overlayManager.selectNone()
            }
            // filter builds a new list, so the loop runs over that list even if adjustItems is
            // replaced meanwhile.
            adjustItems.filter { data: AdjustItemViewState ->
                data.isPremium
            }.forEach {
                adjustManager.resetFilterValue(it)
            }
        }
    }

    fun updateAdjustItem(adjustItemViewState: AdjustItemViewState) {
        adjustManager.loadFilter(adjustItemViewState)
    }

    fun applyFilterItem(filterItemViewState: FilterItemViewState) {
        filterManager.applyFilter(filterItemViewState)
    }

    /**
     * Uses the same presenter call that refreshAllItems uses to drop a premium filter.
     */
    fun clearFilterItems() {
        filterManager.selectOriginal()
    }

    fun applyGlitchItem(glitchItemViewState: GlitchItemViewState) {
        glitchManager.loadFilterModel(glitchItemViewState)
    }

    /**
     * Uses the same presenter call that refreshAllItems uses to drop a premium glitch.
     */
    fun clearGlitchItems() {
        glitchManager.onOriginalClicked()
    }

    fun applyOverlayItem(overlayItemViewState: OverlayItemViewState) {
        overlayManager.selectItem(overlayItemViewState)
    }

    /**
     * Uses the same presenter call that refreshAllItems uses to drop a premium overlay.
     */
    fun clearOverlayItems() {
        overlayManager.selectNone()
    }

    /**
     * A null config falls back to the default. Both ads LiveData are republished, and the toolbar
     * state starts with isSelectedItemPremium false.
     */
    fun setAdsConfig(config: FilterAdsConfig?) {
        adsConfig = config ?: FilterAdsConfig()
        adsConfigData.setValue(AdsViewState(adsConfig))
        adsStateData.setValue(ToolbarViewState(isSelectedItemPremium = false, adsConfig))
    }

    /**
     * Stored only; no LiveData is updated here.
     */
    fun setTabConfig(filterTabConfig: FilterTabConfig) {
        tabConfig = filterTabConfig
    }

    /**
     * Premium users never get a banner, whatever the config says. Otherwise showBanner decides.
     */
    fun isAdsEnabled(): Boolean {
        return if (PromoUtils.isPremiumUser(getApplication<Application>())) {
            false
        } else {
            adsConfig.showBanner
        }
    }

    /**
     * Forwards to onFilterValueChanged of the adjust presenter; nothing is removed from
     * adjustItems here.
     */
    fun removeAdjustItem(adjustItemViewState: AdjustItemViewState) {
        adjustManager.onFilterValueChanged(adjustItemViewState)

    }

    /**
     * Forwards to onFilterValueChanged of the filter presenter.
     */
    fun removeFilterItem(filterItemViewState: FilterItemViewState) {
        filterManager.onFilterValueChanged(filterItemViewState)
    }

    /**
     * Forwards to onItemUpdated of the glitch presenter.
     */
    fun removeGlitchItem(glitchItemViewState: GlitchItemViewState) {
        glitchManager.onItemUpdated(glitchItemViewState)
    }

    /**
     * Forwards to updateItem of the overlay presenter.
     */
    fun removeOverlayItem(overlayItemViewState: OverlayItemViewState) {
        overlayManager.updateItem(overlayItemViewState)
    }

    /**
     * Keeps the current adsConfig and changes only the premium flag of the toolbar state.
     */
    fun setAdsVisible(visible: Boolean) {
        adsStateData.setValue(ToolbarViewState(isSelectedItemPremium = visible, adsConfig))
    }


    /**
     * Locks on this ViewModel while reading the four fields. The handlers write those fields
     * without the lock, so each handler assigns its field before calling this.
     */
    @Synchronized
    fun snapshot(): FilterGroupViewState {
        return FilterGroupViewState(
            filterItemViewState = filterItem,
            glitchItemViewState = glitchItem,
            overlayItemViewState = overlayItem,
            adjustItemViewStateList = adjustItems
        )
    }

    /**
     * Builds the preset config that the first and reset events read back from the saved state. A
     * null selection gives a null preset. Adjust items become presets in list order, so two items
     * give two PresetFilters and an empty list gives an empty one.
     */
    fun buildPresetConfig(): PresetFilterConfig {
        val filterPreset = filterItem?.let {
            PresetFilter(
                it.filterModel.filterId,
                it.filterValue
            )
        }
        val glitchPreset = glitchItem?.let {
            PresetFilter(
                it.getFilterModel().filterId,
                it.getFilterValue()
            )
        }
        val overlayPreset = overlayItem?.let { PresetFilter(it.filterModel.filterId, it.filterValue) }
        val adjustPresets = ArrayList<PresetFilter>()
        for (item: AdjustItemViewState in adjustItems) {
            adjustPresets.add(PresetFilter(item.adjustModel.filterId, item.filterValue))
        }
        return PresetFilterConfig(
            filterPreset = filterPreset,
            glitchPreset = glitchPreset,
            overlayPreset = overlayPreset,
            adjustPresetList = adjustPresets
        )
    }

    fun resetPreview() {
        // Only filterState becomes IdleState; the metadata and group snapshot of the current
        // preview are kept. If the value were null, null would be set again.
        val currentPreview = previewData.value
        previewData.setValue(
            currentPreview?.copy(
                filterState = FilterState.IdleState
            )
        )
    }

    /**
     * The presenters are released before the repository they share is disposed. Then the stream
     * subscriptions are disposed, and super.onCleared runs last.
     */
    override fun onCleared() {
        filterManager.release()
        glitchManager.shutdown()
        overlayManager.release()
        adjustManager.shutdown()
        fileCache.dispose()
        DisposableUtils.dispose(disposables)
        super.onCleared()
    }
}
