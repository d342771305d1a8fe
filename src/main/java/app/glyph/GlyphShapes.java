/*
 * Builds thirteen fixed subdivisions of a width-by-height box and stores them as the glyph's
 * contours. The lone constructor turns literal fractions into coordinates by multiplying each one
 * by width or height. It gathers 14 four-corner arrays per subdivision into a list, wraps that
 * list in a GlyphContour and appends it to the inherited contours field. The order of the appends
 * fixes the index, so the first list ends up at position 0 and the last at position 12. All the
 * work happens once, inside the constructor.
 */
package app.glyph;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields or methods of its own. The only state it touches is contours from the
 * superclass, which it fills from the two size arguments, so every coordinate scales linearly with
 * width and height.
 */
public class GlyphShapes extends Glyph {
    // Each contour tiles the width x height area with quadrilaterals, every one given by its four corner points.
    public GlyphShapes(final int width, final int height) {
        // Holds the first subdivision. Every list below receives exactly 14 arrays, and every
        // array holds exactly 4 corners. Each corner is a separate new PointF, so corners shared
        // by neighbouring quads are distinct objects, and moving one leaves the other in place. A
        // width or height of zero collapses every quad to zero extent along that axis, and a
        // negative value mirrors the layout to the other side of the origin.
        final List<PointF[]> points = new ArrayList<>();

        final List<PointF[]> points1 = new ArrayList<>();

        final List<PointF[]> points2 = new ArrayList<>();

        final List<PointF[]> points3 = new ArrayList<>();

        final List<PointF[]> points4 = new ArrayList<>();

        // Assigning a fresh ArrayList before any add means the thirteen contours below go into an
        // empty list, whatever the superclass constructor left in the field. If this assignment
        // came after an add, that contour would go into the earlier value of the field and be lost
        // when the field is replaced.
        contours = new ArrayList<>();

        // Most entries list their corners as (left, top), (right, top), (right, bottom), (left,
        // bottom), taking the smaller y as top. With width 100 and height 50, this first quad
        // becomes (0,0), (40,0), (40,14), (0,14), a 40 by 14 block in the upper left.
        points.add(new PointF[]{new PointF(width*0f, height*0f), new PointF(width*.4f, height*0f), new PointF(width*.4f, height*.28f), new PointF(width*0f, height*.28f)});
        // Below that block, the left .4 of the width splits into two columns of .2, cut at
        // different heights: .56 and .8 on the left, .52 and .76 on the right, so their seams
        // never line up. The areas of the five column groups, .112 + .144 + .144 + .28 + .32, sum
        // to exactly 1, and the pieces sit side by side with no gaps or overlaps.
        points.add(new PointF[]{new PointF(width*0f, height*.28f), new PointF(width*.2f, height*.28f), new PointF(width*.2f, height*.56f), new PointF(width*0f, height*.56f)});
        points.add(new PointF[]{new PointF(width*0f, height*.56f), new PointF(width*.2f, height*.56f), new PointF(width*.2f, height*.8f), new PointF(width*0f, height*.8f)});
        points.add(new PointF[]{new PointF(width*0f, height*.8f), new PointF(width*.2f, height*.8f), new PointF(width*.2f, height*1f), new PointF(width*0f, height*1f)});
        // An edge shared by two quads is written with the same literal in both, here width*.2f and
        // height*.28f, so both sides compute the identical float. Editing the literal on one side
        // only would open a gap or an overlap.
        points.add(new PointF[]{new PointF(width*.2f, height*.28f), new PointF(width*.4f, height*.28f), new PointF(width*.4f, height*.52f), new PointF(width*.2f, height*.52f)});
        points.add(new PointF[]{new PointF(width*.2f, height*.52f), new PointF(width*.4f, height*.52f), new PointF(width*.4f, height*.76f), new PointF(width*.2f, height*.76f)});
        // This entry starts at its upper-right corner, (.4,.76), instead of the upper left, yet it
        // visits the corners in the same turning direction as the usual order. Any use of element
        // 0 as the upper-left corner would pick the upper-right one for this quad.
        points.add(new PointF[]{new PointF(width*.4f, height*.76f), new PointF(width*.4f, height*1f), new PointF(width*.2f, height*1f), new PointF(width*.2f, height*.76f)});
        // The next column, from .4 to .68 of the width, runs the full height in four rows cut at
        // .32, .48 and .72, giving row heights of .32, .16, .24 and .28.
        points.add(new PointF[]{new PointF(width*.4f, height*0f), new PointF(width*.68f, height*0f), new PointF(width*.68f, height*.32f), new PointF(width*.4f, height*.32f)});
        points.add(new PointF[]{new PointF(width*.4f, height*.32f), new PointF(width*.68f, height*.32f), new PointF(width*.68f, height*.48f), new PointF(width*.4f, height*.48f)});
        points.add(new PointF[]{new PointF(width*.4f, height*.48f), new PointF(width*.68f, height*.48f), new PointF(width*.68f, height*.72f), new PointF(width*.4f, height*.72f)});
        points.add(new PointF[]{new PointF(width*.4f, height*.72f), new PointF(width*.68f, height*.72f), new PointF(width*.68f, height*1f), new PointF(width*.4f, height*1f)});
        // The last column, from .68 to 1, has three rows cut at .28 and .64. With height 50, those
        // cuts fall at about 14 and 32.
        points.add(new PointF[]{new PointF(width*.68f, height*0f), new PointF(width*1f, height*0f), new PointF(width*1f, height*.28f), new PointF(width*.68f, height*.28f)});
        points.add(new PointF[]{new PointF(width*.68f, height*.28f), new PointF(width*1f, height*.28f), new PointF(width*1f, height*.64f), new PointF(width*.68f, height*.64f)});
        points.add(new PointF[]{new PointF(width*.68f, height*.64f), new PointF(width*1f, height*.64f), new PointF(width*1f, height*1f), new PointF(width*.68f, height*1f)});

        // Wrapping the list makes it contour index 0. Each later add only appends, so inserting or
        // reordering an add statement shifts the index of every contour after it.
        contours.add(new GlyphContour(points));

        // Second subdivision: a left column .28 wide, cut into four rows at .32, .52 and .76.
        points1.add(new PointF[]{new PointF(width*0f, height*0f), new PointF(width*.28f, height*0f), new PointF(width*.28f, height*.32f), new PointF(width*0f, height*.32f)});
        points1.add(new PointF[]{new PointF(width*0f, height*.32f), new PointF(width*.28f, height*.32f), new PointF(width*.28f, height*.52f), new PointF(width*0f, height*.52f)});
        points1.add(new PointF[]{new PointF(width*0f, height*.52f), new PointF(width*.28f, height*.52f), new PointF(width*.28f, height*.76f), new PointF(width*0f, height*.76f)});
        points1.add(new PointF[]{new PointF(width*0f, height*.76f), new PointF(width*.28f, height*.76f), new PointF(width*.28f, height*1f), new PointF(width*0f, height*1f)});
        // Across the top, from .28 to 1, two pieces split at .6 form a band .24 tall, and the rest
        // of the box to the right of the left column sits under this band.
        points1.add(new PointF[]{new PointF(width*.28f, height*0f), new PointF(width*.6f, height*0f), new PointF(width*.6f, height*.24f), new PointF(width*.28f, height*.24f)});
        points1.add(new PointF[]{new PointF(width*.6f, height*0f), new PointF(width*1f, height*0f), new PointF(width*1f, height*.24f), new PointF(width*.6f, height*.24f)});
        // Under the band, the span from .28 to .8 is stacked into four rows cut at .44, .64 and
        // .8. Only the row from .44 to .64 is split, at .56, into two side-by-side pieces.
        points1.add(new PointF[]{new PointF(width*.28f, height*.24f), new PointF(width*.8f, height*.24f), new PointF(width*.8f, height*.44f), new PointF(width*.28f, height*.44f)});
        points1.add(new PointF[]{new PointF(width*.28f, height*.44f), new PointF(width*.56f, height*.44f), new PointF(width*.56f, height*.64f), new PointF(width*.28f, height*.64f)});
        points1.add(new PointF[]{new PointF(width*.56f, height*.44f), new PointF(width*.8f, height*.44f), new PointF(width*.8f, height*.64f), new PointF(width*.56f, height*.64f)});
        points1.add(new PointF[]{new PointF(width*.28f, height*.64f), new PointF(width*.8f, height*.64f), new PointF(width*.8f, height*.8f), new PointF(width*.28f, height*.8f)});
        points1.add(new PointF[]{new PointF(width*.28f, height*.8f), new PointF(width*.8f, height*.8f), new PointF(width*.8f, height*1f), new PointF(width*.28f, height*1f)});
        // The right column, from .8 to 1, starts at .24 because the top band already covers the
        // area above it, and it splits at .52 and .76. The count is 4 on the left, 2 in the band,
        // 5 in the middle and 3 here, which makes 14.
        points1.add(new PointF[]{new PointF(width*.8f, height*.24f), new PointF(width*1f, height*.24f), new PointF(width*1f, height*.52f), new PointF(width*.8f, height*.52f)});
        points1.add(new PointF[]{new PointF(width*.8f, height*.52f), new PointF(width*1f, height*.52f), new PointF(width*1f, height*.76f), new PointF(width*.8f, height*.76f)});
        points1.add(new PointF[]{new PointF(width*.8f, height*.76f), new PointF(width*1f, height*.76f), new PointF(width*1f, height*1f), new PointF(width*.8f, height*1f)});

        // Becomes contour index 1.
        contours.add(new GlyphContour(points1));

        // Third subdivision: the top row holds three pieces cut at .48 and .76. The first two stop
        // at .2, while the rightmost runs to .28, so the right column below starts lower than the
        // other two.
        points2.add(new PointF[]{new PointF(width*0f, height*0f), new PointF(width*.48f, height*0f), new PointF(width*.48f, height*.2f), new PointF(width*0f, height*.2f)});
        points2.add(new PointF[]{new PointF(width*.48f, height*0f), new PointF(width*.76f, height*0f), new PointF(width*.76f, height*.2f), new PointF(width*.48f, height*.2f)});
        points2.add(new PointF[]{new PointF(width*.76f, height*0f), new PointF(width*1f, height*0f), new PointF(width*1f, height*.28f), new PointF(width*.76f, height*.28f)});
        // The left column, from 0 to .28, stacks rows cut at .48 and .76. Only its middle row is
        // split again, at x .16, into two narrow pieces.
        points2.add(new PointF[]{new PointF(width*0f, height*.2f), new PointF(width*.28f, height*.2f), new PointF(width*.28f, height*.48f), new PointF(width*0f, height*.48f)});
        points2.add(new PointF[]{new PointF(width*0f, height*.48f), new PointF(width*.16f, height*.48f), new PointF(width*.16f, height*.76f), new PointF(width*0f, height*.76f)});
        points2.add(new PointF[]{new PointF(width*.16f, height*.48f), new PointF(width*.28f, height*.48f), new PointF(width*.28f, height*.76f), new PointF(width*.16f, height*.76f)});
        points2.add(new PointF[]{new PointF(width*0f, height*.76f), new PointF(width*.28f, height*.76f), new PointF(width*.28f, height*1f), new PointF(width*0f, height*1f)});
        // The middle column, from .28 to .76, holds four equal rows of .2 running from .2 down to
        // 1. With height 50, each row is about 10 tall.
        points2.add(new PointF[]{new PointF(width*.28f, height*.2f), new PointF(width*.76f, height*.2f), new PointF(width*.76f, height*.4f), new PointF(width*.28f, height*.4f)});
        points2.add(new PointF[]{new PointF(width*.28f, height*.4f), new PointF(width*.76f, height*.4f), new PointF(width*.76f, height*.6f), new PointF(width*.28f, height*.6f)});
        points2.add(new PointF[]{new PointF(width*.28f, height*.6f), new PointF(width*.76f, height*.6f), new PointF(width*.76f, height*.8f), new PointF(width*.28f, height*.8f)});
        points2.add(new PointF[]{new PointF(width*.28f, height*.8f), new PointF(width*.76f, height*.8f), new PointF(width*.76f, height*1f), new PointF(width*.28f, height*1f)});
        // The right column, from .76 to 1, continues from .28 with rows cut at .52 and .8. That
        // gives 3 top, 4 left, 4 middle and 3 right, which makes 14 pieces.
        points2.add(new PointF[]{new PointF(width*.76f, height*.28f), new PointF(width*1f, height*.28f), new PointF(width*1f, height*.52f), new PointF(width*.76f, height*.52f)});
        points2.add(new PointF[]{new PointF(width*.76f, height*.52f), new PointF(width*1f, height*.52f), new PointF(width*1f, height*.8f), new PointF(width*.76f, height*.8f)});
        points2.add(new PointF[]{new PointF(width*.76f, height*.8f), new PointF(width*1f, height*.8f), new PointF(width*1f, height*1f), new PointF(width*.76f, height*1f)});

        // Becomes contour index 2.
        contours.add(new GlyphContour(points2));

        // Fourth subdivision: the left .4 of the width has six pieces. From top to bottom they are
        // a full-width piece down to .2, two side-by-side pieces down to .56, a full-width piece
        // down to .72, and two side-by-side pieces down to the bottom.
        points3.add(new PointF[]{new PointF(width*0f, height*0f), new PointF(width*.4f, height*0f), new PointF(width*.4f, height*.2f), new PointF(width*0f, height*.2f)});
        points3.add(new PointF[]{new PointF(width*0f, height*.2f), new PointF(width*.2f, height*.2f), new PointF(width*.2f, height*.56f), new PointF(width*0f, height*.56f)});
        points3.add(new PointF[]{new PointF(width*.2f, height*.2f), new PointF(width*.4f, height*.2f), new PointF(width*.4f, height*.56f), new PointF(width*.2f, height*.56f)});
        points3.add(new PointF[]{new PointF(width*0f, height*.56f), new PointF(width*.4f, height*.56f), new PointF(width*.4f, height*.72f), new PointF(width*0f, height*.72f)});
        points3.add(new PointF[]{new PointF(width*0f, height*.72f), new PointF(width*.2f, height*.72f), new PointF(width*.2f, height*1f), new PointF(width*0f, height*1f)});
        points3.add(new PointF[]{new PointF(width*.2f, height*.72f), new PointF(width*.4f, height*.72f), new PointF(width*.4f, height*1f), new PointF(width*.2f, height*1f)});
        // The column from .4 to .64 holds four rows cut at .24, .6 and .8.
        points3.add(new PointF[]{new PointF(width*.4f, height*0f), new PointF(width*.64f, height*0f), new PointF(width*.64f, height*.24f), new PointF(width*.4f, height*.24f)});
        points3.add(new PointF[]{new PointF(width*.4f, height*.24f), new PointF(width*.64f, height*.24f), new PointF(width*.64f, height*.6f), new PointF(width*.4f, height*.6f)});
        points3.add(new PointF[]{new PointF(width*.4f, height*.6f), new PointF(width*.64f, height*.6f), new PointF(width*.64f, height*.8f), new PointF(width*.4f, height*.8f)});
        points3.add(new PointF[]{new PointF(width*.4f, height*.8f), new PointF(width*.64f, height*.8f), new PointF(width*.64f, height*1f), new PointF(width*.4f, height*1f)});
        // The column from .64 to 1 holds four rows cut at .32, .52 and .76, so 6 + 4 + 4 gives the
        // 14 pieces.
        points3.add(new PointF[]{new PointF(width*.64f, height*0f), new PointF(width*1f, height*0f), new PointF(width*1f, height*.32f), new PointF(width*.64f, height*.32f)});
        points3.add(new PointF[]{new PointF(width*.64f, height*.32f), new PointF(width*1f, height*.32f), new PointF(width*1f, height*.52f), new PointF(width*.64f, height*.52f)});
        points3.add(new PointF[]{new PointF(width*.64f, height*.52f), new PointF(width*1f, height*.52f), new PointF(width*1f, height*.76f), new PointF(width*.64f, height*.76f)});
        points3.add(new PointF[]{new PointF(width*.64f, height*.76f), new PointF(width*1f, height*.76f), new PointF(width*1f, height*1f), new PointF(width*.64f, height*1f)});

        // Becomes contour index 3.
        contours.add(new GlyphContour(points3));

        // Fifth subdivision: a frame whose four corner pieces span 0 to .21428572 and .78571427 to
        // 1 on both axes. Because the same fraction scales both width and height, the corner
        // pieces are square only when width equals height. With width 280 and height 140, the
        // upper-left piece is about 60 wide and 30 tall.
        points4.add(new PointF[]{new PointF(width*0f, height*0f), new PointF(width*.21428572f, height*0f), new PointF(width*.21428572f, height*.21428572f), new PointF(width*0f, height*.21428572f)});
        points4.add(new PointF[]{new PointF(width*.78571427f, height*0f), new PointF(width*1f, height*0f), new PointF(width*1f, height*.21428572f), new PointF(width*.78571427f, height*.21428572f)});
        points4.add(new PointF[]{new PointF(width*0f, height*.78571427f), new PointF(width*.21428572f, height*.78571427f), new PointF(width*.21428572f, height*1f), new PointF(width*0f, height*1f)});
        points4.add(new PointF[]{new PointF(width*.78571427f, height*.78571427f), new PointF(width*1f, height*.78571427f), new PointF(width*1f, height*1f), new PointF(width*.78571427f, height*1f)});
        // The four edge bands fill the gaps between the corner pieces along the middle range
        // .21428572 to .78571427, and they are listed as right, top, left, then bottom.
        points4.add(new PointF[]{new PointF(width*.78571427f, height*.21428572f), new PointF(width*1f, height*.21428572f), new PointF(width*1f, height*.78571427f), new PointF(width*.78571427f, height*.78571427f)});
        points4.add(new PointF[]{new PointF(width*.21428572f, height*0f), new PointF(width*.78571427f, height*0f), new PointF(width*.78571427f, height*.21428572f), new PointF(width*.21428572f, height*.21428572f)});
        points4.add(new PointF[]{new PointF(width*0f, height*.21428572f), new PointF(width*.21428572f, height*.21428572f), new PointF(width*.21428572f, height*.78571427f), new PointF(width*0f, height*.78571427f)});
        points4.add(new PointF[]{new PointF(width*.21428572f, height*.78571427f), new PointF(width*.78571427f, height*.78571427f), new PointF(width*.78571427f, height*1f), new PointF(width*.21428572f, height*1f)});
        // The inner square, from .21428572 to .78571427, is halved at .5 both ways. The upper-left
        // quarter is split again at .35714287 and the lower-right at .64285713, while the
        // upper-right and lower-left quarters stay whole, giving 8 frame pieces plus 6 inner
        // pieces, 14 in all.
        points4.add(new PointF[]{new PointF(width*.21428572f, height*.21428572f), new PointF(width*.5f, height*.21428572f), new PointF(width*.5f, height*.35714287f), new PointF(width*.21428572f, height*.35714287f)});
        points4.add(new PointF[]{new PointF(width*.21428572f, height*.35714287f), new PointF(width*.5f, height*.35714287f), new PointF(width*.5f, height*.5f), new PointF(width*.21428572f, height*.5f)});
        points4.add(new PointF[]{new PointF(width*.5f, height*.21428572f), new PointF(width*.78571427f, height*.21428572f), new PointF(width*.78571427f, height*.5f), new PointF(width*.5f, height*.5f)});
        points4.add(new PointF[]{new PointF(width*.21428572f, height*.5f), new PointF(width*.5f, height*.5f), new PointF(width*.5f, height*.78571427f), new PointF(width*.21428572f, height*.78571427f)});
        points4.add(new PointF[]{new PointF(width*.5f, height*.5f), new PointF(width*.78571427f, height*.5f), new PointF(width*.78571427f, height*.64285713f), new PointF(width*.5f, height*.64285713f)});
        points4.add(new PointF[]{new PointF(width*.5f, height*.64285713f), new PointF(width*.78571427f, height*.64285713f), new PointF(width*.78571427f, height*.78571427f), new PointF(width*.5f, height*.78571427f)});

        // Becomes contour index 4.
        contours.add(new GlyphContour(points4));

        final List<PointF[]> points5 = new ArrayList<>();

        // Sixth subdivision: it reuses the fifth subdivision's frame fractions but lists the eight
        // frame pieces in another order. The order is upper-left corner, upper-right corner, top
        // band, right band, lower-right corner, bottom band, lower-left corner, then left band.
        points5.add(new PointF[]{new PointF(width*0f, height*0f), new PointF(width*.21428572f, height*0f), new PointF(width*.21428572f, height*.21428572f), new PointF(width*0f, height*.21428572f)});
        points5.add(new PointF[]{new PointF(width*.78571427f, height*0f), new PointF(width*1f, height*0f), new PointF(width*1f, height*.21428572f), new PointF(width*.78571427f, height*.21428572f)});
        points5.add(new PointF[]{new PointF(width*.21428572f, height*0f), new PointF(width*.78571427f, height*0f), new PointF(width*.78571427f, height*.21428572f), new PointF(width*.21428572f, height*.21428572f)});
        points5.add(new PointF[]{new PointF(width*.78571427f, height*.21428572f), new PointF(width*1f, height*.21428572f), new PointF(width*1f, height*.78571427f), new PointF(width*.78571427f, height*.78571427f)});
        points5.add(new PointF[]{new PointF(width*.78571427f, height*.78571427f), new PointF(width*1f, height*.78571427f), new PointF(width*1f, height*1f), new PointF(width*.78571427f, height*1f)});
        points5.add(new PointF[]{new PointF(width*.21428572f, height*.78571427f), new PointF(width*.78571427f, height*.78571427f), new PointF(width*.78571427f, height*1f), new PointF(width*.21428572f, height*1f)});
        points5.add(new PointF[]{new PointF(width*0f, height*.78571427f), new PointF(width*.21428572f, height*.78571427f), new PointF(width*.21428572f, height*1f), new PointF(width*0f, height*1f)});
        points5.add(new PointF[]{new PointF(width*0f, height*.21428572f), new PointF(width*.21428572f, height*.21428572f), new PointF(width*.21428572f, height*.78571427f), new PointF(width*0f, height*.78571427f)});
        // The inner quarters are split the other way round from the fifth subdivision. Upper-left
        // and lower-right stay whole, while upper-right is cut at .35714287 and lower-left at
        // .64285713.
        points5.add(new PointF[]{new PointF(width*.21428572f, height*.21428572f), new PointF(width*.5f, height*.21428572f), new PointF(width*.5f, height*.5f), new PointF(width*.21428572f, height*.5f)});
        points5.add(new PointF[]{new PointF(width*.5f, height*.21428572f), new PointF(width*.78571427f, height*.21428572f), new PointF(width*.78571427f, height*.35714287f), new PointF(width*.5f, height*.35714287f)});
        points5.add(new PointF[]{new PointF(width*.5f, height*.35714287f), new PointF(width*.78571427f, height*.35714287f), new PointF(width*.78571427f, height*.5f), new PointF(width*.5f, height*.5f)});
        points5.add(new PointF[]{new PointF(width*.5f, height*.5f), new PointF(width*.78571427f, height*.5f), new PointF(width*.78571427f, height*.78571427f), new PointF(width*.5f, height*.78571427f)});
        points5.add(new PointF[]{new PointF(width*.21428572f, height*.5f), new PointF(width*.5f, height*.5f), new PointF(width*.5f, height*.64285713f), new PointF(width*.21428572f, height*.64285713f)});
        points5.add(new PointF[]{new PointF(width*.21428572f, height*.64285713f), new PointF(width*.5f, height*.64285713f), new PointF(width*.5f, height*.78571427f), new PointF(width*.21428572f, height*.78571427f)});

        // Becomes contour index 5.
        contours.add(new GlyphContour(points5));

        final List<PointF[]> points6 = new ArrayList<>();

        // Seventh subdivision: the upper-left region, up to x .3125, is cut at y .25 into two
        // pieces. The strip from .3125 to .5625 is a single piece reaching down to .5.
        points6.add(new PointF[]{new PointF(width*0f, height*0f), new PointF(width*.3125f, height*0f), new PointF(width*.3125f, height*.25f), new PointF(width*0f, height*.25f)});
        // Starts at its upper-right corner, (.3125,.25), then goes down, left and up. That is the
        // usual turning direction from a different starting corner, so element 0 is not the
        // upper-left point here.
        points6.add(new PointF[]{new PointF(width*.3125f, height*.25f), new PointF(width*.3125f, height*.5f), new PointF(width*0f, height*.5f), new PointF(width*0f, height*.25f)});
        points6.add(new PointF[]{new PointF(width*.3125f, height*0f), new PointF(width*.5625f, height*0f), new PointF(width*.5625f, height*.5f), new PointF(width*.3125f, height*.5f)});
        // Right of .5625, the top strip stops at .1875, and two pieces split at .75 fill the space
        // from .1875 to .4375.
        points6.add(new PointF[]{new PointF(width*.5625f, height*0f), new PointF(width*1f, height*0f), new PointF(width*1f, height*.1875f), new PointF(width*.5625f, height*.1875f)});
        points6.add(new PointF[]{new PointF(width*.5625f, height*.1875f), new PointF(width*.75f, height*.1875f), new PointF(width*.75f, height*.4375f), new PointF(width*.5625f, height*.4375f)});
        points6.add(new PointF[]{new PointF(width*.75f, height*.1875f), new PointF(width*1f, height*.1875f), new PointF(width*1f, height*.4375f), new PointF(width*.75f, height*.4375f)});
        // A single piece .5625 wide spans y .5 to .75 on the left. The pieces to its right start
        // at .4375, so the seam at y .5 does not continue across the box.
        points6.add(new PointF[]{new PointF(width*0f, height*.5f), new PointF(width*.5625f, height*.5f), new PointF(width*.5625f, height*.75f), new PointF(width*0f, height*.75f)});
        // The bottom row, from .75 to 1, is made of five pieces cut at .25, .5, .6875 and .8125.
        // Three of them are listed here and the last two at the end of the block.
        points6.add(new PointF[]{new PointF(width*0f, height*.75f), new PointF(width*.25f, height*.75f), new PointF(width*.25f, height*1f), new PointF(width*0f, height*1f)});
        points6.add(new PointF[]{new PointF(width*.25f, height*.75f), new PointF(width*.5f, height*.75f), new PointF(width*.5f, height*1f), new PointF(width*.25f, height*1f)});
        points6.add(new PointF[]{new PointF(width*.5f, height*.75f), new PointF(width*.6875f, height*.75f), new PointF(width*.6875f, height*1f), new PointF(width*.5f, height*1f)});
        // These two pieces fill x .5625 to 1 between y .4375 and .75. Their .8125 cut matches the
        // one in the bottom row below.
        points6.add(new PointF[]{new PointF(width*.5625f, height*.4375f), new PointF(width*.8125f, height*.4375f), new PointF(width*.8125f, height*.75f), new PointF(width*.5625f, height*.75f)});
        points6.add(new PointF[]{new PointF(width*.8125f, height*.4375f), new PointF(width*1f, height*.4375f), new PointF(width*1f, height*.75f), new PointF(width*.8125f, height*.75f)});
        points6.add(new PointF[]{new PointF(width*.6875f, height*.75f), new PointF(width*.8125f, height*.75f), new PointF(width*.8125f, height*1f), new PointF(width*.6875f, height*1f)});
        // The count is 2 upper-left, 1 strip, 3 upper-right, 1 wide middle piece, 2 right-middle
        // and 5 bottom, which makes 14.
        points6.add(new PointF[]{new PointF(width*.8125f, height*.75f), new PointF(width*1f, height*.75f), new PointF(width*1f, height*1f), new PointF(width*.8125f, height*1f)});

        // Becomes contour index 6.
        contours.add(new GlyphContour(points6));

        final List<PointF[]> points7 = new ArrayList<>();

        // Eighth subdivision is a regular grid of three columns cut at .3 and .7. The outer
        // columns split into five rows of .2 and the middle one into four rows of .25. With height
        // 100, the outer rows are about 20 tall and the middle rows about 25, giving 5 + 4 + 5 =
        // 14 pieces.
        points7.add(new PointF[]{new PointF(width*0f, height*0f), new PointF(width*.3f, height*0f), new PointF(width*.3f, height*.2f), new PointF(width*0f, height*.2f)});
        points7.add(new PointF[]{new PointF(width*0f, height*.2f), new PointF(width*.3f, height*.2f), new PointF(width*.3f, height*.4f), new PointF(width*0f, height*.4f)});
        points7.add(new PointF[]{new PointF(width*0f, height*.4f), new PointF(width*.3f, height*.4f), new PointF(width*.3f, height*.6f), new PointF(width*0f, height*.6f)});
        points7.add(new PointF[]{new PointF(width*0f, height*.6f), new PointF(width*.3f, height*.6f), new PointF(width*.3f, height*.8f), new PointF(width*0f, height*.8f)});
        points7.add(new PointF[]{new PointF(width*0f, height*.8f), new PointF(width*.3f, height*.8f), new PointF(width*.3f, height*1f), new PointF(width*0f, height*1f)});
        // The middle column's cuts at .25, .5 and .75 never coincide with the outer columns' cuts
        // at .2, .4, .6 and .8, so no horizontal seam crosses the box.
        points7.add(new PointF[]{new PointF(width*.3f, height*0f), new PointF(width*.7f, height*0f), new PointF(width*.7f, height*.25f), new PointF(width*.3f, height*.25f)});
        points7.add(new PointF[]{new PointF(width*.3f, height*.25f), new PointF(width*.7f, height*.25f), new PointF(width*.7f, height*.5f), new PointF(width*.3f, height*.5f)});
        points7.add(new PointF[]{new PointF(width*.3f, height*.5f), new PointF(width*.7f, height*.5f), new PointF(width*.7f, height*.75f), new PointF(width*.3f, height*.75f)});
        points7.add(new PointF[]{new PointF(width*.3f, height*.75f), new PointF(width*.7f, height*.75f), new PointF(width*.7f, height*1f), new PointF(width*.3f, height*1f)});
        // The right column repeats the left column's five row bounds.
        points7.add(new PointF[]{new PointF(width*.7f, height*0f), new PointF(width*1f, height*0f), new PointF(width*1f, height*.2f), new PointF(width*.7f, height*.2f)});
        points7.add(new PointF[]{new PointF(width*.7f, height*.2f), new PointF(width*1f, height*.2f), new PointF(width*1f, height*.4f), new PointF(width*.7f, height*.4f)});
        points7.add(new PointF[]{new PointF(width*.7f, height*.4f), new PointF(width*1f, height*.4f), new PointF(width*1f, height*.6f), new PointF(width*.7f, height*.6f)});
        points7.add(new PointF[]{new PointF(width*.7f, height*.6f), new PointF(width*1f, height*.6f), new PointF(width*1f, height*.8f), new PointF(width*.7f, height*.8f)});
        points7.add(new PointF[]{new PointF(width*.7f, height*.8f), new PointF(width*1f, height*.8f), new PointF(width*1f, height*1f), new PointF(width*.7f, height*1f)});

        // Becomes contour index 7.
        contours.add(new GlyphContour(points7));

        final List<PointF[]> points8 = new ArrayList<>();

        // Ninth subdivision: a frame .2 thick on every side around a two-by-two inner block, with
        // the top row cut at .2 and .55.
        points8.add(new PointF[]{new PointF(width*0f, height*0f), new PointF(width*.2f, height*0f), new PointF(width*.2f, height*.2f), new PointF(width*0f, height*.2f)});
        points8.add(new PointF[]{new PointF(width*.2f, height*0f), new PointF(width*.55f, height*0f), new PointF(width*.55f, height*.2f), new PointF(width*.2f, height*.2f)});
        points8.add(new PointF[]{new PointF(width*.55f, height*0f), new PointF(width*1f, height*0f), new PointF(width*1f, height*.2f), new PointF(width*.55f, height*.2f)});
        // The bottom row, cut at .4 and .8, is listed from right to left. Each of its three
        // entries starts at its upper-right corner, which keeps the usual turning direction but
        // gives a different first element.
        points8.add(new PointF[]{new PointF(width*1f, height*.8f), new PointF(width*1f, height*1f), new PointF(width*.8f, height*1f), new PointF(width*.8f, height*.8f)});
        points8.add(new PointF[]{new PointF(width*.8f, height*.8f), new PointF(width*.8f, height*1f), new PointF(width*.4f, height*1f), new PointF(width*.4f, height*.8f)});
        points8.add(new PointF[]{new PointF(width*.4f, height*.8f), new PointF(width*.4f, height*1f), new PointF(width*0f, height*1f), new PointF(width*0f, height*.8f)});
        // The left side, between y .2 and .8, is cut at .45.
        points8.add(new PointF[]{new PointF(width*0f, height*.2f), new PointF(width*.2f, height*.2f), new PointF(width*.2f, height*.45f), new PointF(width*0f, height*.45f)});
        points8.add(new PointF[]{new PointF(width*0f, height*.45f), new PointF(width*.2f, height*.45f), new PointF(width*.2f, height*.8f), new PointF(width*0f, height*.8f)});
        // The right side is cut at .55 and listed bottom piece first. This entry starts at its
        // lower-right corner and the next at its lower-left, again in the usual turning direction.
        points8.add(new PointF[]{new PointF(width*1f, height*.8f), new PointF(width*.8f, height*.8f), new PointF(width*.8f, height*.55f), new PointF(width*1f, height*.55f)});
        points8.add(new PointF[]{new PointF(width*.8f, height*.55f), new PointF(width*.8f, height*.2f), new PointF(width*1f, height*.2f), new PointF(width*1f, height*.55f)});
        // The inner block from .2 to .8 splits into two rows at .45. The upper row is cut at x .45
        // and the lower at x .55, so no vertical seam runs through it. The count is 3 + 3 + 2 + 2
        // + 4 = 14.
        points8.add(new PointF[]{new PointF(width*.2f, height*.2f), new PointF(width*.45f, height*.2f), new PointF(width*.45f, height*.45f), new PointF(width*.2f, height*.45f)});
        points8.add(new PointF[]{new PointF(width*.45f, height*.2f), new PointF(width*.8f, height*.2f), new PointF(width*.8f, height*.45f), new PointF(width*.45f, height*.45f)});
        points8.add(new PointF[]{new PointF(width*.2f, height*.45f), new PointF(width*.55f, height*.45f), new PointF(width*.55f, height*.8f), new PointF(width*.2f, height*.8f)});
        points8.add(new PointF[]{new PointF(width*.55f, height*.45f), new PointF(width*.8f, height*.45f), new PointF(width*.8f, height*.8f), new PointF(width*.55f, height*.8f)});

        // Becomes contour index 8.
        contours.add(new GlyphContour(points8));

        final List<PointF[]> points9 = new ArrayList<>();

        // Tenth subdivision: the left column, from 0 to .23529412, is cut at .23529412, .5294118
        // and .7647059. As in the fifth subdivision, the upper-left piece is square only when
        // width equals height.
        points9.add(new PointF[]{new PointF(width*0f, height*0f), new PointF(width*.23529412f, height*0f), new PointF(width*.23529412f, height*.23529412f), new PointF(width*0f, height*.23529412f)});
        points9.add(new PointF[]{new PointF(width*0f, height*.23529412f), new PointF(width*.23529412f, height*.23529412f), new PointF(width*.23529412f, height*.5294118f), new PointF(width*0f, height*.5294118f)});
        points9.add(new PointF[]{new PointF(width*0f, height*.5294118f), new PointF(width*.23529412f, height*.5294118f), new PointF(width*.23529412f, height*.7647059f), new PointF(width*0f, height*.7647059f)});
        // The bottom-left piece reaches x .4117647, wider than the column above it.
        points9.add(new PointF[]{new PointF(width*0f, height*.7647059f), new PointF(width*.4117647f, height*.7647059f), new PointF(width*.4117647f, height*1f), new PointF(width*0f, height*1f)});
        // The top row, from .23529412 to 1, is cut at .64705884.
        points9.add(new PointF[]{new PointF(width*.23529412f, height*0f), new PointF(width*.64705884f, height*0f), new PointF(width*.64705884f, height*.23529412f), new PointF(width*.23529412f, height*.23529412f)});
        points9.add(new PointF[]{new PointF(width*.64705884f, height*0f), new PointF(width*1f, height*0f), new PointF(width*1f, height*.23529412f), new PointF(width*.64705884f, height*.23529412f)});
        // The right column is listed bottom up. This entry starts at its lower-right corner and
        // the next at its lower-left, keeping the usual turning direction.
        points9.add(new PointF[]{new PointF(width*1f, height*1f), new PointF(width*.7647059f, height*1f), new PointF(width*.7647059f, height*.7647059f), new PointF(width*1f, height*.7647059f)});
        points9.add(new PointF[]{new PointF(width*.7647059f, height*.7647059f), new PointF(width*.7647059f, height*.5294118f), new PointF(width*1f, height*.5294118f), new PointF(width*1f, height*.7647059f)});
        points9.add(new PointF[]{new PointF(width*.7647059f, height*.23529412f), new PointF(width*1f, height*.23529412f), new PointF(width*1f, height*.5294118f), new PointF(width*.7647059f, height*.5294118f)});
        // The bottom-middle piece fills the space from the bottom-left piece's edge at .4117647 to
        // the right column at .7647059.
        points9.add(new PointF[]{new PointF(width*.4117647f, height*.7647059f), new PointF(width*.7647059f, height*.7647059f), new PointF(width*.7647059f, height*1f), new PointF(width*.4117647f, height*1f)});
        // The inner region, from .23529412 to .7647059, splits into rows at .47058824. The upper
        // row is cut at x .47058824 and the lower row at .5294118, so the two vertical seams are
        // offset. The count is 3 left, 1 bottom-left, 2 top, 3 right, 1 bottom and 4 inner, which
        // makes 14.
        points9.add(new PointF[]{new PointF(width*.23529412f, height*.23529412f), new PointF(width*.47058824f, height*.23529412f), new PointF(width*.47058824f, height*.47058824f), new PointF(width*.23529412f, height*.47058824f)});
        points9.add(new PointF[]{new PointF(width*.47058824f, height*.23529412f), new PointF(width*.7647059f, height*.23529412f), new PointF(width*.7647059f, height*.47058824f), new PointF(width*.47058824f, height*.47058824f)});
        points9.add(new PointF[]{new PointF(width*.23529412f, height*.47058824f), new PointF(width*.5294118f, height*.47058824f), new PointF(width*.5294118f, height*.7647059f), new PointF(width*.23529412f, height*.7647059f)});
        points9.add(new PointF[]{new PointF(width*.5294118f, height*.47058824f), new PointF(width*.7647059f, height*.47058824f), new PointF(width*.7647059f, height*.7647059f), new PointF(width*.5294118f, height*.7647059f)});

        // Becomes contour index 9.
        contours.add(new GlyphContour(points9));

        final List<PointF[]> points10 = new ArrayList<>();

        // Eleventh subdivision: a left column from 0 to .36 and a right column from .76 to 1 share
        // the same row cuts at .2, .4 and .8, so those horizontal seams line up on both sides.
        points10.add(new PointF[]{new PointF(width*0f, height*0f), new PointF(width*.36f, height*0f), new PointF(width*.36f, height*.2f), new PointF(width*0f, height*.2f)});
        points10.add(new PointF[]{new PointF(width*0f, height*.2f), new PointF(width*.36f, height*.2f), new PointF(width*.36f, height*.4f), new PointF(width*0f, height*.4f)});
        points10.add(new PointF[]{new PointF(width*0f, height*.4f), new PointF(width*.36f, height*.4f), new PointF(width*.36f, height*.8f), new PointF(width*0f, height*.8f)});
        points10.add(new PointF[]{new PointF(width*0f, height*.8f), new PointF(width*.36f, height*.8f), new PointF(width*.36f, height*1f), new PointF(width*0f, height*1f)});
        points10.add(new PointF[]{new PointF(width*.76f, height*0f), new PointF(width*1f, height*0f), new PointF(width*1f, height*.2f), new PointF(width*.76f, height*.2f)});
        points10.add(new PointF[]{new PointF(width*.76f, height*.2f), new PointF(width*1f, height*.2f), new PointF(width*1f, height*.4f), new PointF(width*.76f, height*.4f)});
        points10.add(new PointF[]{new PointF(width*.76f, height*.4f), new PointF(width*1f, height*.4f), new PointF(width*1f, height*.8f), new PointF(width*.76f, height*.8f)});
        points10.add(new PointF[]{new PointF(width*.76f, height*.8f), new PointF(width*1f, height*.8f), new PointF(width*1f, height*1f), new PointF(width*.76f, height*1f)});
        // Between the two columns, from .36 to .76, the top and bottom pieces are each split at
        // .56. The two full-width rows between them meet at .52, which gives 4 + 4 + 6 = 14.
        points10.add(new PointF[]{new PointF(width*.36f, height*0f), new PointF(width*.56f, height*0f), new PointF(width*.56f, height*.28f), new PointF(width*.36f, height*.28f)});
        points10.add(new PointF[]{new PointF(width*.56f, height*0f), new PointF(width*.76f, height*0f), new PointF(width*.76f, height*.28f), new PointF(width*.56f, height*.28f)});
        points10.add(new PointF[]{new PointF(width*.36f, height*.28f), new PointF(width*.76f, height*.28f), new PointF(width*.76f, height*.52f), new PointF(width*.36f, height*.52f)});
        points10.add(new PointF[]{new PointF(width*.36f, height*.52f), new PointF(width*.76f, height*.52f), new PointF(width*.76f, height*.76f), new PointF(width*.36f, height*.76f)});
        points10.add(new PointF[]{new PointF(width*.36f, height*.76f), new PointF(width*.56f, height*.76f), new PointF(width*.56f, height*1f), new PointF(width*.36f, height*1f)});
        points10.add(new PointF[]{new PointF(width*.56f, height*.76f), new PointF(width*.76f, height*.76f), new PointF(width*.76f, height*1f), new PointF(width*.56f, height*1f)});

        // Becomes contour index 10.
        contours.add(new GlyphContour(points10));

        final List<PointF[]> points11 = new ArrayList<>();

        // Twelfth subdivision: a left column .2 wide, with rows cut at .24, .44 and .68.
        points11.add(new PointF[]{new PointF(width*0f, height*0f), new PointF(width*.2f, height*0f), new PointF(width*.2f, height*.24f), new PointF(width*0f, height*.24f)});
        points11.add(new PointF[]{new PointF(width*0f, height*.24f), new PointF(width*.2f, height*.24f), new PointF(width*.2f, height*.44f), new PointF(width*0f, height*.44f)});
        points11.add(new PointF[]{new PointF(width*0f, height*.44f), new PointF(width*.2f, height*.44f), new PointF(width*.2f, height*.68f), new PointF(width*0f, height*.68f)});
        points11.add(new PointF[]{new PointF(width*0f, height*.68f), new PointF(width*.2f, height*.68f), new PointF(width*.2f, height*1f), new PointF(width*0f, height*1f)});
        // The column from .2 to .6 holds three rows cut at .28 and .52, ending at .76.
        points11.add(new PointF[]{new PointF(width*.2f, height*0f), new PointF(width*.6f, height*0f), new PointF(width*.6f, height*.28f), new PointF(width*.2f, height*.28f)});
        points11.add(new PointF[]{new PointF(width*.2f, height*.28f), new PointF(width*.6f, height*.28f), new PointF(width*.6f, height*.52f), new PointF(width*.2f, height*.52f)});
        points11.add(new PointF[]{new PointF(width*.2f, height*.52f), new PointF(width*.6f, height*.52f), new PointF(width*.6f, height*.76f), new PointF(width*.2f, height*.76f)});
        // Along the bottom strip, from .76 to 1, the pieces from x .2 are cut at .44 and .68. The
        // segment from .68 to 1 is cut again at .88 into two thin rows .12 tall, each about 6 tall
        // when height is 50.
        points11.add(new PointF[]{new PointF(width*.2f, height*.76f), new PointF(width*.44f, height*.76f), new PointF(width*.44f, height*1f), new PointF(width*.2f, height*1f)});
        points11.add(new PointF[]{new PointF(width*.44f, height*.76f), new PointF(width*.68f, height*.76f), new PointF(width*.68f, height*1f), new PointF(width*.44f, height*1f)});
        points11.add(new PointF[]{new PointF(width*.68f, height*.76f), new PointF(width*1f, height*.76f), new PointF(width*1f, height*.88f), new PointF(width*.68f, height*.88f)});
        points11.add(new PointF[]{new PointF(width*.68f, height*.88f), new PointF(width*1f, height*.88f), new PointF(width*1f, height*1f), new PointF(width*.68f, height*1f)});
        // The right column, from .6 to 1, runs from the top down to .76, where it meets the bottom
        // strip, and is cut at .2 and .4. The count is 4 + 3 + 4 + 3 = 14.
        points11.add(new PointF[]{new PointF(width*.6f, height*0f), new PointF(width*1f, height*0f), new PointF(width*1f, height*.2f), new PointF(width*.6f, height*.2f)});
        points11.add(new PointF[]{new PointF(width*.6f, height*.2f), new PointF(width*1f, height*.2f), new PointF(width*1f, height*.4f), new PointF(width*.6f, height*.4f)});
        points11.add(new PointF[]{new PointF(width*.6f, height*.4f), new PointF(width*1f, height*.4f), new PointF(width*1f, height*.76f), new PointF(width*.6f, height*.76f)});

        // Becomes contour index 11.
        contours.add(new GlyphContour(points11));

        final List<PointF[]> points12 = new ArrayList<>();

        // Thirteenth subdivision: the left .48 of the width has full-width pieces at the top, down
        // to .2, and in the two lowest rows, from .56 to .8 and .8 to 1.
        points12.add(new PointF[]{new PointF(width*0f, height*0f), new PointF(width*.48f, height*0f), new PointF(width*.48f, height*.2f), new PointF(width*0f, height*.2f)});
        // Between .2 and .36, the left part splits at x .24, and between .36 and .56 it splits at
        // x .2, so the two vertical seams are offset by .04.
        points12.add(new PointF[]{new PointF(width*0f, height*.2f), new PointF(width*.24f, height*.2f), new PointF(width*.24f, height*.36f), new PointF(width*0f, height*.36f)});
        points12.add(new PointF[]{new PointF(width*.24f, height*.2f), new PointF(width*.48f, height*.2f), new PointF(width*.48f, height*.36f), new PointF(width*.24f, height*.36f)});
        points12.add(new PointF[]{new PointF(width*0f, height*.36f), new PointF(width*.2f, height*.36f), new PointF(width*.2f, height*.56f), new PointF(width*0f, height*.56f)});
        points12.add(new PointF[]{new PointF(width*.2f, height*.36f), new PointF(width*.48f, height*.36f), new PointF(width*.48f, height*.56f), new PointF(width*.2f, height*.56f)});
        points12.add(new PointF[]{new PointF(width*0f, height*.56f), new PointF(width*.48f, height*.56f), new PointF(width*.48f, height*.8f), new PointF(width*0f, height*.8f)});
        points12.add(new PointF[]{new PointF(width*0f, height*.8f), new PointF(width*.48f, height*.8f), new PointF(width*.48f, height*1f), new PointF(width*0f, height*1f)});
        // The middle column, from .48 to .76, holds three rows cut at .44 and .68.
        points12.add(new PointF[]{new PointF(width*.48f, height*0f), new PointF(width*.76f, height*0f), new PointF(width*.76f, height*.44f), new PointF(width*.48f, height*.44f)});
        points12.add(new PointF[]{new PointF(width*.48f, height*.44f), new PointF(width*.76f, height*.44f), new PointF(width*.76f, height*.68f), new PointF(width*.48f, height*.68f)});
        points12.add(new PointF[]{new PointF(width*.48f, height*.68f), new PointF(width*.76f, height*.68f), new PointF(width*.76f, height*1f), new PointF(width*.48f, height*1f)});
        // The right column, from .76 to 1, holds four rows cut at .24, .44 and .68. Its .44 and
        // .68 cuts line up with the middle column's, and 7 + 3 + 4 gives the 14 pieces.
        points12.add(new PointF[]{new PointF(width*.76f, height*0f), new PointF(width*1f, height*0f), new PointF(width*1f, height*.24f), new PointF(width*.76f, height*.24f)});
        points12.add(new PointF[]{new PointF(width*.76f, height*.24f), new PointF(width*1f, height*.24f), new PointF(width*1f, height*.44f), new PointF(width*.76f, height*.44f)});
        points12.add(new PointF[]{new PointF(width*.76f, height*.44f), new PointF(width*1f, height*.44f), new PointF(width*1f, height*.68f), new PointF(width*.76f, height*.68f)});
        points12.add(new PointF[]{new PointF(width*.76f, height*.68f), new PointF(width*1f, height*.68f), new PointF(width*1f, height*1f), new PointF(width*.76f, height*1f)});

        // This final append makes the subdivision contour index 12, and after it the field holds
        // 13 contours.
        contours.add(new GlyphContour(points12));
    }
}
