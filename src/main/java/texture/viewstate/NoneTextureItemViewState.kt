/*
 * View state for the cell that represents no texture. It adds nothing beyond the base state's
 * fields.
 */
package texture.viewstate

import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model.TextureDataModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.TextureItemViewConfiguration
import texture.TextureLoadState

data class NoneTextureItemViewState(
    override val textureDataModel: TextureDataModel,
    override var textureLoadResult: TextureLoadState?,
    override var isSelected: Boolean,
    override val textureItemViewConfiguration: TextureItemViewConfiguration
) : TextureItemViewState() {

    companion object {
        /**
         * Builds an unselected state with an empty data model, no load state and a default
         * configuration.
         */
        fun createDefault(): NoneTextureItemViewState {

            return NoneTextureItemViewState(
                TextureDataModel.empty(),
                null,
                false,
                TextureItemViewConfiguration()
            )
        }
    }
}
