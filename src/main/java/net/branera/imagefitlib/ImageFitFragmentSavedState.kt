package net.branera.imagefitlib

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.branera.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurModel
import net.branera.imagefitlib.bottomcontroller.main.ImageFitSelectedType

/**
 * A fresh state starts with a default blur background, the background tab, the detail panel hidden
 * and a 1:1 ratio.
 */
@Parcelize
data class ImageFitFragmentSavedState(
	var backgroundModelSavedState: BackgroundModelSavedState = BackgroundModelSavedState(
		blurModel = BlurModel()
	),
	var selectedType: ImageFitSelectedType = ImageFitSelectedType.BACKGROUND,
	var isDetailSelectionVisible: Boolean = false,
	var lastAspectRatio: AspectRatio = AspectRatio.ASPECT_INS_1_1,
) : Parcelable
