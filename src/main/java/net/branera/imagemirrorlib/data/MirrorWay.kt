package net.branera.imagemirrorlib.data

/**
 * Whether a mirror shows the photo as it is or flipped. A drag pans the touched mirror one way and
 * every mirror of the other way the opposite way, so the copies stay symmetric.
 */
enum class MirrorWay {
    STRAIGHT,
    FLIPPED
}
