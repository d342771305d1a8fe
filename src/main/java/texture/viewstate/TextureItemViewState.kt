/*
 * Base for texture cell states. It holds the data model, the mutable load state and selection, and
 * the configuration, and derives origin-based and selection-based values from them for subclasses
 * and bindings.
 */
package texture.viewstate

import android.view.View
import net.branera.imagedriplib.view.main.model.Origin
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model.TextureDataModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItemViewConfiguration
import texture.TextureLoadState

sealed class TextureItemViewState {

    abstract val textureDataModel: TextureDataModel
    abstract var textureLoadResult: TextureLoadState?
    abstract val textureItemViewConfiguration: TextureItemViewConfiguration
    abstract var isSelected: Boolean

    val origin: Origin
        get() = textureDataModel.origin

    val visibility: Int
        get() = if (isSelected) View.VISIBLE else View.GONE

    val configurationSize: Int
        get() = textureItemViewConfiguration.iconTint

    /**
     * ImageTextureItemViewState uses this to hide the premium lock for textures whose origin is
     * NONE.
     */
    val isNoOrigin: Boolean
        get() = textureDataModel.origin == Origin.NONE
}
