package homepage

/**
 * Resource ids for the home page's bar buttons, toolbar and section titles. An id of 0 means
 * unset; HomePageViewState then returns null or GONE for it.
 */
interface BottomButtonConfig {
    /** Drawable of bar button two; tinted with the mode colour while the bar is shown. */
    fun drawableRes(): Int

    /** Drawable of bar button one, shown untinted. */
    fun iconRes(): Int

    /** Drawable of bar button three, always tinted with the mode colour. */
    fun tintedIconRes(): Int

    /** Label of bar button one. */
    fun labelRes(): Int

    /** Label of bar button three. */
    fun subLabelRes(): Int

    /** Label of bar button two. */
    fun descriptionRes(): Int

    /** Text of the Pro button. */
    fun tagRes(): Int

    /** Toolbar title. */
    fun hintRes(): Int

    /** Title of the second section (feature buttons). */
    fun accessibilityTextRes(): Int

    /** Title of the first section (popular stories). */
    fun secondaryTextRes(): Int

    /** Title of the third section (stories). */
    fun footerRes(): Int

    /** True moves the bar buttons from the bottom bar into the page on phones. */
    fun hideOnPhone(): Boolean
}
