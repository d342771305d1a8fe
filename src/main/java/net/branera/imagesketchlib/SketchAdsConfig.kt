/*
 * Carries the banner flag and an optional interstitial config across a Parcel. The default nested
 * config is (true, 60, 0, -1).
 */
package net.branera.imagesketchlib

import android.os.Parcel
import android.os.Parcelable

data class SketchAdsConfig(
    val showBanner: Boolean = true,
    val sketchInterstitialAdsConfig: SketchInterstitialAdsConfig? = SketchInterstitialAdsConfig(true, 60, 0, -1)
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them, with the boolean as byte 1 or 0. A null
     * nested config is written by writeParcelable and read back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(SketchInterstitialAdsConfig::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (showBanner) 1 else 0)
        parcel.writeParcelable(sketchInterstitialAdsConfig, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SketchAdsConfig> {
        override fun createFromParcel(parcel: Parcel): SketchAdsConfig {
            return SketchAdsConfig(parcel)
        }

        override fun newArray(size: Int): Array<SketchAdsConfig?> {
            return arrayOfNulls(size)
        }
    }
}
