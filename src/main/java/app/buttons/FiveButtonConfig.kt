/*
 * Holds the image, text and background choice for a main button and four side buttons, plus
 * whether side button four's ad is shown. An image or text id of 0 means unset, and
 * FiveButtonResolver returns null for it instead of loading a resource.
 */
package app.buttons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.homepage.state.BaseButtonConfig
import net.branera.homepagelib.ButtonBackground

data class FiveButtonConfig(
    @DrawableRes
    val mainButtonImage: Int,
    @StringRes
    val mainButtonText: Int,
    val mainButtonBackground: ButtonBackground,
    @DrawableRes
    val sideButtonOneImage: Int,
    @StringRes
    val sideButtonOneText: Int,
    val sideButtonOneBackground: ButtonBackground,
    @DrawableRes
    val sideButtonTwoImage: Int,
    @StringRes
    val sideButtonTwoText: Int,
    val sideButtonTwoBackground: ButtonBackground,
    @DrawableRes
    val sideButtonThreeImage: Int,
    val sideButtonThreeText: Int,
    val sideButtonThreeBackground: ButtonBackground,
    @DrawableRes
    val sideButtonFourImage: Int,
    @StringRes
    val sideButtonFourText: Int,
    val sideButtonFourBackground: ButtonBackground,
    val isSideButtonFourAdVisible: Boolean
) : BaseButtonConfig() {

    companion object {

        /**
         * Every image and text id is 0 and every background is GREEN, so a resolver over this
         * config returns null for all images and texts. It reports side button four as GONE, and
         * returns background drawables only if GREEN's drawableRes is non-zero.
         */
        fun createDefault(): FiveButtonConfig {
            val defaultBackground = ButtonBackground.GREEN
            return FiveButtonConfig(
                mainButtonImage = 0,
                mainButtonText = 0,
                mainButtonBackground = defaultBackground,
                sideButtonOneImage = 0,
                sideButtonOneText = 0,
                sideButtonOneBackground = defaultBackground,
                sideButtonTwoImage = 0,
                sideButtonTwoText = 0,
                sideButtonTwoBackground = defaultBackground,
                sideButtonThreeImage = 0,
                sideButtonThreeText = 0,
                sideButtonThreeBackground = defaultBackground,
                sideButtonFourImage = 0,
                sideButtonFourText = 0,
                sideButtonFourBackground = defaultBackground,
                isSideButtonFourAdVisible = false
            )
        }

    }
}
