/*
 * Wraps one launch-type string as a Parcelable, with factories for "none" and "main". The string
 * is the only thing written to and read from the parcel.
 */
package net.branera.billinguilib.events

import android.os.Parcel
import android.os.Parcelable

class SubscriptionLaunchType(val launchType: String) : Parcelable {

    companion object {
        fun createNone(): SubscriptionLaunchType = SubscriptionLaunchType("none")

        @JvmStatic
        fun createMain(): SubscriptionLaunchType = SubscriptionLaunchType("main")

        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionLaunchType> = object : Parcelable.Creator<SubscriptionLaunchType> {
            override fun newArray(size: Int): Array<SubscriptionLaunchType?> {
                return arrayOfNulls(size)
            }

            // Reads back the single string that writeToParcel wrote, so the two must stay in step
            // if a field is ever added.
            override fun createFromParcel(parcel: Parcel): SubscriptionLaunchType {
                return SubscriptionLaunchType(
                        parcel.readString()
                )
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(launchType)
    }

    override fun describeContents(): Int {
        return 0
    }
}
