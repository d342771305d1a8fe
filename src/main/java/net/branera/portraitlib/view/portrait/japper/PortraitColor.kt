package net.branera.portraitlib.view.portrait.japper

import android.os.Parcel
import android.os.Parcelable

/**
 * The colour a portrait layer is painted with: the inner gradient fills the person's outline, the
 * outer gradient the layers around it. It is kept in the saved state, so it is Parcelable.
 */
data class PortraitColor(
    val innerColor: PortraitGradient,
    val outerColor: PortraitGradient
) : Parcelable {

    /**
     * Names the colour in analytics events: both gradients' colours and angles, so two presets
     * that differ only in the angle get different ids.
     */
    fun getUniqueId(): String =
        innerColor.colorList.joinToString("") { it.removePrefix("#") } + innerColor.angle +
            "_" + outerColor.colorList.joinToString("") { it.removePrefix("#") } + outerColor.angle

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        innerColor.writeToParcel(parcel, flags)
        outerColor.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PortraitColor> {
        override fun createFromParcel(parcel: Parcel): PortraitColor =
            PortraitColor(
                PortraitGradient.createFromParcel(parcel),
                PortraitGradient.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<PortraitColor?> = arrayOfNulls(size)
    }
}
