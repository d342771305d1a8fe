package net.branera.imagemirrorlib.ui

import android.os.Parcel
import android.os.Parcelable
import resources.ColorIds

/**
 * What the mirror screen opens with: the mirror to select and the colours of the lists.
 */
data class MirrorConfigData(
    val mirrorId: Int = 1,
    val accentColorRes: Int = ColorIds.alvoToColor,
    val iconFilterColorRes: Int = ColorIds.alvoToColor
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt(), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mirrorId)
        parcel.writeInt(accentColorRes)
        parcel.writeInt(iconFilterColorRes)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MirrorConfigData> {
        override fun createFromParcel(parcel: Parcel) = MirrorConfigData(parcel)

        override fun newArray(size: Int): Array<MirrorConfigData?> = arrayOfNulls(size)

        /**
         * The config to reopen with: a mirror chosen before recreation wins over the one the
         * screen was started with.
         */
        fun fromSavedState(savedState: MirrorFragmentSavedState): MirrorConfigData {
            val config = savedState.mirrorConfigData
            return savedState.mirrorOrientation?.let { config.copy(mirrorId = it.id) } ?: config
        }
    }
}
