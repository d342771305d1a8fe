package net.branera.croprectlib.data

/**
 * Where saving the cropped bitmap stands.
 */
enum class SaveStatus {
    NONE,
    PROCESSING,
    DONE
}
