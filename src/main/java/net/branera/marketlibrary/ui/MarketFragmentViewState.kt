/*
 * Snapshot of the market tabs that MarketFragment applies to its binding and pager; only the tab
 * list is parcelled, through MarketTabItem.CREATOR, and a missing list reads back as empty.
 */
package net.branera.marketlibrary.ui

import android.os.Parcel
import android.os.Parcelable

data class MarketFragmentViewState(
    val marketTabItemList: List<MarketTabItem> = ArrayList()
) : Parcelable {
    /**
     * Declared in the body, so equals, copy and the parcel all leave it out, and it is always 0.
     */
    val version: Int = 0

    constructor(parcel: Parcel) : this(parcel.createTypedArrayList(MarketTabItem.CREATOR) ?: ArrayList())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(marketTabItemList)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MarketFragmentViewState> {
        override fun createFromParcel(parcel: Parcel): MarketFragmentViewState = MarketFragmentViewState(parcel)

        override fun newArray(size: Int): Array<MarketFragmentViewState?> = arrayOfNulls(size)
    }
}
