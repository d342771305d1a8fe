package net.branera.imagemirrorlib.ui.mirrorlist

/**
 * The mirror list shown: flat (2D) or 3D mirrors.
 */
enum class MirrorListType {
    TWO_D,
    THREE_D
}
