/*
 * Builds the purchase screen's feature list and registers it with SubscriptionDefaults. The
 * background of one randomly chosen feature is passed along as the screen's drawable. Nothing is
 * displayed here; the list and the choice are only handed to setup.
 */
package app.init

import android.app.Application
import app.billingui.SubscriptionDefaults
import app.res2.DrawableRes
import app.res2.StringIds
import net.branera.billinguilib.fragment.purchase.Feature
import kotlin.random.Random

object PurchaseFeatureShower {
    @JvmStatic
    fun showRandomFeature(app: Application) {
        // Eight entries cycle through the four backgrounds in order, so each background appears
        // twice in the list.
        val features = mutableListOf<Feature>()
        features.add(
            Feature(
                DrawableRes.new_pro_background,
                app.getString(StringIds.feature4)
            )
        )

        features.add(
            Feature(
                DrawableRes.new_pro_background2,
                app.getString(StringIds.feature3)
            )
        )

        features.add(
            Feature(
                DrawableRes.new_pro_background3,
                app.getString(StringIds.feature2)
            )
        )

        features.add(
            Feature(
                DrawableRes.new_pro_background4,
                app.getString(StringIds.feature1)
            )
        )
        features.add(
            Feature(
                DrawableRes.new_pro_background,
                app.getString(StringIds.feature9)
            )
        )

        features.add(
            Feature(
                DrawableRes.new_pro_background2,
                app.getString(StringIds.feature5)
            )
        )

        features.add(
            Feature(
                DrawableRes.new_pro_background3,
                app.getString(StringIds.feature5)
            )
        )

        features.add(
            Feature(
                DrawableRes.new_pro_background4,
                app.getString(StringIds.feature7)
            )
        )
        // nextInt(0, features.size) picks an index from 0 to 7. Because each background occurs
        // twice, each background is chosen with a 2 in 8 chance.
        SubscriptionDefaults.setup(
            app,
            features[Random.nextInt(0, features.size)].drawableRes,
            emptyList(),
            features
        )
    }
}
