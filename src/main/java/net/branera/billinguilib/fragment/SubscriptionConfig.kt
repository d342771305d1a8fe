/*
 * Bundles a subscription screen's launch type, onboarding strategy and optional product id into a
 * Parcelable. writeToParcel and the private Creator must use the same order: the launch type's own
 * string, then the strategy's enum name, then the product id.
 */
package net.branera.billinguilib.fragment

import android.os.Parcel
import android.os.Parcelable

import net.branera.billinguilib.events.SubscriptionLaunchType

data class SubscriptionConfig(
        val subscriptionLaunchType: SubscriptionLaunchType,
        val onBoardingStrategy: OnBoardingStrategy,
        val productId: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionConfig> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        subscriptionLaunchType.writeToParcel(parcel, flags)
        // Stored by enum name. On reading, valueOf throws IllegalArgumentException if the name
        // matches no constant.
        parcel.writeString(onBoardingStrategy.name)
        // productId may be null. The matching readString gives null back in that case.
        parcel.writeString(productId)
    }

    override fun describeContents(): Int {
        return 0
    }

    private class Creator : Parcelable.Creator<SubscriptionConfig> {
        override fun createFromParcel(parcel: Parcel): SubscriptionConfig {
            return SubscriptionConfig(
                    SubscriptionLaunchType.CREATOR.createFromParcel(parcel),
                    OnBoardingStrategy.valueOf(parcel.readString()),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubscriptionConfig?> {
            return arrayOfNulls(size)
        }
    }
}
