/*
 * Pairs a filter id with the Uri of the bitmap produced for that filter.
 */
package app.filtered

import android.net.Uri

data class FilteredBitmapData(val filterId: String, val filteredBitmapUri: Uri)
