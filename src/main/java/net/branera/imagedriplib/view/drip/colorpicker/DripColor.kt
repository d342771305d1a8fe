/*
 * An immutable color description made of an id, a list of color strings, an angle and an item
 * type. It compares by value and can travel through a Parcel. equals and hashCode cover all four
 * fields, so two colors with the same id but different angles are unequal; ColorPickerRecyclerView
 * depends on this when it looks up items. writeToParcel and createFromParcel must keep the same
 * field order.
 */
package net.branera.imagedriplib.view.drip.colorpicker

import android.os.Parcel
import android.os.Parcelable

class DripColor(
    val colorId: String,
    val colorList: List<String>,
    val angle: Int,
    val itemType: DripColorType = DripColorType.CENTER
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DripColor) return false

        if (colorId != other.colorId) return false
        if (colorList != other.colorList) return false
        if (angle != other.angle) return false
        if (itemType != other.itemType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = colorId.hashCode()
        result = 31 * result + colorList.hashCode()
        result = 31 * result + angle
        result = 31 * result + itemType.hashCode()
        return result
    }

    override fun toString(): String {
        return "DripColor(colorId=$colorId, colorList=$colorList, angle=$angle, itemType=$itemType)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(colorId)
        parcel.writeStringList(colorList)
        parcel.writeInt(angle)
        // The enum travels as its name; valueOf on the read side throws if the name is not a
        // DripColorType constant.
        parcel.writeString(itemType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin exposes a companion named CREATOR as the static CREATOR field that Android's
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<DripColor> {
        override fun createFromParcel(parcel: Parcel): DripColor {
            return DripColor(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                DripColorType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<DripColor?> {
            return arrayOfNulls(size)
        }
    }
}
