package net.branera.imagemirrorlib.data

/**
 * The direction along which a mirror's images are laid side by side.
 */
enum class Orientation {
    HORIZONTAL,
    VERTICAL
}
