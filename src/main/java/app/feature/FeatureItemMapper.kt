/*
 * Turns each billing-library Feature into a FeatureItemViewState holding its drawable resource and
 * name, keeping the input order; an empty input gives an empty list.
 */
package app.feature

import android.content.Context
import net.branera.billinguilib.fragment.purchase.Feature

object FeatureItemMapper {

    /**
     * The same object, for callers that reach it through a field.
     */
    val instance: FeatureItemMapper = this

    fun map(context: Context, features: List<Feature>): List<FeatureItemViewState> {
        val itemViewStates = ArrayList<FeatureItemViewState>()
        for (feat in features) {
            val itemViewState = FeatureItemViewState(feat.drawableRes, feat.featureName)
            itemViewStates.add(itemViewState)
        }
        return itemViewStates
    }
}
