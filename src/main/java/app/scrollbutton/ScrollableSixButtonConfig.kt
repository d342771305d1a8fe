/*
 * Holds four settings for each of six buttons (image, text, background, foreground), the input
 * that ButtonConfigResolver reads. The Int fields are resource ids, and the resolver treats 0 in
 * any of them as unset. Being a data class, it compares by value, and single fields can be changed
 * through copy without listing all twenty-four.
 */
package app.scrollbutton

import app.homepage.state.BaseButtonConfig
import net.branera.homepagelib.ButtonBackground

/**
 * Parameters run button by button, One through Six, each as image, text, background, foreground; a
 * positional call that shifts one argument silently assigns ids to the wrong button, since they
 * are all Int.
 */
public data class ScrollableSixButtonConfig(
    public val buttonOneImage: Int,
    public val buttonOneText: Int,
    public val buttonOneBackground: ButtonBackground,
    public val buttonOneForeground: Int,
    public val buttonTwoImage: Int,
    public val buttonTwoText: Int,
    public val buttonTwoBackground: ButtonBackground,
    public val buttonTwoForeground: Int,
    public val buttonThreeImage: Int,
    public val buttonThreeText: Int,
    public val buttonThreeBackground: ButtonBackground,
    public val buttonThreeForeground: Int,
    public val buttonFourImage: Int,
    public val buttonFourText: Int,
    public val buttonFourBackground: ButtonBackground,
    public val buttonFourForeground: Int,
    public val buttonFiveImage: Int,
    public val buttonFiveText: Int,
    public val buttonFiveBackground: ButtonBackground,
    public val buttonFiveForeground: Int,
    public val buttonSixImage: Int,
    public val buttonSixText: Int,
    public val buttonSixBackground: ButtonBackground,
    public val buttonSixForeground: Int,
) : BaseButtonConfig() {
    public companion object {
        /**
         * Every image, text and foreground id is 0, so the resolver returns null for each icon,
         * label and color, and View.GONE for button six's label. Every background is
         * ButtonBackground.BLACK, so whether the backgrounds resolve depends on that value's
         * drawableRes.
         */
        public fun createDefault(): ScrollableSixButtonConfig = ScrollableSixButtonConfig(
            buttonOneImage = 0,
            buttonOneText = 0,
            buttonOneBackground = ButtonBackground.BLACK,
            buttonOneForeground = 0,
            buttonTwoImage = 0,
            buttonTwoText = 0,
            buttonTwoBackground = ButtonBackground.BLACK,
            buttonTwoForeground = 0,
            buttonThreeImage = 0,
            buttonThreeText = 0,
            buttonThreeBackground = ButtonBackground.BLACK,
            buttonThreeForeground = 0,
            buttonFourImage = 0,
            buttonFourText = 0,
            buttonFourBackground = ButtonBackground.BLACK,
            buttonFourForeground = 0,
            buttonFiveImage = 0,
            buttonFiveText = 0,
            buttonFiveBackground = ButtonBackground.BLACK,
            buttonFiveForeground = 0,
            buttonSixImage = 0,
            buttonSixText = 0,
            buttonSixBackground = ButtonBackground.BLACK,
            buttonSixForeground = 0,
        )
    }
}
