package net.branera.stickerkeyboardlib.util.binding

/**
 * Size to which sticker previews are decoded in the keyboard grid. Narrower columns need smaller
 * previews; ORIGINAL keeps the image as it is.
 */
enum class ImagePreviewSize(val sizePx: Int) {
    SMALL(128),
    MEDIUM(192),
    LARGE(256),
    ORIGINAL(0);

    companion object {
        /**
         * E.g. 6 columns give SMALL, 4 give MEDIUM and 2 give LARGE.
         */
        fun fromSpanCount(spanCount: Int): ImagePreviewSize = when {
            spanCount >= 5 -> SMALL
            spanCount >= 3 -> MEDIUM
            spanCount >= 1 -> LARGE
            else -> ORIGINAL
        }
    }
}
