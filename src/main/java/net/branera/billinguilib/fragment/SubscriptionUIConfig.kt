/*
 * Carries two optional image paths, original and then filtered, as a Parcelable.
 */
package net.branera.billinguilib.fragment

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionUIConfig(
        val originalImagePath: String?,
        val filteredImagePath: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionUIConfig> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each path is written as a string and may be null. The Creator reads them in this same
        // order.
        parcel.writeString(originalImagePath)
        parcel.writeString(filteredImagePath)
    }

    override fun describeContents(): Int = 0

    private class Creator : Parcelable.Creator<SubscriptionUIConfig> {
        override fun createFromParcel(parcel: Parcel): SubscriptionUIConfig {
            // The two reads must keep the order used by writeToParcel. Swapping them would quietly
            // swap the original and filtered paths, since both are plain strings.
            return SubscriptionUIConfig(
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubscriptionUIConfig?> = arrayOfNulls(size)
    }
}
