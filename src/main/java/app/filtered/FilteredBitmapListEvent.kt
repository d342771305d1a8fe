/*
 * Carries the whole filtered-bitmap list together with the single entry just changed, or null when
 * no single entry is singled out.
 */
package app.filtered

data class FilteredBitmapListEvent(val filteredBitmapList: List<FilteredBitmapData>,
                                   val updatedFilteredBitmap: FilteredBitmapData?)
