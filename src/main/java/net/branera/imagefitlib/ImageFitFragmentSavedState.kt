/*
 * Holds the saved state of the image-fit screen: its background choices, the selected type,
 * whether detail selection is visible and the last aspect ratio. With no arguments the state is a
 * blur background with a new BlurModel, BACKGROUND selected, detail hidden and ASPECT_INS_1_1.
 * CREATOR starts from these defaults and overwrites each field from the parcel in the order
 * writeToParcel used.
 */
package net.branera.imagefitlib

import android.os.Parcelable
import android.os.Parcel
import net.branera.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurModel
import net.branera.imagefitlib.bottomcontroller.main.ImageFitSelectedType

data class ImageFitFragmentSavedState(
	var backgroundModelSavedState: BackgroundModelSavedState = BackgroundModelSavedState(
		blurModel = BlurModel()
	),
	var selectedType: ImageFitSelectedType = ImageFitSelectedType.BACKGROUND,
	var isDetailSelectionVisible: Boolean = false,
	var lastAspectRatio: AspectRatio = AspectRatio.ASPECT_INS_1_1,
) : Parcelable {

	override fun describeContents() = 0

	// Enums go in by name; CREATOR reads the fields back in this order.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeParcelable(backgroundModelSavedState, flags)
		dest.writeString(selectedType.name)
		dest.writeInt(if (isDetailSelectionVisible) 1 else 0)
		dest.writeString(lastAspectRatio.name)
	}

	companion object CREATOR : Parcelable.Creator<ImageFitFragmentSavedState> {
		override fun createFromParcel(parcel: Parcel): ImageFitFragmentSavedState {
			// A null read for the nested state or either enum name leaves the default in place.
			val saved = ImageFitFragmentSavedState()
			parcel.readParcelable<BackgroundModelSavedState>(ImageFitFragmentSavedState::class.java.classLoader)?.let {
				saved.backgroundModelSavedState = it
			}
			// valueOf throws IllegalArgumentException if the stored name matches no constant.
			parcel.readString()?.let { saved.selectedType = ImageFitSelectedType.valueOf(it) }
			// Written as 1 or 0; any value other than 1 reads as false.
			saved.isDetailSelectionVisible = parcel.readInt() == 1
			parcel.readString()?.let { saved.lastAspectRatio = AspectRatio.valueOf(it) }
			return saved
		}

		override fun newArray(size: Int): Array<ImageFitFragmentSavedState?> = arrayOfNulls(size)
	}
}
