/*
 * Holds the font picker's list state. On creation it loads the font list on the IO scheduler,
 * wraps each font as an unselected item and posts the list on the main thread. Selection changes
 * flip the isSelected flags in place and post the same list again. Any lookup or selection made
 * before the first post throws.
 */
package app.textedit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.fonts.FontManager
import app.fonts5.FontItemViewState
import net.branera.fontslib.model.FontDetailRequest
import net.branera.fontslib.model.FontDetailResponse
import net.branera.fontslib.model.FontItem
import net.branera.texteditorlib.ui.data.model.font.TextStyleFontData
import io.reactivex.Observable
import app.billing.Resource as DataResource

class FontPickerViewModel(
	application: Application
) : AndroidViewModel(
	application
) {
	private val repository: FontManager = FontManager.getOrCreate(application)
	
	/**
	 * Holds the font-list subscription and is disposed in onCleared. Streams from fetchFontDetail
	 * are not added here, so their callers own their disposal.
	 */
	val disposables = io.reactivex.disposables.CompositeDisposable()
	
	/**
	 * Each font-list emission replaces this list wholesale. Selection edits mutate the items
	 * inside it instead.
	 */
	private val fontItems = MutableLiveData<List<FontItemViewState>>()
	/**
	 * Throws until the first font list has been posted. Null while no item is selected.
	 */
	val selectedFontData get() = fontItems.value!!.firstOrNull { it.isSelected }?.textStyleFontData
	
	init {
		loadFonts()
	}
	
	override fun onCleared() {
		disposables.dispose()
		super.onCleared()
	}
	
	fun fontItemsLiveData(): LiveData<List<FontItemViewState>> = fontItems
	
	/**
	 * Non-null assertion: this throws if called before the first list has been posted.
	 */
	fun currentItems() = fontItems.value!!
	
	fun findItemByFontId(fontId: String?): FontItemViewState? {
		for (item in currentItems()) {
			// A null fontId matches the first item whose fontItem is null. Otherwise the first
			// item with an equal fontId wins.
			if (item.textStyleFontData.fontItem?.let { it.fontId } == fontId) return item
		}
		return null
	}
	
	private fun loadFonts() {
		// Each emitted resource replaces the whole list, so a later emission leaves no item
		// selected.
		disposables.add(
			repository
				.loadFontList()
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe { resource ->
					fontItems.setValue(buildItemStates(resource!!))
				}
		)
	}
	
	private fun buildItemStates(
		resource: DataResource<*>
	): MutableList<FontItemViewState> {
		// Unchecked cast of the payload. Null data yields an empty mutable list, and the inner
		// return exits buildItemStates directly with the filled list.
		return (resource.data as List<FontItem>?)?.let { fontList ->
			val fontDataList: List<TextStyleFontData> = fontList.map { fontItem ->
				TextStyleFontData(FontDetailRequest(fontItem.fontId), fontItem)
			}
			// Every font starts unselected: three fonts give three items, all with isSelected
			// false.
			return mutableListOf<FontItemViewState>().also { itemStates ->
				fontDataList.forEach { fontData ->
					itemStates.add(FontItemViewState(fontData, false))
				}
			}
		} ?: emptyList<FontItemViewState>().toMutableList()
	}
	
	/**
	 * Returns a cold stream. Nothing runs until the caller subscribes.
	 */
	fun fetchFontDetail(fontDetailRequest: FontDetailRequest): Observable<DataResource<FontDetailResponse>> {
		return repository
			.loadFontDetail(fontDetailRequest)
			// drop results that are still loading
			.filter { it.isLoading.not() }
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
	}
	
	/**
	 * Matches by fontId only, so the listed item is selected even if the passed data differs
	 * otherwise. No match leaves the selection unchanged.
	 */
	fun selectByFontData(fontData: TextStyleFontData) {
		currentItems()
			.find { it.textStyleFontData.fontItem?.fontId == fontData.fontItem?.fontId }
			?.let { matchedViewState ->
				selectItem(matchedViewState)
			}
	}
	
	/**
	 * Marks each item equal to the argument and clears the rest. For example, with B selected,
	 * selectItem(C) leaves only C selected.
	 */
	fun selectItem(fontItemViewState: FontItemViewState) {
		for (item in currentItems()) {
			item.isSelected = fontItemViewState == item
		}
		// The same list instance is set again so that observers see the flag changes made in
		// place.
		fontItems.setValue(currentItems())
	}
	
}
