/*
 * Loads the texture catalog when created, turns it into item view states, publishes it through
 * LiveData, and tracks which texture is selected. handleTextureLoaded builds and publishes the
 * list and, on success, restores a saved selection. selectTexture records the position and starts
 * a load from the source that matches the item's origin. Each result goes to applySelectionResult,
 * which stores the load state on the item, republishes the list, and emits a selection event once
 * the load completes for the still-selected item. The items are shared and changed in place, so
 * getCurrentTextureList only works after the first list is published.
 */
package app.config

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import app.texture.TextureRequestBuilder
import filecache.FileCacheProvider
import filter.adjustitem.PositionedViewState
import app.cache.JapperCache
import net.branera.imagefitlib.ImageFitFragmentSavedState
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.japper.TextureDataLoader
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model.TextureDataWrapper
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItemViewConfiguration
import app.billing.Resource as DataResource
import texture.PlaceholderTextureSource
import texture.ReadyTextureSource
import texture.TextureLoadState
import texture.TextureStateMapper
import texture.viewstate.ImageTextureItemViewState
import texture.viewstate.NoneTextureItemViewState
import texture.viewstate.TextureItemViewState
import helpers.DisposableHelper

class TextureViewModel(
    app: Application,
    private val savedState: ImageFitFragmentSavedState
) : AndroidViewModel(app) {

    private val repository = FileCacheProvider.getWeeklyCache(app)
    private val dataSource = FileCacheProvider.getDailyCache(app)
    /**
     * The image loader reads files through the daily file cache. The texture request builder below
     * uses the weekly one.
     */
    private val imageLoader = JapperCache.CacheBuilder(app).setFileBox(dataSource).build()

    private val textureLoader = TextureDataLoader(imageLoader)

    private val textureRepository = TextureRequestBuilder(repository)

    private val assetFetcher: ReadyTextureSource = ReadyTextureSource()
    private val remoteFetcher: TextureStateMapper = TextureStateMapper(textureRepository)

    private val noneFetcher: PlaceholderTextureSource = PlaceholderTextureSource()

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    private val textureListLiveData = MutableLiveData<ImageTextureViewState>()

    private val wrapperLiveData = MutableLiveData<TextureCategoryViewState>()

    private val selectionChangeLiveData = MutableLiveData<PositionedViewState>()

    private val selectionEventLiveData = MutableLiveData<TextureSelection>()

    /**
     * Index of the selected item in the current list; -1 means no selection.
     */
    private var selectedPosition = -1

    private val defaultSelectionState: TextureItemViewConfiguration =
        TextureItemViewConfiguration()

    /**
     * Loading work runs on the io scheduler, and each resource is handled on the main thread
     * because the handlers write LiveData values.
     */
    init {
        val disposable = textureLoader.loadTextureData()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::handleTextureLoaded)
        compositeDisposable.add(disposable)
    }

    /**
     * Disposes every pending load before releasing the cache and loader, so no callback runs
     * against destroyed resources.
     */
    override fun onCleared() {
        DisposableHelper.dispose(compositeDisposable)
        repository.destroy()
        imageLoader.clear()
        super.onCleared()
    }

    fun loadRemoteTexture(itemViewState: ImageTextureItemViewState) {
        compositeDisposable.add(
            remoteFetcher.observeTextureState(itemViewState.textureDataModel.texture)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::handleRemoteResult)
        )
    }

    fun loadAssetTexture(itemViewState: ImageTextureItemViewState) {
        compositeDisposable.add(
            assetFetcher.loadReadyState(itemViewState.textureDataModel.texture)
                .ofType(TextureLoadState.ReadyState::class.java)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::handleAssetResult)
        )
    }

    fun loadNoneTexture(itemViewState: NoneTextureItemViewState) {
        compositeDisposable.add(
            noneFetcher.loadPlaceholderState(itemViewState.textureDataModel.texture)
                .ofType(TextureLoadState.PlaceholderState::class.java)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::handleNoneResult)
        )
    }

    /**
     * Every item whose texture id matches gets the load state, and the last match becomes the
     * changed index; with ids [a, b, c] and a state for b, the list is republished with
     * changedPosition 1.
     */
    fun applySelectionResult(loadState: TextureLoadState) {

        val currentState: ImageTextureViewState = getCurrentTextureList()

        var i = -1

        for ((index, item: TextureItemViewState) in currentState.getTextures().withIndex()) {


            if (item.textureDataModel.texture.textureId == loadState.textureItem.textureId) {
                item.textureLoadResult = loadState
                i = index
            }
        }

        // Republishes even when no id matched, and then changedPosition is -1.
        textureListLiveData.value =
            ImageTextureViewState(
                i,
                currentState.getTextures(),
                currentState.getStatus()
            )

        if (loadState.isComplete) {
            // The event fires only if the completed item is still the selected one; if the
            // selection moved from 1 to 2 during the load, b's completion updates the list but
            // sends no event.
            if (i != -1 && i == selectedPosition) {
                selectionEventLiveData.value =
                    TextureSelection(
                        selectedPosition,
                        currentState.getTextures()[i]
                    )
            }
        }
    }

    fun clearSelection() {
        setSelectedPosition(-1)
    }

    /**
     * An empty item clears the selection and starts no load.
     */
    fun selectTexture(textureModel: TextureSelection) {
        if (textureModel.isEmpty()) {
            clearSelection()
            return
        }

        // Choosing the selected position again does nothing, so the same texture is not loaded
        // twice.
        if (textureModel.getPosition() == selectedPosition) {
            return
        }

        setSelectedPosition(textureModel.getPosition())

        // The origin decides both the source and the item subtype expected by the cast.
        when (textureModel.getItem().origin) {
            Origin.NONE -> loadNoneTexture(textureModel.getItem() as NoneTextureItemViewState)
            Origin.ASSET -> loadAssetTexture(textureModel.getItem() as ImageTextureItemViewState)
            Origin.REMOTE -> loadRemoteTexture(textureModel.getItem() as ImageTextureItemViewState)
        }

    }

    /**
     * Updates the isSelected flag on every item in the shared list, then reports the old and new
     * positions; with 2 selected and a call with 5, observers get (2, 5).
     */
    fun setSelectedPosition(position: Int) {

        val previousPosition: Int = selectedPosition

        selectedPosition = position

        val currentState = getCurrentTextureList()

        for ((i, item) in currentState.getTextures().withIndex()) {
            item.isSelected = i == position
        }

        selectionChangeLiveData.value =
            PositionedViewState(
                currentState,
                previousPosition,
                selectedPosition
            )
    }

    /**
     * Every catalog model becomes an ImageTextureItemViewState with no load result. When the
     * resource has no data, the list is empty but still carries the resource status.
     */
    fun buildTextureList(resource: DataResource<TextureDataWrapper>): ImageTextureViewState {

        val list = ArrayList<TextureItemViewState>()

        resource.data?.textureDataModelList?.forEach { model ->
            list.add(
                ImageTextureItemViewState(
                    model,
                    null,
                    false,
                    defaultSelectionState
                )
            )
        }

        // Reapplies the current selection, so a list rebuilt while a texture is selected keeps
        // that item marked.
        for ((i, item) in list.withIndex()) {
            item.isSelected = i == selectedPosition
        }

        return ImageTextureViewState(
            -1,
            list,
            resource.status
        )
    }

    fun getSelectionChangeLiveData(): LiveData<PositionedViewState> {
        return selectionChangeLiveData
    }

    fun getSelectionEventLiveData(): LiveData<TextureSelection> {
        return selectionEventLiveData
    }

    fun getWrapperLiveData(): LiveData<TextureCategoryViewState> {
        return wrapperLiveData
    }

    fun getTextureListLiveData(): LiveData<ImageTextureViewState> {
        return textureListLiveData
    }

    /**
     * Requires a list to have been published already; before handleTextureLoaded has run, the !!
     * throws. The copy shares the list, so any change to its items shows in the published state.
     */
    fun getCurrentTextureList(): ImageTextureViewState {
        val current = textureListLiveData.value

        return current!!.copy(
        )
    }

    /**
     * Reselects the texture whose id was saved. Nothing happens when no id was saved or the id is
     * not in the current list.
     */
    fun restoreSelection(state: ImageFitFragmentSavedState) {

        if (state.backgroundModelSavedState.textureId == null) {
            return
        }

        val currentState: ImageTextureViewState = getCurrentTextureList()

        val i = currentState.getTextures().indexOfFirst {
            it.textureDataModel.texture.textureId == state.backgroundModelSavedState.textureId
        }

        val item = currentState.getTextures().getOrNull(i)

        if (i != -1 && item != null) {
            selectTexture(TextureSelection(i, item))
        }
    }

    /**
     * Publishes the list before restoring, because restoreSelection reads it back through
     * getCurrentTextureList.
     */
    private fun handleTextureLoaded(resource: DataResource<TextureDataWrapper>) {

        val currentState = buildTextureList(resource)

        textureListLiveData.value = currentState

        // A resource without data still publishes an empty wrapper, so category observers always
        // receive a value.
        wrapperLiveData.value = TextureCategoryViewState(resource.data ?: TextureDataWrapper.empty())

        // Restores only after a successful load, since a loading or failed resource has no items
        // to match.
        if (resource.isSuccess) {
            restoreSelection(savedState)
        }
    }

    private fun handleNoneResult(placeholderState: TextureLoadState.PlaceholderState) {
        applySelectionResult(placeholderState)
    }

    private fun handleRemoteResult(downloadingState: TextureLoadState.DownloadingState) {
        applySelectionResult(downloadingState)
    }

    private fun handleAssetResult(readyState: TextureLoadState.ReadyState) {
        applySelectionResult(readyState)
    }
}
