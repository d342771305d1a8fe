/*
 * Bundles a flat texture list with its categories. Each entry in categoryTextureIndexMap is a list
 * index, which the tab mediator uses to link tabs to list positions.
 */
package net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.model

data class TextureDataWrapper(
    val textureDataModelList: List<TextureDataModel>,
    val categoryItemList: List<TextureCategoryDataInfo>,
    val categoryTextureIndexMap: List<Int>
) {
    companion object {
        fun empty() =
            TextureDataWrapper(
                textureDataModelList = ArrayList(),
                categoryItemList = ArrayList(),
                categoryTextureIndexMap = ArrayList()
            )
    }
}
