/*
 * Wraps a colour hex string as a background model that compares by that string and can be written
 * to and rebuilt from a Parcel.
 */
package net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color

import android.os.Parcel
import android.os.Parcelable
import background.BackgroundModel

/**
 * colorHex is stored exactly as given and is not parsed or checked.
 */
class ColorModel(val colorHex: String) : BackgroundModel, Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(colorHex)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ColorModel) return false

    // The comparison is case-sensitive, so "#FFFFFF" and "#ffffff" are different models.
    if (colorHex != other.colorHex) return false

    return true
  }

  override fun hashCode() = colorHex.hashCode()

  override fun toString() = "ColorModel(colorHex=$colorHex)"


  class ColorModelCreator : Parcelable.Creator<ColorModel> {
    /**
     * writeToParcel writes the non-null colorHex here; the !! throws if this position of the
     * parcel holds null.
     */
    override fun createFromParcel(parcel: Parcel) = ColorModel(parcel.readString()!!)
    override fun newArray(size: Int): Array<ColorModel?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ColorModel> = ColorModelCreator()
  }
}
