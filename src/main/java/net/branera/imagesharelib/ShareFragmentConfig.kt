/*
 * Carries the share screen's settings between components as a Parcelable: an optional pro card
 * image and whether to show a native ad. Both classes write and read plain ints in a fixed order,
 * so each writeToParcel and createFromParcel pair must change together.
 */
package net.branera.imagesharelib

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class ShareFragmentConfig(
    val proConfig: ProConfig? = null,
    val showNativeAd: Boolean = true,
) : Parcelable {
    data class ProConfig(@DrawableRes val proCardImageRes: Int) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(proCardImageRes)
        }

        companion object CREATOR : Parcelable.Creator<ProConfig> {
            override fun createFromParcel(parcel: Parcel): ProConfig = ProConfig(parcel.readInt())

            override fun newArray(size: Int): Array<ProConfig?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * A flag tells whether a pro config follows, then the native ad flag as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (proConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            proConfig.writeToParcel(dest, flags)
        }
        dest.writeInt(if (showNativeAd) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ShareFragmentConfig> {
        override fun createFromParcel(parcel: Parcel): ShareFragmentConfig {
            // ProConfig reads back exactly the one int it wrote, which leaves the parcel at the ad
            // flag. For example, image id 5 with the ad shown is written as 1, 5, 1.
            val proConfig = if (parcel.readInt() != 0) ProConfig.createFromParcel(parcel) else null
            return ShareFragmentConfig(proConfig, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ShareFragmentConfig?> = arrayOfNulls(size)
    }
}
