/*
 * Bundles one aspect ratio choice with the resource ids and colours shown for it; the ids are
 * read-only, while the four colours can be reassigned later.
 */
package app.aspectratio

import net.branera.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio

data class AspectRatioItem(val aspectRatioSelectedWidthRes: Int,
                           val aspectRatioUnselectedHeightRes: Int,
                           val socialMediaImageRes: Int = 0,
                           val aspectRatioNameRes: Int,
                           var activeColor: Int,
                           var passiveColor: Int,
                           var socialActiveColor: Int,
                           var socialPassiveColor: Int,
                           val aspectRatio: AspectRatio)
