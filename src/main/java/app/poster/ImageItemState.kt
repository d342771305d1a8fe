/*
 * Sealed base for adapter item states: subclasses supply the item, load result and selection flag,
 * and origin and visibility come from them.
 */
package app.poster

import android.view.View
import app.poster.loading.ItemLoadResult
import net.branera.imageposterlib.japper.BaseItem
import net.branera.imagedriplib.view.main.model.Origin

sealed class ImageItemState {

    abstract val item: BaseItem

    abstract var itemLoadResult: ItemLoadResult?

    abstract var isSelected: Boolean

    val origin: Origin
        get() = item.origin

    val visibility get() = if (isSelected) View.VISIBLE else View.GONE

}
