package homepage

/**
 * Bottom bar, toolbar and section titles of the home page. Bar buttons are image and text pairs;
 * a pair whose ids are both 0 is not shown. Button four is kept for the config's shape only:
 * the home page shows buttons one to three.
 */
data class HomeScreenConfig(
    val bottomButtonOneImage: Int,
    val bottomButtonOneText: Int,
    val bottomButtonTwoImage: Int,
    val bottomButtonTwoText: Int,
    val bottomButtonThreeImage: Int,
    val bottomButtonThreeText: Int,
    val bottomButtonFourImage: Int,
    val bottomButtonFourText: Int,
    val proButtonText: Int,
    val toolbarText: Int,
    val firstHeader: Int,
    val secondHeader: Int,
    val thirdHeader: Int,
    val hideBottomBarOnPhone: Boolean
) : BottomButtonConfig {

    override fun iconRes(): Int = bottomButtonOneImage

    override fun labelRes(): Int = bottomButtonOneText

    override fun drawableRes(): Int = bottomButtonTwoImage

    override fun descriptionRes(): Int = bottomButtonTwoText

    override fun tintedIconRes(): Int = bottomButtonThreeImage

    override fun subLabelRes(): Int = bottomButtonThreeText

    override fun tagRes(): Int = proButtonText

    override fun hintRes(): Int = toolbarText

    override fun secondaryTextRes(): Int = firstHeader

    override fun accessibilityTextRes(): Int = secondHeader

    override fun footerRes(): Int = thirdHeader

    override fun hideOnPhone(): Boolean = hideBottomBarOnPhone
}
