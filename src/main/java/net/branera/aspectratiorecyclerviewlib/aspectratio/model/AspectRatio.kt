package net.branera.aspectratiorecyclerviewlib.aspectratio.model

/**
 * The aspect ratios offered for cropping and fitting, as width to height. ASPECT_FREE has no fixed
 * ratio (the crop leaves the frame free); its width and height are 1 so that code sizing a frame by
 * it keeps a square rather than dividing by zero. Social entries name a platform's post format.
 */
enum class AspectRatio(
    private val widthValue: Float,
    private val heightValue: Float,
    val label: String,
    val isSocial: Boolean = false
) {
    ASPECT_FREE(1f, 1f, "Free"),
    ASPECT_INS_1_1(1f, 1f, "1:1", true),
    ASPECT_INS_4_5(4f, 5f, "4:5", true),
    ASPECT_INS_STORY(9f, 16f, "Story", true),
    ASPECT_FACE_POST(1.91f, 1f, "Post", true),
    ASPECT_FACE_COVER(820f, 312f, "Cover", true),
    ASPECT_PIN_POST(2f, 3f, "Pin", true),
    ASPECT_YOU_COVER(16f, 9f, "Cover", true),
    ASPECT_TWIT_POST(16f, 9f, "Post", true),
    ASPECT_TWIT_HEADER(3f, 1f, "Header", true),
    ASPECT_3_2(3f, 2f, "3:2"),
    ASPECT_2_3(2f, 3f, "2:3"),
    ASPECT_4_3(4f, 3f, "4:3"),
    ASPECT_3_4(3f, 4f, "3:4"),
    ASPECT_16_9(16f, 9f, "16:9"),
    ASPECT_9_16(9f, 16f, "9:16"),
    ASPECT_A_4(210f, 297f, "A4"),
    ASPECT_A_5(148f, 210f, "A5");

    fun width(): Float = widthValue

    fun height(): Float = heightValue
}
