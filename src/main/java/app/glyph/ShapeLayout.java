/*
 * Builds a fixed catalogue of ways to cut an mWidth by mHeight rectangle into pieces, kept in the
 * contours list inherited from Glyph. For each entry the constructor collects PointF arrays whose
 * coordinates are fractions of the width and height, wraps the list in a Contour, sets some of
 * that Contour's uniform and irregular flags and PieceValue entries, and appends it. All 37
 * contours hold four polygons, so a contour's index in contours and a polygon's index inside it
 * are fixed by the order of the add calls. Coordinates use screen space with y growing downward,
 * so the "top" pieces have y near 0.
 */
package app.glyph;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds no fields or methods of its own. The geometry is computed once, in the constructor, from
 * the size it is given, and nothing shown here rescales it afterwards, so a layout for another
 * size means building another instance.
 */
public class ShapeLayout extends Glyph {

	/**
	 * constructor for the default layout; every contour is a set of polygons
	 * given in layout coordinates
	 * 
	 * @param mWidth  layout width
	 * @param mHeight layout height
	 */
	public ShapeLayout(int mWidth, int mHeight) {
        // The Glyph constructor runs first, so contours is only assigned after it returns;
        // whatever list it may have left there is replaced on the next line.
        super();
		// A new list is built on every construction. Contours are appended in a fixed sequence
		// from index 0 to 36, and inserting, removing or reordering a block below shifts the index
		// of every later contour.
		contours = new ArrayList<Contour>();
		List<PieceValue> quadShapeList = new ArrayList<PieceValue>();

		// One working list per contour: it is filled with four polygons, handed to a Contour, and
		// then pointed at a fresh ArrayList before the next block. Each int dimension is promoted
		// to float before multiplying, so odd sizes keep their fraction: mWidth 7 gives 7 * 0.5f =
		// 3.5, not 3. A width or height of 0 collapses every polygon onto a line or point, and
		// nothing here checks for it.
		List<PointF[]> pList = new ArrayList<PointF[]>();

		// top left
		pList.add(new PointF[] {
				new PointF(mWidth * 0.000f, mHeight * 0.500f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 0.500f, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f) });
		// bottom left
		pList.add(new PointF[] {
				new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 0.000f, mHeight * 0.5000f) });
		// top right
		pList.add(new PointF[] {
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.000f) });
		// bottom right
		pList.add(new PointF[] { new PointF(mWidth * 0.500f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f) });

		// Contour 0: four axis-aligned quarters that meet at the centre and cover the rectangle
		// with no gap. For mWidth 400 and mHeight 300 the top-left piece spans (0, 0) to (200,
		// 150). Its flags and pieceValues are left as Contour's constructor sets them.
		Contour tQuad = new Contour(pList);

		// The list stores a reference to this Contour object; assigning a new Contour to tQuad
		// below leaves this one and its place in contours unchanged.
		contours.add(tQuad);

		// A new list instead of clearing pList: the previous Contour was given the old list, and a
		// fresh one leaves that list untouched whether Contour copies it or keeps the reference.
		pList = new ArrayList<PointF[]>();
		// top left
		float limitX = mWidth * 0.579f;
		// limitX and limitY hold the inner corner of one rectangle at a time. They are reassigned
		// before each polygon, and because PointF is handed plain float values, the points already
		// built keep the old numbers.
		float limitY = mHeight * 0.567f;
		// Top-left rectangle from the origin to the inner corner (0.579, 0.567) of the size. For
		// mWidth 200 and mHeight 100 that corner is (115.8, 56.7), so this piece reaches past both
		// centre lines, unlike the quarters of contour 0.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, limitY),
				new PointF(limitX, limitY),
				new PointF(limitX, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f) });
		// bottom left
		limitX = mWidth * 0.647f;
		// Bottom-left rectangle from its inner corner (0.647, 0.493) to the bottom edge and x = 0;
		// at 200 by 100 it spans x 0 to 129.4 and y 49.3 to 100.
		limitY = mHeight * 0.493f;
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(limitX, mHeight * 1.000f),
				new PointF(limitX, limitY), new PointF(mWidth * 0.000f, limitY) });
		// top right
		limitX = mWidth * 0.478f;
		// Top-right rectangle from x 0.478 to the right edge and from y 0 down to 0.528. Because
		// every piece of this contour has its own limits, the four inner corners are four
		// different points rather than one shared centre.
		limitY = mHeight * 0.528f;
		pList.add(new PointF[] { new PointF(limitX, limitY),
				new PointF(mWidth * 1.000f, limitY),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(limitX, mHeight * 0.000f) });
		// bottom right
		limitX = mWidth * 0.443f;
		// Bottom-right rectangle: inner corner at (0.443, 0.426), reaching out to the corner
		// (mWidth, mHeight).
		limitY = mHeight * 0.426f;
		pList.add(new PointF[] { new PointF(limitX, mHeight * 1.000f),
				new PointF(limitX, limitY), new PointF(mWidth * 1.000f, limitY),
				new PointF(mWidth * 1.000f, mHeight * 1.000f) });

		tQuad = new Contour(pList);
		// uniform is assigned false on 18 of the 37 contours; the other 19 (0, 12, 13, 15, 18 to
		// 28 and 33 to 36) never assign it, so they keep whatever value Contour gives by default.
		tQuad.uniform = false;
		// Each PieceValue takes two numbers. Here the first runs 0 to 3 in the same order the four
		// polygons were added to pList, and the second runs 90 to 93; reordering the polygons
		// without reordering these calls breaks that pairing.
		tQuad.pieceValues.add(new PieceValue(0, 90));
		tQuad.pieceValues.add(new PieceValue(1, 91));
		tQuad.pieceValues.add(new PieceValue(2, 92));
		tQuad.pieceValues.add(new PieceValue(3, 93));

		contours.add(tQuad);

		// Contour 2 repeats contour 0's four quarters point for point and in the same order; it
		// differs only in that uniform is turned off and pieceValues are attached.
		pList = new ArrayList<PointF[]>();
		// top left
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.500f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 0.500f, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f) });
		// bottom left
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 0.000f, mHeight * 0.500f) });
		// top right
		pList.add(new PointF[] { new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.000f) });
		// bottom right
		pList.add(new PointF[] { new PointF(mWidth * 0.500f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f) });
		tQuad = new Contour(pList);
		tQuad.uniform = false;
		// Second arguments 86 to 89 follow polygon order 0 to 3, the same pattern as contour 1
		// with different numbers.
		tQuad.pieceValues.add(new PieceValue(0, 86));
		tQuad.pieceValues.add(new PieceValue(1, 87));
		tQuad.pieceValues.add(new PieceValue(2, 88));
		tQuad.pieceValues.add(new PieceValue(3, 89));

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// top left
		limitX = mWidth * 0.575f;
		// Contour 3 uses symmetric limits: every rectangle reaches 0.075 of the size past both
		// centre lines, so the inner corners are (0.575, 0.575), (0.575, 0.425), (0.425, 0.575)
		// and (0.425, 0.425), mirror images of each other about the centre.
		limitY = mHeight * 0.575f;
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, limitY),
				new PointF(limitX, limitY), new PointF(limitX, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f) });
		// bottom left
		limitX = mWidth * 0.575f;
		limitY = mHeight * 0.425f;
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(limitX, mHeight * 1.000f),
				new PointF(limitX, limitY), new PointF(mWidth * 0.000f, limitY) });
		// top right
		limitX = mWidth * 0.425f;
		limitY = mHeight * 0.575f;
		pList.add(new PointF[] { new PointF(limitX, limitY),
				new PointF(mWidth * 1.000f, limitY),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(limitX, mHeight * 0.000f) });
		// bottom right
		limitX = mWidth * 0.425f;
		limitY = mHeight * 0.425f;
		pList.add(new PointF[] { new PointF(limitX, mHeight * 1.000f),
				new PointF(limitX, limitY), new PointF(mWidth * 1.000f, limitY),
				new PointF(mWidth * 1.000f, mHeight * 1.000f) });

		tQuad = new Contour(pList);
		tQuad.uniform = false;
		// Unlike the two contours before it, the second arguments do not ascend with polygon
		// order: polygon 0 gets 74, 1 gets 72, 2 gets 73 and 3 gets 71, so moving a polygon means
		// moving its PieceValue with it.
		tQuad.pieceValues.add(new PieceValue(0, 74));
		tQuad.pieceValues.add(new PieceValue(1, 72));
		tQuad.pieceValues.add(new PieceValue(2, 73));
		tQuad.pieceValues.add(new PieceValue(3, 71));

		contours.add(tQuad);

		// Contour 4 splits the rectangle into four six-vertex pieces around the centre; each pair
		// of neighbours shares a bent edge through a point off the centre lines. The four bend
		// points are quarter turns of each other about (0.5, 0.5): mapping (x, y) to (1 - y, x)
		// takes (0.4, 0.26) to (0.74, 0.4), then to (0.6, 0.74) and to (0.26, 0.6).
		pList = new ArrayList<PointF[]>();
		// six-point pieces around the centre
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.000f),
				new PointF(mWidth * 0.400f, mHeight * 0.260f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 0.260f, mHeight * 0.600f),
				new PointF(mWidth * 0.000f, mHeight * 0.500f) });
		// Top-right piece. Its bent edge (0.5, 0), (0.4, 0.26), (0.5, 0.5) uses the same literals
		// as the first piece, so the boundary matches exactly; editing a bend point means editing
		// it in both pieces that hold it.
		pList.add(new PointF[] { new PointF(mWidth * 0.500f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.500f),
				new PointF(mWidth * 0.740f, mHeight * 0.400f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 0.400f, mHeight * 0.260f) });
		// Bottom-right piece, bordered by the bend at (0.74, 0.4) toward the right edge and the
		// bend at (0.6, 0.74) toward the bottom edge.
		pList.add(new PointF[] { new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 0.740f, mHeight * 0.400f),
				new PointF(mWidth * 1.000f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 1.000f),
				new PointF(mWidth * 0.600f, mHeight * 0.740f) });
		// Bottom-left piece closes the ring, reusing (0.26, 0.6) from the first piece and (0.6,
		// 0.74) from the third. None of these pieces is convex: each has one inward dent and one
		// outward bulge.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.500f),
				new PointF(mWidth * 0.260f, mHeight * 0.600f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 0.600f, mHeight * 0.740f),
				new PointF(mWidth * 0.500f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 1.000f) });
		tQuad = new Contour(pList);
		tQuad.uniform = false;
		// irregular is set on this contour alone, which is also the one contour whose polygons
		// have six vertices; no pieceValues are attached to it.
		tQuad.irregular = true;

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 5: a small rectangle in the bottom-left corner and one in the top-right, plus
		// two five-sided pieces meeting along the diagonal from (0.425, 0.575) to (0.575, 0.425).
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.625f),
				new PointF(mWidth * 0.415f, mHeight * 0.625f),
				new PointF(mWidth * 0.415f, mHeight * 1.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.585f, mHeight * 0.000f),
				new PointF(mWidth * 0.585f, mHeight * 0.375f),
				new PointF(mWidth * 1.000f, mHeight * 0.375f) });
		// Top-left pentagon: the block to (0.575, 0.575) with its inner corner cut off. Strips
		// separate it from the rectangles: it ends at y 0.575 while the rectangle below starts at
		// 0.625, and the rectangles stop at x 0.415 or start at 0.585 while the pentagons use
		// 0.425 and 0.575.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.575f),
				new PointF(mWidth * 0.425f, mHeight * 0.575f),
				new PointF(mWidth * 0.575f, mHeight * 0.425f),
				new PointF(mWidth * 0.575f, mHeight * 0.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 0.425f),
				new PointF(mWidth * 0.575f, mHeight * 0.425f),
				new PointF(mWidth * 0.425f, mHeight * 0.575f),
				new PointF(mWidth * 0.425f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f) });
		tQuad = new Contour(pList);
		tQuad.uniform = false;
		// Second arguments pair up: the two rectangles, polygons 0 and 1, get 0, and the two
		// pentagons, 2 and 3, get 1.
		tQuad.pieceValues.add(new PieceValue(0, 0));
		tQuad.pieceValues.add(new PieceValue(1, 0));
		tQuad.pieceValues.add(new PieceValue(2, 1));
		tQuad.pieceValues.add(new PieceValue(3, 1));

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 6 uses the other diagonal: rectangles in the top-left and bottom-right corners,
		// pentagons in the bottom-left and top-right. The pentagons' slanted edges, (0.4, 0.45) to
		// (0.6, 0.6) and (0.4, 0.4) to (0.6, 0.55), are parallel and 0.05 of the height apart.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.350f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.375f, mHeight * 0.000f),
				new PointF(mWidth * 0.375f, mHeight * 0.350f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.625f, mHeight * 1.000f),
				new PointF(mWidth * 0.625f, mHeight * 0.650f),
				new PointF(mWidth * 1.000f, mHeight * 0.650f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.450f),
				new PointF(mWidth * 0.400f, mHeight * 0.450f),
				new PointF(mWidth * 0.600f, mHeight * 0.600f),
				new PointF(mWidth * 0.600f, mHeight * 1.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.550f),
				new PointF(mWidth * 0.600f, mHeight * 0.550f),
				new PointF(mWidth * 0.400f, mHeight * 0.400f),
				new PointF(mWidth * 0.400f, mHeight * 0.000f) });
		tQuad = new Contour(pList);
		tQuad.uniform = false;
		// All four polygons get the same second argument, 0.
		tQuad.pieceValues.add(new PieceValue(0, 0));
		tQuad.pieceValues.add(new PieceValue(1, 0));
		tQuad.pieceValues.add(new PieceValue(2, 0));
		tQuad.pieceValues.add(new PieceValue(3, 0));

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 7 is point-symmetric about the centre: mapping every (x, y) to (1 - x, 1 - y)
		// turns polygon 0 into polygon 1 and polygon 2 into polygon 3. For example, (0.375, 0.541)
		// becomes (0.625, 0.459).
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.675f),
				new PointF(mWidth * 0.375f, mHeight * 0.675f),
				new PointF(mWidth * 0.375f, mHeight * 1.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.625f, mHeight * 0.000f),
				new PointF(mWidth * 0.625f, mHeight * 0.325f),
				new PointF(mWidth * 1.000f, mHeight * 0.325f) });
		// The two pentagons' slanted edges are parallel and do not touch; at x 0.375 they sit at y
		// 0.541 and 0.625, a gap of 0.084 of the height.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.541f),
				new PointF(mWidth * 0.375f, mHeight * 0.541f),
				new PointF(mWidth * 0.625f, mHeight * 0.375f),
				new PointF(mWidth * 0.625f, mHeight * 0.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 0.459f),
				new PointF(mWidth * 0.625f, mHeight * 0.459f),
				new PointF(mWidth * 0.375f, mHeight * 0.625f),
				new PointF(mWidth * 0.375f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f) });
		tQuad = new Contour(pList);
		tQuad.uniform = false;
		// Every polygon of this contour gets second argument 9.
		tQuad.pieceValues.add(new PieceValue(0, 9));
		tQuad.pieceValues.add(new PieceValue(1, 9));
		tQuad.pieceValues.add(new PieceValue(2, 9));
		tQuad.pieceValues.add(new PieceValue(3, 9));

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 8 repeats contour 6's polygons value for value and in the same order; only the
		// pieceValues differ, with 1 on every polygon instead of 0.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.350f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.375f, mHeight * 0.000f),
				new PointF(mWidth * 0.375f, mHeight * 0.350f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.625f, mHeight * 1.000f),
				new PointF(mWidth * 0.625f, mHeight * 0.650f),
				new PointF(mWidth * 1.000f, mHeight * 0.650f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.450f),
				new PointF(mWidth * 0.400f, mHeight * 0.450f),
				new PointF(mWidth * 0.600f, mHeight * 0.600f),
				new PointF(mWidth * 0.600f, mHeight * 1.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.550f),
				new PointF(mWidth * 0.600f, mHeight * 0.550f),
				new PointF(mWidth * 0.400f, mHeight * 0.400f),
				new PointF(mWidth * 0.400f, mHeight * 0.000f) });
		tQuad = new Contour(pList);
		tQuad.uniform = false;
		tQuad.pieceValues.add(new PieceValue(0, 1));
		tQuad.pieceValues.add(new PieceValue(1, 1));
		tQuad.pieceValues.add(new PieceValue(2, 1));
		tQuad.pieceValues.add(new PieceValue(3, 1));

		contours.add(tQuad);

		// quarters
		pList = new ArrayList<PointF[]>();
		// Contours 9, 10 and 11 are further copies of contour 0's quarters in the same order, each
		// with uniform off and one second argument shared by all four polygons: 0 here, 1 in the
		// next and 9 in the one after.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.500f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 0.500f, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 0.000f, mHeight * 0.500f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.500f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f) });
		tQuad = new Contour(pList);
		tQuad.uniform = false;
		tQuad.pieceValues.add(new PieceValue(0, 0));
		tQuad.pieceValues.add(new PieceValue(1, 0));
		tQuad.pieceValues.add(new PieceValue(2, 0));
		tQuad.pieceValues.add(new PieceValue(3, 0));

		contours.add(tQuad);

		// quarters
		pList = new ArrayList<PointF[]>();
		// Same quarters as contour 9; only the PieceValue second argument, 1, differs.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.500f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 0.500f, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 0.000f, mHeight * 0.500f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.500f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f) });
		tQuad = new Contour(pList);
		tQuad.uniform = false;
		tQuad.pieceValues.add(new PieceValue(0, 1));
		tQuad.pieceValues.add(new PieceValue(1, 1));
		tQuad.pieceValues.add(new PieceValue(2, 1));
		tQuad.pieceValues.add(new PieceValue(3, 1));

		contours.add(tQuad);

		// quarters
		pList = new ArrayList<PointF[]>();
		// Same quarters again, paired with second argument 9.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.500f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 0.500f, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 0.000f, mHeight * 0.500f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.500f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f) });
		tQuad = new Contour(pList);
		tQuad.uniform = false;
		tQuad.pieceValues.add(new PieceValue(0, 9));
		tQuad.pieceValues.add(new PieceValue(1, 9));
		tQuad.pieceValues.add(new PieceValue(2, 9));
		tQuad.pieceValues.add(new PieceValue(3, 9));

		contours.add(tQuad);

		// vertical strips
		pList = new ArrayList<PointF[]>();
		// Contour 12: four vertical strips, each a quarter of the width and the full height; for
		// mWidth 400 the seams fall at x 100, 200 and 300. uniform is not assigned here.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.250f, mHeight * 1.000f),
				new PointF(mWidth * 0.250f, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.250f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.000f),
				new PointF(mWidth * 0.250f, mHeight * 0.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.500f, mHeight * 1.000f),
				new PointF(mWidth * 0.750f, mHeight * 1.000f),
				new PointF(mWidth * 0.750f, mHeight * 0.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.750f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.750f, mHeight * 0.000f) });
		tQuad = new Contour(pList);

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 13 is a pinwheel: all four pieces share the centre (0.5, 0.5), and each seam
		// runs from it to a point a third of the way along an edge. The first point writes 0.0f
		// where the others write mWidth * 0.000f; both give x 0.
		pList.add(new PointF[] { new PointF(0.0f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.3333333f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 0.3333333f, mHeight * 1.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.3333333f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.6666667f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 0.6666667f, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.3333333f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.6666667f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.6666667f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f) });
		tQuad = new Contour(pList);

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 14 splits along the slanted line from (0.33333334, 0) to (0.6666667, 1), where x
		// = 1/3 + y/3. Both inner vertices lie on it: y 0.53333336 gives x 0.3333 + 0.1778 =
		// 0.5111, and y 0.46666667 gives 0.4889. They also mirror each other through the centre,
		// as 0.51110834 + 0.4888892 and 0.53333336 + 0.46666667 each sum to 1.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.6666667f),
				new PointF(mWidth * 0.51110834f, mHeight * 0.53333336f),
				new PointF(mWidth * 0.6666667f, mHeight * 1.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.51110834f, mHeight * 0.53333336f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.6666667f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.6666667f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.33333334f),
				new PointF(mWidth * 0.4888892f, mHeight * 0.46666667f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.000f),
				new PointF(mWidth * 0.4888892f, mHeight * 0.46666667f),
				new PointF(mWidth * 1.000f, mHeight * 0.33333334f) });
		tQuad = new Contour(pList);
		tQuad.uniform = false;

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 15 uses the same slanted line as one full seam; to its right, cuts at y
		// 0.6666667 and 0.33333334 make three bands. Their inner ends follow from x = 1/3 + y/3:
		// at y 2/3 that is 1/3 + 2/9 = 5/9, written 0.5555558, and at y 1/3 it is 4/9, written
		// 0.44444168.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.000f),
				new PointF(mWidth * 0.6666667f, mHeight * 1.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.6666667f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.6666667f),
				new PointF(mWidth * 0.5555558f, mHeight * 0.6666667f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 0.6666667f),
				new PointF(mWidth * 1.000f, mHeight * 0.33333334f),
				new PointF(mWidth * 0.44444168f, mHeight * 0.33333334f),
				new PointF(mWidth * 0.5555558f, mHeight * 0.6666667f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.000f),
				new PointF(mWidth * 0.44444168f, mHeight * 0.33333334f),
				new PointF(mWidth * 1.000f, mHeight * 0.33333334f) });
		tQuad = new Contour(pList);

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 16 tiles the rectangle exactly: two corner rectangles of 0.375 by 0.375 of the
		// size and two pentagons sharing the diagonal edge from (0.375, 0.625) to (0.625, 0.375).
		// As fractions of the area, each rectangle is 0.140625 and each pentagon 0.390625 -
		// 0.03125 = 0.359375, and the four add up to 1.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.625f),
				new PointF(mWidth * 0.375f, mHeight * 0.625f),
				new PointF(mWidth * 0.375f, mHeight * 1.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.625f, mHeight * 0.000f),
				new PointF(mWidth * 0.625f, mHeight * 0.375f),
				new PointF(mWidth * 1.000f, mHeight * 0.375f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.625f),
				new PointF(mWidth * 0.375f, mHeight * 0.625f),
				new PointF(mWidth * 0.625f, mHeight * 0.375f),
				new PointF(mWidth * 0.625f, mHeight * 0.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 0.375f),
				new PointF(mWidth * 0.625f, mHeight * 0.375f),
				new PointF(mWidth * 0.375f, mHeight * 0.625f),
				new PointF(mWidth * 0.375f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f) });
		tQuad = new Contour(pList);
		tQuad.uniform = false;

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 17 mirrors contour 16 top to bottom: the corner rectangles move to the top-left
		// and bottom-right, and the pentagons now share the edge from (0.375, 0.375) to (0.625,
		// 0.625).
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.375f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.375f, mHeight * 0.000f),
				new PointF(mWidth * 0.375f, mHeight * 0.375f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.625f, mHeight * 1.000f),
				new PointF(mWidth * 0.625f, mHeight * 0.625f),
				new PointF(mWidth * 1.000f, mHeight * 0.625f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.375f),
				new PointF(mWidth * 0.375f, mHeight * 0.375f),
				new PointF(mWidth * 0.625f, mHeight * 0.625f),
				new PointF(mWidth * 0.625f, mHeight * 1.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.625f),
				new PointF(mWidth * 0.625f, mHeight * 0.625f),
				new PointF(mWidth * 0.375f, mHeight * 0.375f),
				new PointF(mWidth * 0.375f, mHeight * 0.000f) });
		tQuad = new Contour(pList);
		tQuad.uniform = false;

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 18: two columns split at x 0.5, the left cut at y 0.33333334 and the right at
		// 0.6666667, so the horizontal seams do not line up; with mHeight 300 they fall at 100 and
		// 200.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.33333334f),
				new PointF(mWidth * 0.500f, mHeight * 0.33333334f),
				new PointF(mWidth * 0.500f, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.33333334f),
				new PointF(mWidth * 0.000f, mHeight * 0.33333334f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.500f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.6666667f),
				new PointF(mWidth * 0.500f, mHeight * 0.6666667f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 0.6666667f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.6666667f) });
		tQuad = new Contour(pList);

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 19: two rows split at y 0.45833334. The lower row's vertical seam is at x
		// 0.5416667 and the upper row's at 0.41666666, so the two seams are offset by 0.125 of the
		// width.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.5416667f, mHeight * 1.000f),
				new PointF(mWidth * 0.5416667f, mHeight * 0.45833334f),
				new PointF(mWidth * 0.000f, mHeight * 0.45833334f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.5416667f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.45833334f),
				new PointF(mWidth * 0.5416667f, mHeight * 0.45833334f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.45833334f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.41666666f, mHeight * 0.000f),
				new PointF(mWidth * 0.41666666f, mHeight * 0.45833334f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 0.45833334f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.41666666f, mHeight * 0.000f),
				new PointF(mWidth * 0.41666666f, mHeight * 0.45833334f) });
		tQuad = new Contour(pList);

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 20: a full-width top band down to y 0.5833333, with three equal columns below it
		// whose seams are at x 0.33333334 and 0.6666667.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.5833333f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.5833333f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.5833333f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.5833333f),
				new PointF(mWidth * 0.33333334f, mHeight * 1.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.33333334f, mHeight * 1.000f),
				new PointF(mWidth * 0.6666667f, mHeight * 1.000f),
				new PointF(mWidth * 0.6666667f, mHeight * 0.5833333f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.5833333f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.6666667f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.5833333f),
				new PointF(mWidth * 0.6666667f, mHeight * 0.5833333f) });
		tQuad = new Contour(pList);

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 21 reverses that: three equal columns above y 0.41666666, listed first, and one
		// full-width band below.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.41666666f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.41666666f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.33333334f, mHeight * 0.41666666f),
				new PointF(mWidth * 0.6666667f, mHeight * 0.41666666f),
				new PointF(mWidth * 0.6666667f, mHeight * 0.000f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.6666667f, mHeight * 0.41666666f),
				new PointF(mWidth * 1.000f, mHeight * 0.41666666f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.6666667f, mHeight * 0.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.41666666f),
				new PointF(mWidth * 1.000f, mHeight * 0.41666666f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f) });
		tQuad = new Contour(pList);

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 22: a full-height left column to x 0.5833333; the right column is cut into three
		// rows at y 0.33333334 and 0.6666667.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.5833333f, mHeight * 1.000f),
				new PointF(mWidth * 0.5833333f, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 0.33333334f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.5833333f, mHeight * 0.000f),
				new PointF(mWidth * 0.5833333f, mHeight * 0.33333334f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 0.33333334f),
				new PointF(mWidth * 0.5833333f, mHeight * 0.33333334f),
				new PointF(mWidth * 0.5833333f, mHeight * 0.6666667f),
				new PointF(mWidth * 1.000f, mHeight * 0.6666667f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.5833333f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.6666667f),
				new PointF(mWidth * 0.5833333f, mHeight * 0.6666667f) });
		tQuad = new Contour(pList);

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 23 mirrors contour 22 left to right: a full-height right column from x
		// 0.41666666, again listed first, and three rows on the left.
		pList.add(new PointF[] { new PointF(mWidth * 0.41666666f, mHeight * 0.000f),
				new PointF(mWidth * 0.41666666f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.41666666f, mHeight * 1.000f),
				new PointF(mWidth * 0.41666666f, mHeight * 0.6666667f),
				new PointF(mWidth * 0.000f, mHeight * 0.6666667f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.41666666f, mHeight * 0.6666667f),
				new PointF(mWidth * 0.41666666f, mHeight * 0.33333334f),
				new PointF(mWidth * 0.000f, mHeight * 0.33333334f),
				new PointF(mWidth * 0.000f, mHeight * 0.6666667f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.41666666f, mHeight * 0.33333334f),
				new PointF(mWidth * 0.41666666f, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.33333334f) });
		tQuad = new Contour(pList);

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 24: a cross whose centre is moved to (0.6666667, 0.33333334), giving four
		// rectangles of unequal size; at 300 by 300 the top-left piece is 200 wide and 100 tall.
		pList.add(new PointF[] { new PointF(mWidth * 0.6666667f, mHeight * 0.33333334f),
				new PointF(mWidth * 0.6666667f, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.33333334f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.6666667f, mHeight * 1.000f),
				new PointF(mWidth * 0.6666667f, mHeight * 0.33333334f),
				new PointF(mWidth * 0.000f, mHeight * 0.33333334f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.6666667f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.33333334f),
				new PointF(mWidth * 0.6666667f, mHeight * 0.33333334f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.6666667f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.33333334f),
				new PointF(mWidth * 0.6666667f, mHeight * 0.33333334f) });
		tQuad = new Contour(pList);

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 25 moves the cross centre to (0.33333334, 0.6666667), the reflection of the
		// previous centre through (0.5, 0.5).
		pList.add(new PointF[] { new PointF(mWidth * 0.33333334f, mHeight * 0.6666667f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.6666667f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.33333334f, mHeight * 1.000f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.6666667f),
				new PointF(mWidth * 0.000f, mHeight * 0.6666667f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.33333334f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.6666667f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.6666667f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.33333334f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.6666667f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.6666667f) });
		tQuad = new Contour(pList);

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 26: a full-width top band to y 0.33333334; below it, a left block to x 0.6666667
		// and a right column cut at y 0.6666667.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.33333334f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.33333334f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.6666667f, mHeight * 1.000f),
				new PointF(mWidth * 0.6666667f, mHeight * 0.33333334f),
				new PointF(mWidth * 0.000f, mHeight * 0.33333334f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.6666667f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.6666667f),
				new PointF(mWidth * 0.6666667f, mHeight * 0.6666667f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.6666667f, mHeight * 0.6666667f),
				new PointF(mWidth * 0.6666667f, mHeight * 0.33333334f),
				new PointF(mWidth * 1.000f, mHeight * 0.33333334f),
				new PointF(mWidth * 1.000f, mHeight * 0.6666667f) });
		tQuad = new Contour(pList);

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 27 is contour 26 turned half a turn: a full-width bottom band from y 0.6666667,
		// a large block right of x 0.33333334, and the remaining left column cut at y 0.33333334.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.6666667f),
				new PointF(mWidth * 1.000f, mHeight * 0.6666667f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 0.6666667f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.000f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.6666667f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.6666667f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.6666667f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.33333334f),
				new PointF(mWidth * 0.000f, mHeight * 0.33333334f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.000f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.33333334f),
				new PointF(mWidth * 0.000f, mHeight * 0.33333334f) });
		tQuad = new Contour(pList);

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 28: quarter-height bands at top and bottom and a middle band split at x 0.5; the
		// bottom band is listed first.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.750f),
				new PointF(mWidth * 1.000f, mHeight * 0.750f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.250f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.250f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.750f),
				new PointF(mWidth * 0.000f, mHeight * 0.250f),
				new PointF(mWidth * 0.500f, mHeight * 0.250f),
				new PointF(mWidth * 0.500f, mHeight * 0.750f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.500f, mHeight * 0.750f),
				new PointF(mWidth * 0.500f, mHeight * 0.250f),
				new PointF(mWidth * 1.000f, mHeight * 0.250f),
				new PointF(mWidth * 1.000f, mHeight * 0.750f) });
		tQuad = new Contour(pList);

		contours.add(tQuad);

		// triangles meeting in the centre
		pList = new ArrayList<PointF[]>();
		// Contour 29 cuts along both diagonals into four triangles sharing the centre as a vertex.
		// These arrays hold three points, so code reading polygons must go by each array's length
		// rather than assume four vertices; the same holds for the five- and six-point pieces.
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f) });
		tQuad = new Contour(pList);
		tQuad.uniform = false;

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 30: four bands parallel to the diagonal from (0, 0) to (1, 1). The two middle
		// quadrilaterals share that diagonal, and the outer pieces are corner triangles cut off by
		// lines through the midpoints of the sides.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.500f),
				new PointF(mWidth * 0.500f, mHeight * 1.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.500f),
				new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 1.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.500f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.500f) });
		tQuad = new Contour(pList);
		tQuad.uniform = false;

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 31: two pentagons and two quadrilaterals around the segment from (0.6666667,
		// 0.33333334) to (0.33333334, 0.6666667). It is point-symmetric: mapping (x, y) to (1 - x,
		// 1 - y) takes polygon 0 to polygon 2 and polygon 1 to polygon 3, for example (0.41666666,
		// 0) to (0.5833333, 1).
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.41666666f, mHeight * 0.000f),
				new PointF(mWidth * 0.6666667f, mHeight * 0.33333334f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.6666667f),
				new PointF(mWidth * 0.000f, mHeight * 0.6666667f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.41666666f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.33333334f),
				new PointF(mWidth * 0.6666667f, mHeight * 0.33333334f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.6666667f, mHeight * 0.33333334f),
				new PointF(mWidth * 1.000f, mHeight * 0.33333334f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.5833333f, mHeight * 1.000f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.6666667f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.6666667f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.6666667f),
				new PointF(mWidth * 0.5833333f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 1.000f) });
		tQuad = new Contour(pList);
		tQuad.uniform = false;

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 32: the diagonal from (0, 0) to (1, 1) separates polygons 0 and 1 from 2 and 3,
		// with a triangle cut from each side. The triangles reflect through the centre: (0, 0),
		// (0.6666667, 0), (0.33333334, 0.33333334) maps to (1, 1), (0.33333334, 1), (0.6666667,
		// 0.6666667).
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.6666667f, mHeight * 0.000f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.33333334f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.6666667f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.33333334f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.33333334f, mHeight * 1.000f),
				new PointF(mWidth * 0.6666667f, mHeight * 0.6666667f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.6666667f, mHeight * 0.6666667f),
				new PointF(mWidth * 0.33333334f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 1.000f) });
		tQuad = new Contour(pList);
		tQuad.uniform = false;

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 33: a horizontal seam at y 0.5 crossed by one straight slanted seam from
		// (0.41666666, 0) to (0.5833333, 1). The centre is that seam's midpoint, since (0.41666666
		// + 0.5833333) / 2 = 0.5, so all four pieces share (0.5, 0.5) as a vertex.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.41666666f, mHeight * 0.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 0.000f, mHeight * 0.500f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 0.5833333f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 0.500f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.41666666f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.500f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.5833333f, mHeight * 1.000f) });
		tQuad = new Contour(pList);

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 34: four quadrilaterals meeting at the centre, with seams going out to
		// (0.41666666, 0), (1, 0.33333334), (0.5833333, 1) and (0, 0.5833333), so no two seams are
		// in line.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.41666666f, mHeight * 0.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 0.000f, mHeight * 0.5833333f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.41666666f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.33333334f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f) });
		pList.add(new PointF[] { new PointF(mWidth * 1.000f, mHeight * 0.33333334f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.5833333f, mHeight * 1.000f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.5833333f),
				new PointF(mWidth * 0.500f, mHeight * 0.500f),
				new PointF(mWidth * 0.5833333f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 1.000f) });
		tQuad = new Contour(pList);

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 35: four tilted horizontal bands whose seams meet the left edge at y 0.16666667,
		// 0.5 and 0.6666667 and the right edge at 0.25, 0.41666666 and 0.8333333. With mHeight 120
		// the second band spans 20 to 60 on the left but only 30 to 50 on the right.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.250f),
				new PointF(mWidth * 0.000f, mHeight * 0.16666667f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.16666667f),
				new PointF(mWidth * 1.000f, mHeight * 0.250f),
				new PointF(mWidth * 1.000f, mHeight * 0.41666666f),
				new PointF(mWidth * 0.000f, mHeight * 0.500f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 0.41666666f),
				new PointF(mWidth * 1.000f, mHeight * 0.8333333f),
				new PointF(mWidth * 0.000f, mHeight * 0.6666667f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.6666667f),
				new PointF(mWidth * 1.000f, mHeight * 0.8333333f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 1.000f) });
		tQuad = new Contour(pList);

		contours.add(tQuad);

		pList = new ArrayList<PointF[]>();
		// Contour 36: top and bottom halves, each split by a slanted seam, from (0.6666667, 0) to
		// (0.33333334, 0.5) and from (0.6666667, 0.5) to (0.33333334, 1). The seams are parallel
		// and meet the middle line at different x.
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.000f),
				new PointF(mWidth * 0.6666667f, mHeight * 0.000f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.500f),
				new PointF(mWidth * 0.000f, mHeight * 0.500f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.6666667f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.000f),
				new PointF(mWidth * 1.000f, mHeight * 0.500f),
				new PointF(mWidth * 0.33333334f, mHeight * 0.500f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.6666667f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 0.500f),
				new PointF(mWidth * 1.000f, mHeight * 1.000f),
				new PointF(mWidth * 0.33333334f, mHeight * 1.000f) });
		pList.add(new PointF[] { new PointF(mWidth * 0.000f, mHeight * 0.500f),
				new PointF(mWidth * 0.6666667f, mHeight * 0.500f),
				new PointF(mWidth * 0.33333334f, mHeight * 1.000f),
				new PointF(mWidth * 0.000f, mHeight * 1.000f) });
		tQuad = new Contour(pList);

		// Last append: this contour has index 36, so contours ends with 37 entries.
		contours.add(tQuad);
	}
}
