/*
 * Holds resource ids for the icon and label of four buttons plus a ButtonBackground for each, as
 * read by ButtonResolver.
 */
package app.buttons2

import app.homepage.state.BaseButtonConfig
import net.branera.homepagelib.ButtonBackground

data class FourButtonConfig(
        val buttonOneImage: Int,
        val buttonOneText: Int,
        val buttonOneBackground: ButtonBackground,
        val buttonTwoImage: Int,
        val buttonTwoText: Int,
        val buttonTwoBackground: ButtonBackground,
        val buttonThreeImage: Int,
        val buttonThreeText: Int,
        val buttonThreeBackground: ButtonBackground,
        val buttonFourImage: Int,
        val buttonFourText: Int,
        val buttonFourBackground: ButtonBackground): BaseButtonConfig() {

    companion object {
        /**
         * The getter builds a new instance on every access; all ids are 0, so ButtonResolver
         * returns null for each image and text, leaving only the four GREEN backgrounds to
         * resolve.
         */
        val defaultConfig: FourButtonConfig
            get() = FourButtonConfig(0, 0, ButtonBackground.GREEN, 0, 0, ButtonBackground.GREEN, 0, 0, ButtonBackground.GREEN, 0, 0, ButtonBackground.GREEN)
    }
}
