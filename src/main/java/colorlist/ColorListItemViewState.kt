/*
 * Pairs a color model with a mutable selection flag and derives the values the row binds to: a
 * drawable made from the hex string, and a visibility.
 */
package colorlist

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorModel

data class ColorListItemViewState(val colorModel: ColorModel, var isSelected:Boolean = false) {
    fun toColorDrawable(): ColorDrawable {
        // Color.parseColor throws IllegalArgumentException when colorHex is not a color string it
        // accepts.
        return ColorDrawable(Color.parseColor(colorModel.colorHex))
    }

    fun getSelectedVisibility():Int{
        return if(isSelected) View.GONE else View.VISIBLE
    }
}
