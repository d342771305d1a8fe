/*
 * Holds a portrait id, a segmentation type and an optional color, and can be parcelled as the
 * portrait edit fragment's state. The parcel holds the id string, the type name, and a 0/1 flag;
 * the color's own parcel data follows only when the flag is 1. createFromParcel reads these in the
 * same order.
 */
package net.branera.portraitlib

import android.os.Parcel
import android.os.Parcelable
import net.branera.portraitlib.view.portrait.japper.PortraitColor

data class ImagePortraitEditFragmentSavedState(
    var portraitId: String?,
    var portraitSegmentationType: PortraitSegmentationType,
    var portraitColor: PortraitColor?
) : Parcelable {

  /**
   * A null argument counts as the same state. The segmentation type is not compared, so states
   * that differ only in type are equal here.
   */
  fun isSameAs(portraitFragmentSavedState: ImagePortraitEditFragmentSavedState?): Boolean {
    return if (portraitFragmentSavedState == null) {
      true
    } else {
      portraitId == portraitFragmentSavedState.portraitId &&
        portraitColor == portraitFragmentSavedState.portraitColor
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(portraitId)
    parcel.writeString(portraitSegmentationType.name)
    // The flag tells the reader whether color data follows.
    if (portraitColor == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      portraitColor!!.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int = 0

  companion object CREATOR :
      Parcelable.Creator<ImagePortraitEditFragmentSavedState> {

    fun createDefault(): ImagePortraitEditFragmentSavedState {
      return ImagePortraitEditFragmentSavedState(
          "Portrait1",
          PortraitSegmentationType.PORTRAIT_OVERLAY,
          null
      )
    }

    override fun createFromParcel(parcel: Parcel): ImagePortraitEditFragmentSavedState {
      return ImagePortraitEditFragmentSavedState(
          parcel.readString(),
          PortraitSegmentationType.valueOf(parcel.readString()!!),
          if (parcel.readInt() == 0) null else PortraitColor.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<ImagePortraitEditFragmentSavedState?> {
      return arrayOfNulls(size)
    }
  }
}
