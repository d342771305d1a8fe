package ratioitems

import net.branera.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio

/**
 * Builds the aspect ratio list: one entry per AspectRatio, in declaration order, none selected.
 * The library has no per-ratio icon or name resources, so those ids are 0 and the entry is shown
 * by the ratio's label.
 */
object AspectRatioItems {
    fun createItems(
        activeColor: Int,
        passiveColor: Int,
        socialActiveColor: Int,
        socialPassiveColor: Int,
    ): List<AspectRatioItem> = AspectRatio.values().map { ratio ->
        AspectRatioItem(
            app.aspectratio.AspectRatioItem(
                aspectRatioSelectedWidthRes = 0,
                aspectRatioUnselectedHeightRes = 0,
                aspectRatioNameRes = 0,
                activeColor = activeColor,
                passiveColor = passiveColor,
                socialActiveColor = socialActiveColor,
                socialPassiveColor = socialPassiveColor,
                aspectRatio = ratio
            )
        )
    }
}
