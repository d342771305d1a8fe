/*
 * Holds the three resource ids of one onboarding page (image, description and title) and parcels
 * them as three plain ints.
 */
package net.branera.billinguilib.fragment.onboarding

import android.os.Parcel
import android.os.Parcelable

class OnBoardingItemData(
        val imageRes: Int,
        val descriptionRes: Int,
        val titleRes: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnBoardingItemData> = Creator()
    }

    /**
     * The parcel holds untagged ints, so this order (image, description, title) must match
     * createFromParcel. A mismatch would swap ids without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageRes)
        parcel.writeInt(descriptionRes)
        parcel.writeInt(titleRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    private class Creator : Parcelable.Creator<OnBoardingItemData> {
        override fun createFromParcel(parcel: Parcel): OnBoardingItemData {
            return OnBoardingItemData(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OnBoardingItemData?> {
            return arrayOfNulls(size)
        }
    }
}
