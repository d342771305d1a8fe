/*
 * Bundles a possibly null bitmap and background choice with the aspect ratio they belong to.
 */
package app.background

import android.graphics.Bitmap
import net.branera.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import background.BackgroundModel

data class ImageBackgroundResultData(val bitmap: Bitmap?,
                                     val backgroundModel: BackgroundModel?,
                                     val aspectRatio: AspectRatio)
