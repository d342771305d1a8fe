/*
 * Holds, for each of four buttons, an icon drawable ID, a label string ID and a ButtonBackground,
 * which ButtonDrawableResolver reads to build the buttons.
 */
package buttons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.homepage.state.BaseButtonConfig
import net.branera.homepagelib.ButtonBackground

/**
 * The annotations mark which resource type each Int should hold; they are lint checks and do not
 * reject 0.
 */
data class ScrollableFourButtonConfig(
    @DrawableRes val buttonOneImage: Int,
    @StringRes val buttonOneText: Int,
    val buttonOneBackground: ButtonBackground,

    @DrawableRes val buttonTwoImage: Int,
    @StringRes val buttonTwoText: Int,
    val buttonTwoBackground: ButtonBackground,

    @DrawableRes val buttonThreeImage: Int,
    @StringRes val buttonThreeText: Int,
    val buttonThreeBackground: ButtonBackground,

    @DrawableRes val buttonFourImage: Int,
    @StringRes val buttonFourText: Int,
    val buttonFourBackground: ButtonBackground
) : BaseButtonConfig() {

    companion object {
        /**
         * Sets every image and text ID to 0, which ButtonDrawableResolver treats as unset, so each
         * default button resolves to no icon or label, only a background: GREEN, BLACK, BLUE and
         * PING for buttons one to four.
         */
        fun defaultConfig(): ScrollableFourButtonConfig {
            return ScrollableFourButtonConfig(
                buttonOneImage = 0,
                buttonOneText = 0,
                buttonOneBackground = ButtonBackground.GREEN,
                buttonTwoImage = 0,
                buttonTwoText = 0,
                buttonTwoBackground = ButtonBackground.BLACK,
                buttonThreeImage = 0,
                buttonThreeText = 0,
                buttonThreeBackground = ButtonBackground.BLUE,
                buttonFourImage = 0,
                buttonFourText = 0,
                buttonFourBackground = ButtonBackground.PING
            )
        }
    }
}
