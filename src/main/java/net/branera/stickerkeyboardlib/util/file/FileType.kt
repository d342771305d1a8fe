package net.branera.stickerkeyboardlib.util.file

/**
 * Image formats a sticker can come in, by their file signature.
 */
enum class FileType(val typeName: String) {
    PNG("png"),
    WEBP("webp"),
    GIF("gif"),
    JPEG("jpeg"),
    UNKNOWN("unknown")
}
