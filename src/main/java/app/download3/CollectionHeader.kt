/*
 * Describes a collection header: its name, a "new" badge, a premium badge, and a color and title
 * that change for premium collections.
 */
package app.download3

import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat as ColorCompat
import app.resources4.StringResourceIds
import app.resources5.ColorRes

data class CollectionHeader(
    val collectionName: String,
    val isNew: Boolean,
    val isPremium: Boolean
) {

    companion object {

        /**
         * Builds a header with an empty name and no badges, so hasName is false.
         */
        fun createEmpty(): CollectionHeader {
            return CollectionHeader("", isNew = false, isPremium = false)
        }

    }

    val newBadgeVisibility: Int
        get() = if (isNew && !isPremium) View.VISIBLE else View.GONE

    val premiumBadgeVisibility: Int
        get() = if (isPremium) View.VISIBLE else View.GONE

    val hasName: Boolean
        get() = collectionName.isNotEmpty()

    @ColorInt
    fun getHeaderColor(context: Context): Int = if (isPremium) {
        ColorCompat.getColor(context, ColorRes.color_premium)
    } else {
        ColorCompat.getColor(context, ColorRes.color_collection_header)
    }

    fun getHeaderText(context: Context): String {
        // A premium header appends the localized premium word after a space. For a name of "Cats"
        // the result is "Cats" plus a space plus that word.
        return if (isPremium) "$collectionName ${context.getString(StringResourceIds.premium)}"
        else collectionName
    }

}
