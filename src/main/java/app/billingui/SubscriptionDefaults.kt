package app.billingui

import android.app.Application
import androidx.annotation.DrawableRes
import net.branera.billinguilib.fragment.onboarding.OnBoardingItemData
import net.branera.billinguilib.fragment.purchase.Feature

/**
 * What the paywall shows: the header background, the onboarding pages and the feature list. Set
 * once at start-up by PurchaseFeatureShower and read each time the paywall opens.
 */
object SubscriptionDefaults {

    @DrawableRes
    var backgroundId: Int = 0
        private set

    var features: List<Feature> = emptyList()
        private set

    private var onBoardingItems: List<OnBoardingItemData> = emptyList()

    /**
     * A later call replaces every value of the earlier one.
     */
    fun setup(
        application: Application,
        @DrawableRes backgroundId: Int,
        onBoardingItems: List<OnBoardingItemData>,
        features: List<Feature>
    ) {
        this.backgroundId = backgroundId
        this.onBoardingItems = onBoardingItems
        this.features = features
    }

    fun getOnBoardingItems(): List<OnBoardingItemData> = onBoardingItems
}
