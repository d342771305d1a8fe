/*
 * Holds interstitial settings and moves them across a Parcel in a fixed field order.
 */
package net.branera.imagesketchlib

import android.os.Parcel
import android.os.Parcelable

/**
 * showInterstitial is a var, so the sketch activity's purchase handler can switch it off on a
 * shared instance.
 */
data class SketchInterstitialAdsConfig(
    var showInterstitial: Boolean,
    val interstitialTimeout: Int,
    val lastShowedTimeInMillis: Long,
    val showLimit: Int
) : Parcelable {
    /**
     * Order must match writeToParcel: boolean byte, timeout, last shown time, limit. A mismatch
     * would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (showInterstitial) 1 else 0)
        parcel.writeInt(interstitialTimeout)
        parcel.writeLong(lastShowedTimeInMillis)
        parcel.writeInt(showLimit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SketchInterstitialAdsConfig> {
        override fun createFromParcel(parcel: Parcel): SketchInterstitialAdsConfig {
            return SketchInterstitialAdsConfig(parcel)
        }

        override fun newArray(size: Int): Array<SketchInterstitialAdsConfig?> {
            return arrayOfNulls(size)
        }
    }
}
