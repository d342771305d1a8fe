package net.branera.portraitlib.view.portrait.japper

import android.os.Parcel
import android.os.Parcelable

/**
 * One gradient of a portrait colour: hex colour strings (e.g. "#8af4f7") laid along an angle in
 * degrees (0, 45, 90, 225…). Two equal colours make a plain fill.
 */
data class PortraitGradient(
    val colorList: List<String>,
    val angle: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(colorList)
        parcel.writeInt(angle)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PortraitGradient> {
        override fun createFromParcel(parcel: Parcel): PortraitGradient =
            PortraitGradient(parcel.createStringArrayList() ?: arrayListOf(), parcel.readInt())

        override fun newArray(size: Int): Array<PortraitGradient?> = arrayOfNulls(size)
    }
}
