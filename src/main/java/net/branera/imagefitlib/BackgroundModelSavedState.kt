package net.branera.imagefitlib

import android.os.Parcelable
import background.BackgroundModel
import kotlinx.parcelize.Parcelize
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.singlecolor.SingleColorModel
import texture.TextureId

@Parcelize
data class BackgroundModelSavedState(
	var gradientModel: GradientModel? = null,
	var blurModel: BlurModel? = null,
	var colorModel: ColorModel? = null,
	var singleColorModel: SingleColorModel? = null,
	var textureId: String? = null,
) : Parcelable {

	/**
	 * Precedence is gradient, then blur, color and single color. A texture is never returned here.
	 */
	fun getActiveModel(): BackgroundModel? = gradientModel ?: blurModel ?: colorModel ?: singleColorModel

	/**
	 * Uses the same precedence. TextureId counts only when no model is set, and Any means nothing
	 * is set.
	 */
	fun getModelClass() = when {
		gradientModel != null -> GradientModel::class.java
		blurModel != null -> BlurModel::class.java
		colorModel != null -> ColorModel::class.java
		singleColorModel != null -> SingleColorModel::class.java
		textureId != null -> TextureId::class.java
		else -> Any::class.java
	}
}
