package net.branera.imagemirrorlib.ui

import android.os.Parcel
import android.os.Parcelable
import net.branera.imagemirrorlib.data.MirrorOrientation

/**
 * What the mirror screen keeps across recreation: the config it was opened with and the pattern
 * chosen since (null until one is chosen).
 */
class MirrorFragmentSavedState(
    val mirrorConfigData: MirrorConfigData,
    var mirrorOrientation: MirrorOrientation? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(MirrorConfigData::class.java.classLoader) ?: MirrorConfigData(),
        parcel.readString()?.let { MirrorOrientation.valueOf(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(mirrorConfigData, flags)
        parcel.writeString(mirrorOrientation?.name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MirrorFragmentSavedState> {
        override fun createFromParcel(parcel: Parcel) = MirrorFragmentSavedState(parcel)

        override fun newArray(size: Int): Array<MirrorFragmentSavedState?> = arrayOfNulls(size)

        /**
         * Missing arguments fall back to the default config.
         */
        fun create(mirrorConfigData: MirrorConfigData?) =
            MirrorFragmentSavedState(mirrorConfigData ?: MirrorConfigData())
    }
}
