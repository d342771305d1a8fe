package net.branera.imagesharelib

/**
 * The kind of file being shared. typeValue is the MIME type set on the share intent.
 */
enum class MimeType(private val type: String) {
    IMAGE("image/*"),
    VIDEO("video/*"),
    OTHER("*/*");

    fun typeValue(): String = type
}
