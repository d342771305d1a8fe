/*
 * Fills the inherited contours list with 54 fixed tile layouts, each a Contour built from polygon
 * regions whose corners are fractions of the width and height passed to the constructor. Every
 * layout goes through the same steps: new PointF arrays go into a new list, the list is handed to
 * a Contour, some layouts then set closed to false, add IndexedValue entries or call setDepth(2),
 * and the Contour is appended. The append order fixes each layout's index in contours. Each layout
 * has three regions except index 4, whose list repeats its last region. Most regions are triangles
 * or quads, a few have five or six points, and every corner stays inside the box from (0,0) to
 * (width,height).
 */
package app.glyph;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends Glyph and declares no fields of its own: contours is not declared here, so it is an
 * inherited field, and the constructor is the only member, doing all the work at construction
 * time.
 */
public class TileShapeSet extends Glyph {
    // Builds every tile layout as a contour of polygon regions scaled to width x height.
    public TileShapeSet(int width, int height) {

        // A new list replaces whatever contours held, so it starts empty and a layout's index
        // equals the number of blocks above it; inserting, removing or reordering a block shifts
        // the index of every layout after it.
        contours = new ArrayList<>();
        // c is reassigned for each layout, and each assignment makes a new Contour, so reassigning
        // it never alters a Contour already appended to contours.
        Contour c;
        // poly gathers the regions of the layout being built; each region is one PointF array
        // holding its corners in drawing order, and the array lengths are not fixed, running from
        // three to six points.
        List<PointF[]> poly = new ArrayList<>();
        List<PointF[]> polyArray = new ArrayList<>();

        // left and top stay 0 for the whole constructor, so every point lies in the box from (0,0)
        // to (width,height). The int width and height are promoted to float in each product, so
        // with width 7 the point 0.5f * width is 3.5, not 3; with width 0 every x collapses to 0.
        float left, top;
        left = 0f;
        top = 0f;

        // Index 0: the top half and bottom half of the box, then an inset square from 0.2 to 0.8
        // on both axes that straddles the split. With width 200 and height 100 the halves meet at
        // y 50 and the inset spans x 40..160, y 20..80.
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left, top + 0.5f * height),
                new PointF(left + 1f * width, top + 0.5f * height),
                new PointF(left + 1f * width, top) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.5f * height),
                new PointF(left, top + height),
                new PointF(left + width, top + height),
                new PointF(left + width, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left + 0.2f * width, top + 0.2f * height),
                new PointF(left + 0.2f * width, top + 0.8f * height),
                new PointF(left + 0.8f * width, top + 0.8f * height),
                new PointF(left + 0.8f * width, top + 0.2f * height) });
        // Later blocks reassign poly to a new list instead of clearing this one, so the list
        // handed to this constructor is not changed by anything that follows.
        c = new Contour(poly);
        c.closed = false;
        // The single IndexedValue takes first argument 2, which matches the position of the inset
        // square in poly; the two halves get no entry.
        c.values.add(new IndexedValue(2, 0));
        // setDepth(2) is called only on layouts whose third region lies inside the area the first
        // two cover: indices 0, 2, 3, 6, 7, 11, 14 and 17.
        c.setDepth(2);
        contours.add(c);

        // Index 1: three full-width horizontal bands that overlap, spanning y 0..0.416,
        // 0.25..0.768 and 0.6..1 of the height. With height 100 the first two share y 25..41.6 and
        // the last two share y 60..76.8, so a point in either strip lies in two regions.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top + 0.41601562f * height),
                new PointF(left + width, top + 0.41601562f * height),
                new PointF(left + width, top),
                new PointF(left, top) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.768f * height),
                new PointF(left, top + 0.25f * height),
                new PointF(left + width, top + 0.25f * height),
                new PointF(left + width, top + 0.768f * height) });

        poly.add(new PointF[] {
                new PointF(left, top + height),
                new PointF(left, top + 0.6f * height),
                new PointF(left + width, top + 0.6f * height),
                new PointF(left + width, top + height) });
        c = new Contour(poly);
        c.closed = false;
        // Each region gets one entry, first arguments 0, 1 and 2 in region order, paired with
        // second values 105, 106 and 107.
        c.values.add(new IndexedValue(0, 105));
        c.values.add(new IndexedValue(1, 106));
        c.values.add(new IndexedValue(2, 107));
        contours.add(c);

        // Index 2: two full-height columns that overlap in the middle, x 0..0.697 and 0.313..1,
        // plus an inset rectangle x 0.142..0.84, y 0.182..0.805. With width 200 the first column
        // ends at about 139.45 and the second starts at about 62.69, so they share about 76.8
        // units of width.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + 0.6972656f * width, top),
                new PointF(left + 0.6972656f * width, top + height),
                new PointF(left, top + height) });

        poly.add(new PointF[] {
                new PointF(left + 0.31345314f * width, top),
                new PointF(left + width, top),
                new PointF(left + width, top + height),
                new PointF(left + 0.31345314f * width, top + height) });

        poly.add(new PointF[] {
                new PointF(left + 0.142f * width, top + 0.182f * height),
                new PointF(left + 0.84f * width, top + 0.182f * height),
                new PointF(left + 0.84f * width, top + 0.805f * height),
                new PointF(left + 0.142f * width, top + 0.805f * height) });
        c = new Contour(poly);
        c.closed = false;
        // The pairing here is region 0 with 75, region 1 with 77 and region 2 with 76, so the
        // second values do not rise with the first; keep that pairing when editing.
        c.values.add(new IndexedValue(0, 75));
        c.values.add(new IndexedValue(1, 77));
        c.values.add(new IndexedValue(2, 76));
        c.setDepth(2);
        contours.add(c);

        // Index 3: left and right halves plus a diamond centred in the box whose corners reach
        // halfway to each edge. With width 200 and height 100 the diamond's corners are (50,50),
        // (100,75), (150,50) and (100,25). This layout adds no IndexedValue.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left, top + height),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left + 0.5f * width, top) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left + width, top + height),
                new PointF(left + width, top) });

        poly.add(new PointF[] {
                new PointF(left + 0.25f * width, top + 0.5f * height),
                new PointF(left + 0.5f * width, top + 0.75f * height),
                new PointF(left + 0.75f * width, top + 0.5f * height),
                new PointF(left + 0.5f * width, top + 0.25f * height) });
        c = new Contour(poly);
        c.closed = false;
        c.setDepth(2);
        contours.add(c);

        // Index 4: the left half at full height, then the right half split at y 0.5 into a top
        // quarter and a bottom quarter.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left, top + height),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left + 0.5f * width, top) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top),
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + width, top + 0.5f * height),
                new PointF(left + width, top) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left + width, top + height),
                new PointF(left + width, top + 0.5f * height) });

        // Appends the bottom-right array a second time, so poly holds four entries and entries 2
        // and 3 are the same array object; changing a PointF in one of them changes it in both.
        poly.add(poly.get(poly.size()-1));
        c = new Contour(poly);
        c.closed = false;
        // The IndexedValue entries cover first arguments 0 to 2 only, with second values 99, 100
        // and 101; the repeated fourth entry gets none.
        c.values.add(new IndexedValue(0, 99));
        c.values.add(new IndexedValue(1, 100));
        c.values.add(new IndexedValue(2, 101));
        contours.add(c);

        // Index 5: a full-width top band from y 0 to 0.65, then the bottom half split at x 0.5
        // into left and right quarters. The band overlaps both quarters: with height 100 they
        // share y 50..65.
        poly = new ArrayList<>();
        poly.add(new PointF[]{
                new PointF(left, top),
                new PointF(left, top + 0.65f * height),
                new PointF(left + width, top + 0.65f * height),
                new PointF(left + width, top)});

        poly.add(new PointF[]{
                new PointF(left, top + 0.5f * height),
                new PointF(left, top + height),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left + 0.5f * width, top + 0.5f * height)});

        poly.add(new PointF[]{
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left + width, top + height),
                new PointF(left + width, top + 0.5f * height)});
        c = new Contour(poly);
        c.closed = false;
        c.values.add(new IndexedValue(0, 102));
        c.values.add(new IndexedValue(1, 103));
        c.values.add(new IndexedValue(2, 104));
        contours.add(c);

        // Index 6: left and right halves with the 0.2..0.8 inset square. Its points are the same
        // as those of index 11; the two differ only in the second IndexedValue argument, 9 here
        // and 1 there.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left, top + height),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left + 0.5f * width, top) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left + width, top + height),
                new PointF(left + width, top) });

        poly.add(new PointF[] {
                new PointF(left + 0.2f * width, top + 0.2f * height),
                new PointF(left + 0.2f * width, top + 0.8f * height),
                new PointF(left + 0.8f * width, top + 0.8f * height),
                new PointF(left + 0.8f * width, top + 0.2f * height) });
        c = new Contour(poly);
        c.closed = false;
        c.values.add(new IndexedValue(2, 9));
        c.setDepth(2);
        contours.add(c);

        // Index 7: the same points, closed flag and depth as index 0; only the second IndexedValue
        // argument differs, 1 here against 0 there.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left, top + 0.5f * height),
                new PointF(left + width, top + 0.5f * height),
                new PointF(left + width, top) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.5f * height),
                new PointF(left, top + height),
                new PointF(left + width, top + height),
                new PointF(left + width, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left + 0.2f * width, top + 0.2f * height),
                new PointF(left + 0.2f * width, top + 0.8f * height),
                new PointF(left + 0.8f * width, top + 0.8f * height),
                new PointF(left + 0.8f * width, top + 0.2f * height) });
        c = new Contour(poly);
        c.closed = false;
        c.values.add(new IndexedValue(2, 1));
        c.setDepth(2);
        contours.add(c);

        // Index 8: two blocks on the left, x 0..0.58, stacked at y 0.5, and a right band x
        // 0.42..1, y 0.25..0.75 that overlaps both blocks in the strip x 0.42..0.58. With width
        // 200 that strip is x 84..116. All three IndexedValue entries pair with 9.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left, top + 0.5f * height),
                new PointF(left + 0.58f * width, top + 0.5f * height),
                new PointF(left + 0.58f * width, top) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.5f * height),
                new PointF(left, top + height),
                new PointF(left + 0.58f * width, top + height),
                new PointF(left + 0.58f * width, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left + 0.42f * width, top + 0.25f * height),
                new PointF(left + 0.42f * width, top + 0.75f * height),
                new PointF(left + width, top + 0.75f * height),
                new PointF(left + width, top + 0.25f * height) });

        c = new Contour(poly);
        c.closed = false;
        c.values.add(new IndexedValue(0, 9));
        c.values.add(new IndexedValue(1, 9));
        c.values.add(new IndexedValue(2, 9));
        contours.add(c);

        // Index 9: the mirror of index 8, with blocks on the right from x 0.46 and a left band x
        // 0..0.54, y 0.25..0.75; with width 200 the overlap strip is x 92..108. The second region
        // starts its corners at the right edge, unlike the first, and all three IndexedValue
        // entries pair with 0.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left + 0.46f * width, top),
                new PointF(left + 0.46f * width, top + 0.5f * height),
                new PointF(left + width, top + 0.5f * height),
                new PointF(left + width, top) });

        poly.add(new PointF[] {
                new PointF(left + width, top + 0.5f * height),
                new PointF(left + width, top + height),
                new PointF(left + 0.46f * width, top + height),
                new PointF(left + 0.46f * width, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.25f * height),
                new PointF(left, top + 0.75f * height),
                new PointF(left + 0.54f * width, top + 0.75f * height),
                new PointF(left + 0.54f * width, top + 0.25f * height) });
        c = new Contour(poly);
        c.closed = false;
        c.values.add(new IndexedValue(0, 0));
        c.values.add(new IndexedValue(1, 0));
        c.values.add(new IndexedValue(2, 0));
        contours.add(c);

        // Index 10: regions that do not cover the whole box. Two top regions span y 0.02..0.5, x
        // 0.02..0.5 and 0.52..1, and a full-width bottom band spans y 0.48..0.98. With width 200
        // and height 100 there is a gap at x 100..104 between the top regions, a 2-unit strip
        // uncovered along the top, another along the bottom, and the band overlaps the top regions
        // in y 48..50.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left + 0.02f * width, top + 0.02f * height),
                new PointF(left + 0.02f * width, top + 0.5f * height),
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + 0.5f * width, top + 0.02f * height) });

        poly.add(new PointF[] {
                new PointF(left + 0.52f * width, top + 0.02f * height),
                new PointF(left + width, top + 0.02f * height),
                new PointF(left + width, top + 0.5f * height),
                new PointF(left + 0.52f * width, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.48f * height),
                new PointF(left + width, top + 0.48f * height),
                new PointF(left + width, top + 0.98f * height),
                new PointF(left, top + 0.98f * height) });
        c = new Contour(poly);
        c.closed = false;
        c.values.add(new IndexedValue(0, 1));
        c.values.add(new IndexedValue(1, 1));
        c.values.add(new IndexedValue(2, 1));
        contours.add(c);

        // Index 11: the same points as index 6, with second IndexedValue argument 1.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left, top + height),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left + 0.5f * width, top) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left + width, top + height),
                new PointF(left + width, top) });

        poly.add(new PointF[] {
                new PointF(left + 0.2f * width, top + 0.2f * height),
                new PointF(left + 0.2f * width, top + 0.8f * height),
                new PointF(left + 0.8f * width, top + 0.8f * height),
                new PointF(left + 0.8f * width, top + 0.2f * height) });
        c = new Contour(poly);
        c.closed = false;
        c.values.add(new IndexedValue(2, 1));
        c.setDepth(2);
        contours.add(c);

        // Index 12: three full-height vertical thirds, listed middle, then left, then right, so
        // the middle third is at position 0 in poly. With width 300 the boundaries fall near x 100
        // and 200. Like several plain tilings below, this block leaves closed, the values and the
        // depth as the Contour constructor sets them.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left + 0.33333334f * width, top + height),
                new PointF(left + 0.33333334f * width, top),
                new PointF(left + 0.6666667f * width, top),
                new PointF(left + 0.6666667f * width, top + height) });

        poly.add(new PointF[] {
                new PointF(left, top + height),
                new PointF(left + 0.33333334f * width, top + height),
                new PointF(left + 0.33333334f * width, top),
                new PointF(left, top) });

        poly.add(new PointF[] {
                new PointF(left + 0.6666667f * width, top + height),
                new PointF(left + width, top + height),
                new PointF(left + width, top),
                new PointF(left + 0.6666667f * width, top) });
        c = new Contour(poly);
        contours.add(c);

        // Index 13: the right half whole, then the left half split at two thirds of the height
        // into a bottom piece and a top piece. With height 90 the split is at about y 60.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top + height),
                new PointF(left + width, top + height),
                new PointF(left + width, top),
                new PointF(left + 0.5f * width, top) });

        poly.add(new PointF[] {
                new PointF(left, top + height),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left + 0.5f * width, top + 0.6666667f * height),
                new PointF(left, top + 0.6666667f * height) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.6666667f * height),
                new PointF(left, top),
                new PointF(left + 0.5f * width, top),
                new PointF(left + 0.5f * width, top + 0.6666667f * height) });
        c = new Contour(poly);
        contours.add(c);

        // Index 14: top and bottom halves with an inset x 0.2..0.8, y 0.25..0.75, flatter than the
        // square inset of index 0. With width 200 and height 100 the inset is x 40..160, y 25..75;
        // no IndexedValue is added.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left, top + 0.5f * height),
                new PointF(left + width, top + 0.5f * height),
                new PointF(left + width, top) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.5f * height),
                new PointF(left, top + height),
                new PointF(left + width, top + height),
                new PointF(left + width, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left + 0.2f * width, top + 0.25f * height),
                new PointF(left + 0.2f * width, top + 0.75f * height),
                new PointF(left + 0.8f * width, top + 0.75f * height),
                new PointF(left + 0.8f * width, top + 0.25f * height) });
        c = new Contour(poly);
        c.closed = false;
        c.setDepth(2);
        contours.add(c);

        // Index 15: a right third at full height, then the left two thirds split at y 0.5 into a
        // bottom piece and a top piece.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left + 0.6666667f * width, top + height),
                new PointF(left + width, top + height),
                new PointF(left + width, top),
                new PointF(left + 0.6666667f * width, top) });

        poly.add(new PointF[] {
                new PointF(left, top + height),
                new PointF(left + 0.6666667f * width, top + height),
                new PointF(left + 0.6666667f * width, top + 0.5f * height),
                new PointF(left, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.5f * height),
                new PointF(left, top),
                new PointF(left + 0.6666667f * width, top),
                new PointF(left + 0.6666667f * width, top + 0.5f * height) });
        c = new Contour(poly);
        contours.add(c);

        // Index 16: the same three regions as index 4, but without the repeated entry, the
        // IndexedValue entries or the closed setting.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top + height),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left + 0.5f * width, top),
                new PointF(left, top) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top),
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + width, top + 0.5f * height),
                new PointF(left + width, top) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left + width, top + height),
                new PointF(left + width, top + 0.5f * height) });
        c = new Contour(poly);
        contours.add(c);

        // Index 17: left and right halves with the flatter inset x 0.2..0.8, y 0.25..0.75, given
        // depth 2 and no IndexedValue.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left, top + height),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left + 0.5f * width, top) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left + width, top + height),
                new PointF(left + width, top) });

        poly.add(new PointF[] {
                new PointF(left + 0.2f * width, top + 0.25f * height),
                new PointF(left + 0.2f * width, top + 0.75f * height),
                new PointF(left + 0.8f * width, top + 0.75f * height),
                new PointF(left + 0.8f * width, top + 0.25f * height) });
        c = new Contour(poly);
        c.closed = false;
        c.setDepth(2);
        contours.add(c);

        // Index 18: a left third at full height, then the right two thirds split at y 0.5 into top
        // and bottom.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top + height),
                new PointF(left + 0.33333334f * width, top + height),
                new PointF(left + 0.33333334f * width, top),
                new PointF(left, top) });

        poly.add(new PointF[] {
                new PointF(left + 0.33333334f * width, top),
                new PointF(left + 0.33333334f * width, top + 0.5f * height),
                new PointF(left + width, top + 0.5f * height),
                new PointF(left + width, top) });

        poly.add(new PointF[] {
                new PointF(left + 0.33333334f * width, top + 0.5f * height),
                new PointF(left + 0.33333334f * width, top + height),
                new PointF(left + width, top + height),
                new PointF(left + width, top + 0.5f * height) });
        c = new Contour(poly);
        contours.add(c);

        // Index 19: the left two thirds at full height, then the right third split at y 0.5 into
        // top and bottom.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top + height),
                new PointF(left + 0.6666667f * width, top + height),
                new PointF(left + 0.6666667f * width, top),
                new PointF(left, top) });

        poly.add(new PointF[] {
                new PointF(left + 0.6666667f * width, top),
                new PointF(left + 0.6666667f * width, top + 0.5f * height),
                new PointF(left + width, top + 0.5f * height),
                new PointF(left + width, top) });

        poly.add(new PointF[] {
                new PointF(left + 0.6666667f * width, top + 0.5f * height),
                new PointF(left + 0.6666667f * width, top + height),
                new PointF(left + width, top + height),
                new PointF(left + width, top + 0.5f * height) });
        c = new Contour(poly);
        contours.add(c);

        // Index 20: three full-width horizontal thirds, top to bottom; with height 300 the cuts
        // fall near y 100 and 200.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top + 0.33333334f * height),
                new PointF(left + width, top + 0.33333334f * height),
                new PointF(left + width, top),
                new PointF(left, top) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.6666667f * height),
                new PointF(left, top + 0.33333334f * height),
                new PointF(left + width, top + 0.33333334f * height),
                new PointF(left + width, top + 0.6666667f * height) });

        poly.add(new PointF[] {
                new PointF(left, top + height),
                new PointF(left, top + 0.6666667f * height),
                new PointF(left + width, top + 0.6666667f * height),
                new PointF(left + width, top + height) });
        c = new Contour(poly);
        contours.add(c);

        // Index 21: a full-width top third, then the lower two thirds split at x 0.5 into left and
        // right.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top + 0.33333334f * height),
                new PointF(left + width, top + 0.33333334f * height),
                new PointF(left + width, top),
                new PointF(left, top) });

        poly.add(new PointF[] {
                new PointF(left, top + height),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left + 0.5f * width, top + 0.33333334f * height),
                new PointF(left, top + 0.33333334f * height) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top + height),
                new PointF(left + width, top + height),
                new PointF(left + width, top + 0.33333334f * height),
                new PointF(left + 0.5f * width, top + 0.33333334f * height) });
        c = new Contour(poly);
        contours.add(c);

        // Index 22: the full-width bottom half comes first, then the top half split at x 0.5 into
        // left and right quarters.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top + height),
                new PointF(left + width, top + height),
                new PointF(left + width, top + 0.5f * height),
                new PointF(left, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.5f * height),
                new PointF(left, top),
                new PointF(left + 0.5f * width, top),
                new PointF(left + 0.5f * width, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top),
                new PointF(left + width, top),
                new PointF(left + width, top + 0.5f * height),
                new PointF(left + 0.5f * width, top + 0.5f * height) });
        c = new Contour(poly);
        contours.add(c);

        // Index 23: full-width bands cut at a quarter and three quarters of the height, so the
        // middle band is twice as tall as the others: with height 100 the bands are 25, 50 and 25
        // tall.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top + 0.25f * height),
                new PointF(left + width, top + 0.25f * height),
                new PointF(left + width, top),
                new PointF(left, top) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.75f * height),
                new PointF(left, top + 0.25f * height),
                new PointF(left + width, top + 0.25f * height),
                new PointF(left + width, top + 0.75f * height) });

        poly.add(new PointF[] {
                new PointF(left, top + height),
                new PointF(left, top + 0.75f * height),
                new PointF(left + width, top + 0.75f * height),
                new PointF(left + width, top + height) });
        c = new Contour(poly);
        contours.add(c);

        // Index 24: a full-width bottom third, then the top two thirds split at x 0.5 into left
        // and right.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top + height),
                new PointF(left + width, top + height),
                new PointF(left + width, top + 0.6666667f * height),
                new PointF(left, top + 0.6666667f * height) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.6666667f * height),
                new PointF(left, top),
                new PointF(left + 0.5f * width, top),
                new PointF(left + 0.5f * width, top + 0.6666667f * height) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top),
                new PointF(left + width, top),
                new PointF(left + width, top + 0.6666667f * height),
                new PointF(left + 0.5f * width, top + 0.6666667f * height) });
        c = new Contour(poly);
        contours.add(c);

        // Index 25: the full-width bottom two thirds, then the top third split at x 0.5 into left
        // and right.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top + height),
                new PointF(left + width, top + height),
                new PointF(left + width, top + 0.33333334f * height),
                new PointF(left, top + 0.33333334f * height) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.33333334f * height),
                new PointF(left, top),
                new PointF(left + 0.5f * width, top),
                new PointF(left + 0.5f * width, top + 0.33333334f * height) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top),
                new PointF(left + width, top),
                new PointF(left + width, top + 0.33333334f * height),
                new PointF(left + 0.5f * width, top + 0.33333334f * height) });
        c = new Contour(poly);
        contours.add(c);

        // Index 26: three regions meeting at the centre. A left piece whose lower edge runs from
        // the centre to the bottom-left corner, a bottom triangle with its apex at the centre, and
        // a right strip from x 0.5 whose lower edge runs from the centre to the bottom-right
        // corner. With width 200 and height 100 the shared corner is (100,50).
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + 0.5f * width, top),
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left, top + height) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + width, top + height),
                new PointF(left, top + height) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top),
                new PointF(left + width, top),
                new PointF(left + width, top + height),
                new PointF(left + 0.5f * width, top + 0.5f * height) });
        c = new Contour(poly);
        c.closed = false;
        contours.add(c);

        // Index 27: a top triangle with its apex at the centre, and the rest split at x 0.5 into a
        // right piece and a left piece, each with a slanted top edge that meets the triangle's
        // sides.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + width, top),
                new PointF(left + 0.5f * width, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left + width, top),
                new PointF(left + width, top + height),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left + 0.5f * width, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left, top + height) });
        c = new Contour(poly);
        c.closed = false;
        contours.add(c);

        // Index 28: a right triangle with its apex at the centre, and the rest split at y 0.5 into
        // a top piece and a bottom piece whose right edges are that triangle's sides.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + width, top),
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + width, top),
                new PointF(left + width, top + height) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.5f * height),
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + width, top + height),
                new PointF(left, top + height) });
        c = new Contour(poly);
        c.closed = false;
        contours.add(c);

        // Index 29: a left triangle with its apex at the centre, and the rest split at y 0.5 into
        // a top piece and a bottom piece that reach the right edge.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left, top + height) });

        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + width, top),
                new PointF(left + width, top + 0.5f * height),
                new PointF(left + 0.5f * width, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left, top + height),
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + width, top + 0.5f * height),
                new PointF(left + width, top + height) });
        c = new Contour(poly);
        c.closed = false;
        contours.add(c);

        // Index 30: the anti-diagonal from the top-right to the bottom-left corner cuts the box.
        // The upper-left half is split at the centre into a top triangle and a left triangle, and
        // the lower-right half stays whole as the third region.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + width, top),
                new PointF(left + 0.5f * width, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left, top + height) });

        poly.add(new PointF[] {
                new PointF(left + width, top),
                new PointF(left + width, top + height),
                new PointF(left, top + height) });
        c = new Contour(poly);
        c.closed = false;
        contours.add(c);

        // Index 31: the main diagonal from the top-left to the bottom-right corner cuts the box.
        // The upper-right half is split at the centre into top and right triangles, and the
        // lower-left half stays whole.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + width, top),
                new PointF(left + 0.5f * width, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left + width, top),
                new PointF(left + width, top + height),
                new PointF(left + 0.5f * width, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + width, top + height),
                new PointF(left, top + height) });
        c = new Contour(poly);
        c.closed = false;
        contours.add(c);

        // Index 32: the anti-diagonal again, but here the lower-right half is split at the centre
        // into bottom and right triangles, and the whole upper-left triangle comes last.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + width, top + height),
                new PointF(left, top + height) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + width, top),
                new PointF(left + width, top + height) });

        poly.add(new PointF[] {
                new PointF(left, top + height),
                new PointF(left, top),
                new PointF(left + width, top) });
        c = new Contour(poly);
        c.closed = false;
        contours.add(c);

        // Index 33: the main diagonal, with the whole upper-right triangle first and the
        // lower-left half split at the centre into left and bottom triangles.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + width, top),
                new PointF(left + width, top + height) });

        poly.add(new PointF[] {
                new PointF(left, top + height),
                new PointF(left, top),
                new PointF(left + 0.5f * width, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + width, top + height),
                new PointF(left, top + height) });
        c = new Contour(poly);
        c.closed = false;
        contours.add(c);

        // Index 34: the top-right quarter stays whole, listed last, and the rest of the box is cut
        // by a line from the centre to the opposite, bottom-left corner into a left piece and a
        // bottom piece. Indices 35 to 37 repeat this scheme for the other three quarters.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + 0.5f * width, top),
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left, top + height) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + width, top + 0.5f * height),
                new PointF(left + width, top + height),
                new PointF(left, top + height) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top),
                new PointF(left + width, top),
                new PointF(left + width, top + 0.5f * height),
                new PointF(left + 0.5f * width, top + 0.5f * height) });
        c = new Contour(poly);
        c.closed = false;
        contours.add(c);

        // Index 35: the top-left quarter stays whole, listed first, and a line from the centre to
        // the bottom-right corner splits the rest into a right piece and a bottom-left piece.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top + 0.5f * height),
                new PointF(left, top),
                new PointF(left + 0.5f * width, top),
                new PointF(left + 0.5f * width, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top),
                new PointF(left + width, top),
                new PointF(left + width, top + height),
                new PointF(left + 0.5f * width, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.5f * height),
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + width, top + height),
                new PointF(left, top + height) });
        c = new Contour(poly);
        c.closed = false;
        contours.add(c);

        // Index 36: the bottom-left quarter stays whole, and a line from the centre to the
        // top-right corner splits the rest into a top piece and a right piece.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top + height),
                new PointF(left, top + 0.5f * height),
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + 0.5f * width, top + height) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.5f * height),
                new PointF(left, top),
                new PointF(left + width, top),
                new PointF(left + 0.5f * width, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + width, top),
                new PointF(left + width, top + height),
                new PointF(left + 0.5f * width, top + height) });
        c = new Contour(poly);
        c.closed = false;
        contours.add(c);

        // Index 37: the bottom-right quarter stays whole, and a line from the centre to the
        // top-left corner splits the rest into a top-right piece and a left piece.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left + width, top + height),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + width, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left + width, top + 0.5f * height),
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left, top),
                new PointF(left + width, top) });

        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left, top + height) });
        c = new Contour(poly);
        c.closed = false;
        contours.add(c);

        // Index 38: two parallel cuts, from (0, 0.5) to (1, 0) and from (0, 1) to (1, 0.5), give a
        // top-left triangle, a slanted band and a bottom-right triangle. With height 100 each cut
        // rises 50 units across the full width.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + width, top),
                new PointF(left, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.5f * height),
                new PointF(left + width, top),
                new PointF(left + width, top + 0.5f * height),
                new PointF(left, top + height) });

        poly.add(new PointF[] {
                new PointF(left + width, top + 0.5f * height),
                new PointF(left + width, top + height),
                new PointF(left, top + height) });
        c = new Contour(poly);
        c.closed = false;
        contours.add(c);

        // Index 39: the mirror slope of index 38, with cuts from (0,0) to (1, 0.5) and from (0,
        // 0.5) to (1,1) giving a top-right triangle, a band and a bottom-left triangle.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + width, top),
                new PointF(left + width, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + width, top + 0.5f * height),
                new PointF(left + width, top + height),
                new PointF(left, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.5f * height),
                new PointF(left + width, top + height),
                new PointF(left, top + height) });
        c = new Contour(poly);
        c.closed = false;
        contours.add(c);

        // Index 40: the cuts run top to bottom, from (0.5, 0) to (0, 1) and from (1, 0) to (0.5,
        // 1), giving a left triangle, a slanted column and a right triangle.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + 0.5f * width, top),
                new PointF(left, top + height) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top),
                new PointF(left + width, top),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left, top + height) });

        poly.add(new PointF[] {
                new PointF(left + width, top),
                new PointF(left + width, top + height),
                new PointF(left + 0.5f * width, top + height) });
        c = new Contour(poly);
        c.closed = false;
        contours.add(c);

        // Index 41: the mirror of index 40, with cuts from (0,0) to (0.5, 1) and from (0.5, 0) to
        // (1,1) giving a bottom-left triangle, a column and a top-right triangle.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left, top + height) });

        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + 0.5f * width, top),
                new PointF(left + width, top + height),
                new PointF(left + 0.5f * width, top + height) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top),
                new PointF(left + width, top),
                new PointF(left + width, top + height) });
        c = new Contour(poly);
        c.closed = false;
        contours.add(c);

        // Index 42: a triangle whose base is the top edge and whose apex is at the bottom middle,
        // flanked by a right triangle and a left triangle.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + width, top),
                new PointF(left + 0.5f * width, top + height) });

        poly.add(new PointF[] {
                new PointF(left + width, top),
                new PointF(left + width, top + height),
                new PointF(left + 0.5f * width, top + height) });

        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left, top + height) });
        c = new Contour(poly);
        c.closed = false;
        contours.add(c);

        // Index 43: the upside-down form of index 42, a triangle with its base on the bottom edge
        // and its apex at the top middle, with the right flank listed before the left.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top + height),
                new PointF(left + 0.5f * width, top),
                new PointF(left + width, top + height) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top),
                new PointF(left + width, top),
                new PointF(left + width, top + height) });

        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + 0.5f * width, top),
                new PointF(left, top + height) });
        c = new Contour(poly);
        c.closed = false;
        contours.add(c);

        // Index 44: two corner triangles and the remainder. With width 200 and height 120 the
        // top-left triangle has legs 100 by 60, and the bottom-right one runs from y 70 (0.5833 of
        // 120) down the right edge and 100 along the bottom.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + 0.5f * width, top),
                new PointF(left, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left + width, top + 0.5833333f * height),
                new PointF(left + width, top + height),
                new PointF(left + 0.5f * width, top + height) });

        // This remainder is the only six-point region in the set, so code reading these regions
        // cannot assume a fixed number of points per array.
        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top),
                new PointF(left + width, top),
                new PointF(left + width, top + 0.5833333f * height),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left, top + height),
                new PointF(left, top + 0.5f * height) });
        c = new Contour(poly);
        c.closed = false;
        contours.add(c);

        // Index 45: a cut from (0, 2/3) to (1, 1/3) passes through the centre, because at x 0.5 it
        // is at 2/3 - 1/6 = 0.5 of the height. A second cut runs from the centre down to (2/3, 1),
        // splitting the part below into left and right. With a 300 by 300 box the cuts are
        // (0,200)-(300,100) and (150,150)-(200,300).
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + width, top),
                new PointF(left + width, top + 0.33333334f * height),
                new PointF(left, top + 0.6666667f * height) });

        poly.add(new PointF[] {
                new PointF(left, top + height),
                new PointF(left, top + 0.6666667f * height),
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + 0.6666667f * width, top + height) });

        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + width, top + 0.33333334f * height),
                new PointF(left + width, top + height),
                new PointF(left + 0.6666667f * width, top + height) });
        c = new Contour(poly);
        c.closed = false;
        contours.add(c);

        // Index 46: three regions meeting at the interior point (0.5833, 0.5833). The left piece
        // takes the top edge to x 0.4167 and the left edge to y 0.75, the top-right piece reaches
        // the right edge to y 0.667, and a five-point region fills the bottom. With a 120 by 120
        // box the shared point is (70,70) and the edge cuts fall at x 50, y 90 and y 80.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + 0.41666666f * width, top),
                new PointF(left + 0.5833333f * width, top + 0.5833333f * height),
                new PointF(left, top + 0.75f * height) });

        poly.add(new PointF[] {
                new PointF(left + 0.41666666f * width, top),
                new PointF(left + width, top),
                new PointF(left + width, top + 0.6666667f * height),
                new PointF(left + 0.5833333f * width, top + 0.5833333f * height) });

        poly.add(new PointF[] {
                new PointF(left + width, top + 0.6666667f * height),
                new PointF(left + width, top + height),
                new PointF(left, top + height),
                new PointF(left, top + 0.75f * height),
                new PointF(left + 0.5833333f * width, top + 0.5833333f * height) });
        c = new Contour(poly);
        c.closed = false;
        contours.add(c);

        // Index 47: three bands whose cuts slope upward to the right, from y 0.4167 and 0.75 on
        // the left edge to 0.25 and 0.5833 on the right. With height 120 the cuts run 50 to 30 and
        // 90 to 70, so the top band shrinks from 50 to 30 tall while the bottom band grows from 30
        // to 50.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + width, top),
                new PointF(left + width, top + 0.25f * height),
                new PointF(left, top + 0.41666666f * height) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.41666666f * height),
                new PointF(left + width, top + 0.25f * height),
                new PointF(left + width, top + 0.5833333f * height),
                new PointF(left, top + 0.75f * height) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.75f * height),
                new PointF(left + width, top + 0.5833333f * height),
                new PointF(left + width, top + height),
                new PointF(left, top + height) });
        c = new Contour(poly);
        contours.add(c);

        // Index 48: the right half whole, then the left half split at y 0.5 into a bottom quarter
        // and a top quarter.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left + 0.5f * width, top + height),
                new PointF(left + width, top + height),
                new PointF(left + width, top),
                new PointF(left + 0.5f * width, top) });

        poly.add(new PointF[] {
                new PointF(left, top + height),
                new PointF(left + 0.5f * width, top + height),
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.5f * height),
                new PointF(left, top),
                new PointF(left + 0.5f * width, top),
                new PointF(left + 0.5f * width, top + 0.5f * height) });
        c = new Contour(poly);
        contours.add(c);

        // Index 49: bands with cuts sloping down to the right, from y 0.25 and 0.75 on the left
        // edge to 0.4167 and 0.6667 on the right. With height 120 the cuts run 30 to 50 and 90 to
        // 80, so the middle band narrows from 60 to 30 tall.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top + 0.25f * height),
                new PointF(left, top),
                new PointF(left + width, top),
                new PointF(left + width, top + 0.41666666f * height) });

        poly.add(new PointF[] {
                new PointF(left + width, top + 0.41666666f * height),
                new PointF(left + width, top + 0.6666667f * height),
                new PointF(left, top + 0.75f * height),
                new PointF(left, top + 0.25f * height) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.75f * height),
                new PointF(left + width, top + 0.6666667f * height),
                new PointF(left + width, top + height),
                new PointF(left, top + height) });
        c = new Contour(poly);
        contours.add(c);

        // Index 50: three columns whose cuts lean right going down, from x 0.25 and 0.5833 on the
        // top edge to 0.4167 and 0.75 on the bottom. With width 120 those are 30 to 50 and 70 to
        // 90, so the middle column stays 40 wide.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + 0.25f * width, top),
                new PointF(left + 0.41666666f * width, top + height),
                new PointF(left, top + height) });

        poly.add(new PointF[] {
                new PointF(left + 0.25f * width, top),
                new PointF(left + 0.5833333f * width, top),
                new PointF(left + 0.75f * width, top + height),
                new PointF(left + 0.41666666f * width, top + height) });

        poly.add(new PointF[] {
                new PointF(left + 0.5833333f * width, top),
                new PointF(left + width, top),
                new PointF(left + width, top + height),
                new PointF(left + 0.75f * width, top + height) });
        c = new Contour(poly);
        contours.add(c);

        // Index 51: columns cut at x 0.25 and 0.75 on the top edge and at 0.4167 and 0.6667 on the
        // bottom. With width 120 the middle column narrows from 60 at the top (30..90) to 30 at
        // the bottom (50..80).
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top),
                new PointF(left + 0.25f * width, top),
                new PointF(left + 0.41666666f * width, top + height),
                new PointF(left, top + height) });

        poly.add(new PointF[] {
                new PointF(left + 0.25f * width, top),
                new PointF(left + 0.75f * width, top),
                new PointF(left + 0.6666667f * width, top + height),
                new PointF(left + 0.41666666f * width, top + height) });

        poly.add(new PointF[] {
                new PointF(left + 0.75f * width, top),
                new PointF(left + width, top),
                new PointF(left + width, top + height),
                new PointF(left + 0.6666667f * width, top + height) });
        c = new Contour(poly);
        contours.add(c);

        // Index 52: three regions meeting at the centre. A top-left piece runs along the top to x
        // 0.8333, a five-point right region covers the strip from x 0.8333 plus a wedge reaching
        // into the centre, and a bottom-left piece runs along the bottom to x 0.8333. With width
        // 120 and height 100 the shared point is (60,50) and the strip starts at x 100.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left, top + 0.5f * height),
                new PointF(left, top),
                new PointF(left + 0.8333333f * width, top),
                new PointF(left + 0.5f * width, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left + 0.8333333f * width, top),
                new PointF(left + width, top),
                new PointF(left + width, top + height),
                new PointF(left + 0.8333333f * width, top + height),
                new PointF(left + 0.5f * width, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.5f * height),
                new PointF(left + 0.5f * width, top + 0.5f * height),
                new PointF(left + 0.8333333f * width, top + height),
                new PointF(left, top + height) });
        c = new Contour(poly);
        c.closed = false;
        contours.add(c);

        // Index 53: the right two thirds whole, then the left third split at y 0.5 into a bottom
        // piece and a top piece, making it the last entry in contours.
        poly = new ArrayList<>();
        poly.add(new PointF[] {
                new PointF(left + 0.33333334f * width, top + height),
                new PointF(left + width, top + height),
                new PointF(left + width, top),
                new PointF(left + 0.33333334f * width, top) });

        poly.add(new PointF[] {
                new PointF(left, top + height),
                new PointF(left + 0.33333334f * width, top + height),
                new PointF(left + 0.33333334f * width, top + 0.5f * height),
                new PointF(left, top + 0.5f * height) });

        poly.add(new PointF[] {
                new PointF(left, top + 0.5f * height),
                new PointF(left, top),
                new PointF(left + 0.33333334f * width, top),
                new PointF(left + 0.33333334f * width, top + 0.5f * height) });
        c = new Contour(poly);
        contours.add(c);

    }
}
