package net.branera.android_core.bitmapsaver

/**
 * The file type a bitmap is saved as, with the extension (dot included) put at the end of the
 * file name.
 */
enum class ImageFileExtension(val extension: String) {
    JPG(".jpg"),
    PNG(".png")
}
