package mirror

import app.mirror.Mirror
import app.mirror.MirrorItemBitmap
import app.mirror.MirrorLayout
import net.branera.imagemirrorlib.data.MirrorOrientation
import net.branera.imagemirrorlib.data.MirrorWay
import net.branera.imagemirrorlib.data.Orientation

/**
 * Turns a mirror pattern into the mirrors and tiles that MirrorView lays out and draws. Only the
 * structure is built here: rects and matrices are filled in by the view once it knows its size.
 */
class MirrorCalculator {

    fun calculateMirror(orientation: MirrorOrientation): Mirror {
        val mirrors = ArrayList<MirrorLayout>()
        for (i in 0 until orientation.mirrorCount) {
            // Neighbouring mirrors alternate, so every seam shows the photo meeting its own
            // reflection.
            val mirrorFlipped = (i % 2 == 1) != orientation.startFlipped
            val tiles = ArrayList<MirrorItemBitmap>()
            for (j in 0 until orientation.tileCount) {
                val tileFlipped = j % 2 == 1
                tiles.add(
                    when (orientation.mirrorsAlong) {
                        // Mirrors side by side flip horizontally; their stacked tiles flip
                        // vertically.
                        Orientation.HORIZONTAL -> MirrorItemBitmap(
                            flipHorizontal = mirrorFlipped,
                            flipVertical = tileFlipped
                        )
                        Orientation.VERTICAL -> MirrorItemBitmap(
                            flipVertical = mirrorFlipped,
                            flipHorizontal = tileFlipped
                        )
                    }
                )
            }
            mirrors.add(
                MirrorLayout(
                    way = if (mirrorFlipped) MirrorWay.FLIPPED else MirrorWay.STRAIGHT,
                    metadataList = tiles
                )
            )
        }
        return Mirror(orientation.mirrorsAlong, mirrors, orientation.overlayDrawable)
    }
}
