/*
 * Resolves the toolbar title by looking up the selected FilterTab's title resource through the
 * given Context.
 */
package app.filter.state

import android.content.Context
import net.branera.imagefilterlib.FilterTab

data class FilterToolbarTitleViewState(
        val selectedFilterTab: FilterTab
) {
    fun resolveTitle(context: Context): String = context.getString(selectedFilterTab.titleRes)
}
