/*
 * Holds a blur setting as a level out of a maximum, derives a percentage and a pixel radius from
 * it, compares by value and can be written to and rebuilt from a Parcel.
 */
package net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur

import android.os.Parcel
import android.os.Parcelable
import background.BackgroundModel

/**
 * With the defaults, level 2 of 4 gives percent 50 and radius 50 * 25 / 100 = 12, because integer
 * division drops the fraction.
 */
class BlurModel(
  val blurLevel: Int = 2,
  val blurLevelMax: Int = 4
) : BackgroundModel, Parcelable {

  // Blur level as a percentage of the maximum level
  val percent: Int
    get() = (blurLevel * 100f / blurLevelMax).toInt()

  // Blur radius in pixels for BlurProcessor: the full level gives MAX_RADIUS, level 0 no blur
  val radius: Int
    get() = percent * MAX_RADIUS / 100

  override fun describeContents() = 0
  /**
   * Writes the two ints in constructor order; createFromParcel must read them back in that same
   * order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(blurLevel)
    dest.writeInt(blurLevelMax)
  }

  /**
   * Both fields count, so 2 of 4 and 1 of 2 are not equal even though both give percent 50.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BlurModel) return false

    if (blurLevel != other.blurLevel) return false
    if (blurLevelMax != other.blurLevelMax) return false

    return true
  }

  override fun hashCode() = blurLevel * 31 + blurLevelMax

  override fun toString() = "BlurModel(blurLevel=$blurLevel, blurLevelMax=$blurLevelMax)"


  class BlurModelCreator : Parcelable.Creator<BlurModel> {
    /**
     * Kotlin evaluates arguments left to right, so the first readInt becomes blurLevel and the
     * second becomes blurLevelMax.
     */
    override fun createFromParcel(parcel: Parcel) = BlurModel(parcel.readInt(), parcel.readInt())
    override fun newArray(size: Int): Array<BlurModel?> = arrayOfNulls(size)
  }

  companion object {
    const val MAX_RADIUS = 25

    @JvmField
    val CREATOR: Parcelable.Creator<BlurModel> = BlurModelCreator()

  }
}
