/*
 * Returns the country code of the configuration's first locale, using the locale list on API 24
 * and above and the single legacy locale below that.
 */
package locale

import android.content.Context
import android.os.Build

object CountryResolver {

    fun getCountry(context: Context): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales.get(0)!!
        } else {
            context.resources.configuration.locale!!
        }.country
    }
}
