/*
 * Loads the text presets for the font preset list and resolves the font of each preset before the
 * list is shown. Loading starts in init. Each preset from TextPresetProvider goes through a
 * font-detail lookup on the io scheduler. The results are gathered into one list on the main
 * thread, and a header entry is put in front before the list is published to itemsLiveData.
 * Selecting a preset later flips the visibility flags on that same published list and publishes it
 * again. Subscriptions are kept in disposables and cleared when the ViewModel is cleared.
 */
package app.textedit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import app.fonts.FontManager
import app.textpreset.PresetItemState
import app.textpreset.PresetItemState.PresetItem
import app.textpreset.TextPresetProvider
import net.branera.fontslib.model.FontDetailResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import helpers.DisposableHelper
import app.billing.Resource as DataResource
import io.reactivex.schedulers.Schedulers

internal class FontPresetViewModel(val app: Application) : AndroidViewModel(app) {

    private val presetSource = TextPresetProvider(app)
    private val itemsLiveData = MutableLiveData<List<PresetItemState>>()
    private val fontRepository = FontManager.getOrCreate(app)
    private val disposables = CompositeDisposable()

    init {
        loadPresets()
    }

    fun getItems(): LiveData<List<PresetItemState>> = itemsLiveData

    /**
     * This throws if it is called before the first load has published a list, so selection must
     * only happen once items are shown.
     */
    private fun getPresetItems(): List<PresetItemState> = itemsLiveData.value!!

    fun loadPresets() {
        // toList emits only after every per-preset observable completes, so one font lookup that
        // never completes keeps the whole list from appearing.
        val subscription = Observable.fromIterable(presetSource.getItems())
                .flatMap { fetchPresetObservable(it as PresetItem) }
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onItemsSuccess(it as List<PresetItemState>) }

        DisposableHelper.add(disposables, subscription)
    }

    private fun fetchPresetObservable(presetItemViewState: PresetItem): Observable<PresetItem> {
        // A preset without a font request has nothing to resolve and passes on as it is.
        val request = presetItemViewState.getStyleData().textStyleFontData.fontDetailRequest
            ?: return Observable.just(presetItemViewState)
        val loader = fontRepository.loadFontDetail(request)

        // Loading emissions are dropped, so only a final success or failure reaches applyResponse.
        // A failed response still lets the preset through with its font unchanged.
        return loader.filter { it.isLoading == false }
                .map { response -> applyResponse(presetItemViewState, response) }
    }

    private fun applyResponse(presetItemViewState: PresetItem, response: DataResource<*>): PresetItem {

        if (response.isSuccess) {
            // The preset object is changed in place rather than copied, so this same instance ends
            // up in the published list.
            presetItemViewState.getStyleData().textStyleFontData.fontItem = (response.data as FontDetailResponse?)?.fontItem
        }

        return presetItemViewState
    }

    private fun onItemsSuccess(itemStates: List<PresetItemState>) {
        val items = arrayListOf<PresetItemState>()
        // The view type entry always sits at index 0, ahead of the presets.
        items.add(presetSource.getViewType())
        items.addAll(itemStates)
        itemsLiveData.value = items
    }

    fun onPresetSelected(presetBaseItemViewState: PresetItemState) {
        // Only items equal to the chosen one become visible and all others are hidden, including
        // the header entry unless it equals the selection.
        getPresetItems().forEach { it.visible = presetBaseItemViewState == it }
        // The same list instance is set again so that observers are notified of the changed flags.
        itemsLiveData.value = getPresetItems()

    }

    override fun onCleared() {
        DisposableHelper.clear(disposables)
        super.onCleared()
    }
}
