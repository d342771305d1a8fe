package net.branera.filebox.core.sync

/**
 * Special content lengths. UNKNOWN is what OkHttp reports when the server sends no length.
 */
enum class ContentLengthType(val value: Long) {
    UNKNOWN(-1L)
}
