/*
 * Carries the ordered market types a MarketFragment shows through its arguments bundle; each type
 * is written by name and read back with valueOf, which throws on a name that matches no constant.
 */
package net.branera.marketlibrary.ui

import android.os.Parcel
import android.os.Parcelable

data class MarketFragmentConfiguration(
    val marketTypes: List<MarketType>
) : Parcelable {

    // Market types travel as their names, in list order.
    constructor(parcel: Parcel) : this(
        (parcel.createStringArrayList() ?: arrayListOf()).map { MarketType.valueOf(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(marketTypes.map { it.name })
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MarketFragmentConfiguration> {
        override fun createFromParcel(parcel: Parcel): MarketFragmentConfiguration = MarketFragmentConfiguration(parcel)

        override fun newArray(size: Int): Array<MarketFragmentConfiguration?> = arrayOfNulls(size)

        /**
         * Lists every MarketType in declaration order.
         */
        fun createDefault(): MarketFragmentConfiguration = MarketFragmentConfiguration(MarketType.values().toList())
    }
}
