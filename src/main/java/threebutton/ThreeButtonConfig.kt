/*
 * Holds the image, label and background for each of three buttons. ThreeButtonResolver reads it to
 * build what each button shows.
 */
package threebutton

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.homepage.state.BaseButtonConfig
import net.branera.homepagelib.ButtonBackground

data class ThreeButtonConfig(
        @DrawableRes val buttonOneImage: Int,
        @StringRes val buttonOneText: Int,
        val buttonOneBackground: ButtonBackground,
        @DrawableRes val buttonTwoImage: Int,
        @StringRes val buttonTwoText: Int,
        val buttonTwoBackground: ButtonBackground,
        @DrawableRes val buttonThreeImage: Int,
        @StringRes val buttonThreeText: Int,
        val buttonThreeBackground: ButtonBackground
) : BaseButtonConfig() {
    companion object {
        /**
         * Uses 0 for every image and text, so ThreeButtonResolver returns null for them. The
         * backgrounds are green, black and blue, in button order.
         */
        fun createDefault() = ThreeButtonConfig(
                0, 0, ButtonBackground.GREEN,
                0, 0, ButtonBackground.BLACK,
                0, 0, ButtonBackground.BLUE
        )
    }
}
