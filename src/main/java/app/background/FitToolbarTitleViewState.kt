/*
 * Maps the selected fit tool type to a toolbar title string and a visibility flag.
 */
package app.background

import android.content.Context
import android.view.View
import app.resources4.PromoUtils
import app.resources4.StringResourceIds
import net.branera.imagefitlib.bottomcontroller.main.ImageFitSelectedType

data class FitToolbarTitleViewState(
val selectedType: ImageFitSelectedType
) {
    /**
     * Hidden (GONE) for pro users, VISIBLE otherwise.
     */
    fun getVisibility(context: Context) : Int {
        return if(!PromoUtils.isProUser(context)) View.VISIBLE else View.GONE
    }

    /**
     * The when covers each ImageFitSelectedType value, so adding a value requires a title branch
     * here.
     */
    fun getTitle(context: Context) : String {
        return when(selectedType) {
                ImageFitSelectedType.RATIO -> context.getString(StringResourceIds.fit_lib_aspect)
                ImageFitSelectedType.BACKGROUND ->context.getString(StringResourceIds.pip_lib_background)
            ImageFitSelectedType.BORDER ->context.getString(StringResourceIds.border)
        }
    }

}
