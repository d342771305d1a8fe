/*
 * Makes a list of onboarding items Parcelable. The list is written as a count followed by each
 * item's own fields. It is rebuilt by reading that count and then calling OnBoardingItemData's
 * creator that many times.
 */
package net.branera.billinguilib.fragment.onboarding

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class OnBoardingData(
        val onBoardingItemDataList: List<OnBoardingItemData>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnBoardingData> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count has to come first so the reader knows how many items follow. An empty list
        // writes just 0 and reads back empty.
        parcel.writeInt(onBoardingItemDataList.size)
        onBoardingItemDataList.forEach { onBoardingItemData ->
            onBoardingItemData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    private class Creator : Parcelable.Creator<OnBoardingData> {
        override fun createFromParcel(parcel: Parcel): OnBoardingData {
            return OnBoardingData(
                    parcel.readInt().let {
                        // The list is presized to the count. For example, a count of 3 reads
                        // exactly three items, each taking three ints from the parcel.
                        ArrayList<OnBoardingItemData>(it).apply {
                            repeat(it, {
                                add(OnBoardingItemData.CREATOR.createFromParcel(parcel))
                            })
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<OnBoardingData?> {
            return arrayOfNulls(size)
        }
    }
}
