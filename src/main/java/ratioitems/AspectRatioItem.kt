package ratioitems

/**
 * One entry of the aspect ratio list: the ratio option and whether it is the chosen one.
 */
data class AspectRatioItem(
    val option: app.aspectratio.AspectRatioItem,
    var selected: Boolean = false
) {
    /** The colour the entry is drawn in: active when chosen, social colours for platform formats. */
    val color: Int
        get() = when {
            option.aspectRatio.isSocial && selected -> option.socialActiveColor
            option.aspectRatio.isSocial -> option.socialPassiveColor
            selected -> option.activeColor
            else -> option.passiveColor
        }
}
