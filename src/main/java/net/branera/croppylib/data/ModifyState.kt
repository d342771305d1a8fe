package net.branera.croppylib.data

/**
 * Whether a crop result differs from the bitmap the crop screen was given.
 */
enum class ModifyState {
    MODIFIED,
    UNMODIFIED
}
