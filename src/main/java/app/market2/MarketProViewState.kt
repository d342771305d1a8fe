/*
 * Gives GONE when PromoUtils reports the user as pro and VISIBLE otherwise, checked again on every
 * call.
 */
package app.market2

import android.content.Context
import android.view.View
import app.resources4.PromoUtils

data class MarketProViewState(val empty: Boolean = false) {
    fun getVisibility(context: Context): Int {
        return if (PromoUtils.isPro(context)) View.GONE else View.VISIBLE
    }
}
