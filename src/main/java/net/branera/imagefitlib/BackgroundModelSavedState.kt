/*
 * Holds optional background choices and saves them to a Parcel. getActiveModel and getModelClass
 * check fields in the fixed order gradient, blur, color, single color, so the first non-null one
 * wins when several are set. textureId counts only for getModelClass and never for the active
 * model. writeToParcel and CREATOR have to keep the same field order, or the fields are read back
 * in the wrong places.
 */
package net.branera.imagefitlib

import android.os.Parcelable
import background.BackgroundModel
import android.os.Parcel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientModel
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.singlecolor.SingleColorModel
import app.config.TextureSelection

data class BackgroundModelSavedState(
	var gradientModel: GradientModel? = null,
	var blurModel: BlurModel? = null,
	var colorModel: ColorModel? = null,
	var singleColorModel: SingleColorModel? = null,
	var textureId: String? = null,
) : Parcelable {

	/**
	 * Returns null when only textureId, or nothing at all, is set.
	 */
	fun getActiveModel(): BackgroundModel? = gradientModel ?: blurModel ?: colorModel ?: singleColorModel

	fun getModelClass() = when {
		gradientModel != null -> GradientModel::class.java
		blurModel != null -> BlurModel::class.java
		colorModel != null -> ColorModel::class.java
		singleColorModel != null -> SingleColorModel::class.java
		// Any::class.java is the result when every field is null.
		textureId != null -> TextureSelection::class.java
		else -> Any::class.java
	}

	override fun describeContents() = 0

	// Written in declaration order; CREATOR reads them back in the same order.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// writeParcelable writes a null marker for a null model, so each field can be restored as
		// null.
		dest.writeParcelable(gradientModel, flags)
		dest.writeParcelable(blurModel, flags)
		dest.writeParcelable(colorModel, flags)
		dest.writeParcelable(singleColorModel, flags)
		dest.writeString(textureId)
	}

	companion object CREATOR : Parcelable.Creator<BackgroundModelSavedState> {
		override fun createFromParcel(parcel: Parcel): BackgroundModelSavedState {
			// This class's loader is used to find the concrete model classes when they are read
			// back.
			val loader = BackgroundModelSavedState::class.java.classLoader
			return BackgroundModelSavedState(
				gradientModel = parcel.readParcelable(loader),
				blurModel = parcel.readParcelable(loader),
				colorModel = parcel.readParcelable(loader),
				singleColorModel = parcel.readParcelable(loader),
				textureId = parcel.readString(),
			)
		}

		override fun newArray(size: Int): Array<BackgroundModelSavedState?> = arrayOfNulls(size)
	}
}
