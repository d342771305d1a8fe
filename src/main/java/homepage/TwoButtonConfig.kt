/*
 * Resource ids and background choices for two buttons, read by ButtonResourceProvider.
 */
package homepage

import net.branera.homepagelib.ButtonBackground
import app.homepage.state.BaseButtonConfig

data class TwoButtonConfig(
    val buttonOneImage: Int,
    val buttonOneText: Int,
    val buttonOneBackground: ButtonBackground,
    val buttonTwoImage: Int,
    val buttonTwoText: Int,
    val buttonTwoBackground: ButtonBackground
) : BaseButtonConfig() {

    companion object {
        /**
         * All image and text ids are 0, so the provider returns null for both icons and labels;
         * both backgrounds are GREEN.
         */
        fun defaultConfig(): TwoButtonConfig = TwoButtonConfig(
            buttonOneImage = 0,
            buttonOneText = 0,
            buttonOneBackground = ButtonBackground.GREEN,
            buttonTwoImage = 0,
            buttonTwoText = 0,
            buttonTwoBackground = ButtonBackground.GREEN
        )
    }

}
