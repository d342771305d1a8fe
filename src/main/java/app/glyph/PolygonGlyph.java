/*
 * Defines a glyph whose contours are all built once, in the constructor, from polygons placed
 * inside a width-by-height box. Each coordinate is a fixed fraction of the width or the height,
 * held in a local float and reused wherever corners must meet. Each block fills a list of five
 * PointF arrays and wraps it in a Contour. It may then set closed or reversed, add IndexedValue
 * entries and call bindIndices, and it always finishes by appending the Contour to the inherited
 * contours list. The thirty-seven contours are appended in block order, so a contour's position in
 * contours is fixed by where its block sits.
 */
package app.glyph;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds no fields or methods of its own; everything the constructor produces is stored in the
 * inherited contours list.
 */
public class PolygonGlyph extends Glyph {

	// Builds every contour from polygons whose corners are fractions of the given width and height.
	public PolygonGlyph(int width, int height) {
		super();

		// Assigned right after super(), so any list the base constructor may have set up is
		// replaced and the glyph ends up with only the contours added below, in this order.
		contours = new ArrayList<>();

		// Converting once to float keeps every later product in float arithmetic; int sizes above
		// 16777216 may not convert exactly.
		float w = width;
		float h = height;

		// Width and height scale independently, so a non-square box stretches every shape; with
		// width 240 and height 120, x1 is about 70, x5 about 170, y1 about 35 and y5 about 85.
		float x0 = 0.0f*w;
		float x1 = 0.29166666f*w;
		float x5 = 0.7083333f*w;
		float x6 = 0.8f*w;
		float x8 = 1.0f*w;
		float y0 = 0.0f*h;
		float y1 = 0.29166666f*h;
		float y3 = 0.5f*h;
		float y5 = 0.7083333f*h;
		float y8 = 1.0f*h;

		// The first four rectangles run around the edges and the fifth is the central square from
		// x1 to x5 and y1 to y5, so the five pieces fill the box without overlap; with width 240
		// the top piece spans x from about 70 to 240.
		List<PointF[]> path0 = new ArrayList<PointF[]>();
		path0.add( new PointF[]{ new PointF(x0, y8), new PointF(x0, y5), new PointF(x5, y5), new PointF(x5, y8) } );
		path0.add( new PointF[]{ new PointF(x0, y0), new PointF(x1, y0), new PointF(x1, y5), new PointF(x0, y5) } );
		path0.add( new PointF[]{ new PointF(x8, y0), new PointF(x8, y1), new PointF(x1, y1), new PointF(x1, y0) } );
		path0.add( new PointF[]{ new PointF(x5, y8), new PointF(x8, y8), new PointF(x8, y1), new PointF(x5, y1) } );
		path0.add( new PointF[]{ new PointF(x1, y5), new PointF(x1, y1), new PointF(x5, y1), new PointF(x5, y5) } );

		Contour contour0 = new Contour( path0 );
		contours.add( contour0 );


		// x7 and x9 are two separate, nearly equal values, and so are y6 and y9; each polygon
		// below names the one it uses, so editing one changes only the corners built from it.
		float x2 = 0.2f*w;
		float x3 = 0.38889167f*w;
		float x4 = 0.5f*w;
		float x7 = 0.61111087f*w;
		float x9 = 0.61110836f*w;

		float y2 = 0.2f*h;
		float y4 = 0.38889167f*h;
		float y6 = 0.6110833f*h;
		float y7 = 0.8f*h;
		float y9 = 0.61110836f*h;

		List<PointF[]> circle = new ArrayList<PointF[]>();
		// Each of the first four pieces is one quarter of the box, split at x4 and y3, with its
		// inner corner cut along the edge of the inner polygon added last.
		circle.add( new PointF[]{ new PointF(x4, y0), new PointF(x4, y2), new PointF(x3, y4), new PointF(x2, y3), new PointF(x0, y3), new PointF(x0, y0) } );
		circle.add( new PointF[]{ new PointF(x4, y0), new PointF(x8, y0), new PointF(x8, y3), new PointF(x6, y3), new PointF(x7, y4), new PointF(x4, y2) } );
		circle.add( new PointF[]{ new PointF(x0, y8), new PointF(x0, y3), new PointF(x2, y3), new PointF(x3, y6), new PointF(x4, y7), new PointF(x4, y8) } );
		circle.add( new PointF[]{ new PointF(x4, y8), new PointF(x4, y7), new PointF(x9, y9), new PointF(x6, y3), new PointF(x8, y3), new PointF(x8, y8) } );
		// Every vertex of this eight-point inner polygon is built from the same variables as a
		// corner of one of the four outer pieces, so the shared corners hold exactly equal
		// coordinates.
		circle.add( new PointF[]{ new PointF(x4, y7), new PointF(x3, y6), new PointF(x2, y3), new PointF(x3, y4), new PointF(x4, y2), new PointF(x7, y4), new PointF(x6, y3), new PointF(x9, y9) } );
		Contour circleContour = new Contour( circle );

		// Both flags are written directly after construction; this contour is one of only three
		// that set reversed.
		circleContour.closed = false;
		circleContour.reversed = true;

		contours.add( circleContour );


		List<PointF[]> topf = new ArrayList<PointF[]>();

		// The first four squares are the quarters of the box, meeting at its centre (x4, y3).
		topf.add( new PointF[]{ new PointF(x0, y3), new PointF(x4, y3), new PointF(x4, y0), new PointF(x0, y0) } );
		topf.add( new PointF[]{ new PointF(x0, y8), new PointF(x4, y8), new PointF(x4, y3), new PointF(x0, y3) } );
		topf.add( new PointF[]{ new PointF(x4, y3), new PointF(x8, y3), new PointF(x8, y0), new PointF(x4, y0) } );
		topf.add( new PointF[]{ new PointF(x4, y8), new PointF(x4, y3), new PointF(x8, y3), new PointF(x8, y8) } );
		// The fifth square, from 0.2 to 0.8 of each side, lies over all four quarters instead of
		// filling a gap; with width 100 it spans x 20 to 80 and covers part of every quarter.
		topf.add( new PointF[]{ new PointF(x2, y2), new PointF(x2, y7), new PointF(x6, y7), new PointF(x6, y2) } );

		Contour topfContour = new Contour( topf );

		topfContour.closed = false;

		// Added before bindIndices is called, the same order every contour below keeps when it
		// uses both.
		topfContour.indexedValues.add( new IndexedValue(4, 0) );

		// 4 equals the index of the fifth and last polygon in the five-element list.
		topfContour.bindIndices( 4 );

		contours.add( topfContour );


		// x10 and x11 lie on either side of the middle, so neighbouring rectangles below overlap
		// in a narrow band; with width 1000 the band runs from x 464.8 to 535.2, which is 70.4
		// wide.
		float x10 = 0.5352f*w;
		float x11 = 0.4648f*w;
		float x12 = 0.181f*w;
		float x13 = 0.819f*w;

		float y10 = 0.5352f*h;
		float y11 = 0.4648f*h;
		float y12 = 0.181f*h;
		float y13 = 0.819f*h;

		List<PointF[]> topf1 = new ArrayList<PointF[]>();
		// The four rectangles each reach past the centre into the overlap band instead of meeting
		// on one line, so every pair of neighbours shares a strip.
		topf1.add( new PointF[]{ new PointF(x0, y10), new PointF(x10, y10), new PointF(x10, y0), new PointF(x0, y0) } );
		topf1.add( new PointF[]{ new PointF(x0, y8), new PointF(x10, y8), new PointF(x10, y11), new PointF(x0, y11) } );
		topf1.add( new PointF[]{ new PointF(x11, y10), new PointF(x8, y10), new PointF(x8, y0), new PointF(x11, y0) } );
		topf1.add( new PointF[]{ new PointF(x11, y8), new PointF(x11, y11), new PointF(x8, y11), new PointF(x8, y8) } );
		// The inner square runs from 0.181 to 0.819 of each side and lies over all four
		// rectangles.
		topf1.add( new PointF[]{ new PointF(x12, y12), new PointF(x12, y13), new PointF(x13, y13), new PointF(x13, y12) } );

		Contour topfContour1 = new Contour( topf1 );

		topfContour1.closed = false;
		
		// One entry is added for each first argument from 0 to 4, matching the positions of the
		// five polygons in topf1; the second arguments are kept as given.
		topfContour1.indexedValues.add( new IndexedValue(0, 97) );
		topfContour1.indexedValues.add( new IndexedValue(1, 94) );
		topfContour1.indexedValues.add( new IndexedValue(2, 96) );
		topfContour1.indexedValues.add( new IndexedValue(3, 95) );
		topfContour1.indexedValues.add( new IndexedValue(4, 98) );
		
		topfContour1.bindIndices( 4 );

		contours.add( topfContour1 );


		// These quarter points are reused by many later blocks, so they must stay declared above
		// the first block that uses them.
		float x14 = 0.25f*w;
		float x15 = 0.75f*w;

		float y14 = 0.25f*h;
		float y15 = 0.75f*h;

		List<PointF[]> topf2 = new ArrayList<PointF[]>();

		// All five polygons are diamonds with half-diagonals of a quarter side: the first is
		// centred on the middle of the box, and each of the others is centred on the middle of one
		// quarter. With a 100 by 100 box the first has corners (50, 25), (25, 50), (50, 75) and
		// (75, 50). Each corner diamond shares one full edge with the middle diamond, and the
		// corners of the box are left uncovered.
		topf2.add( new PointF[]{ new PointF(x4, y14), new PointF(x14, y3), new PointF(x4, y15), new PointF(x15, y3) } );
		topf2.add( new PointF[]{ new PointF(x14, y0), new PointF(x0, y14), new PointF(x14, y3), new PointF(x4, y14) } );
		topf2.add( new PointF[]{ new PointF(x15, y0), new PointF(x4, y14), new PointF(x15, y3), new PointF(x8, y14) } );
		topf2.add( new PointF[]{ new PointF(x14, y3), new PointF(x0, y15), new PointF(x14, y8), new PointF(x4, y15) } );
		topf2.add( new PointF[]{ new PointF(x15, y3), new PointF(x4, y15), new PointF(x15, y8), new PointF(x8, y15) } );

		Contour topfContour2 = new Contour( topf2 );

		topfContour2.closed = false;

		contours.add( topfContour2 );


		List<PointF[]> topf3 = new ArrayList<PointF[]>();

		topf3.add( new PointF[]{ new PointF(x0, y3), new PointF(x4, y3), new PointF(x4, y0), new PointF(x0, y0) } );
		topf3.add( new PointF[]{ new PointF(x0, y8), new PointF(x4, y8), new PointF(x4, y3), new PointF(x0, y3) } );
		topf3.add( new PointF[]{ new PointF(x4, y3), new PointF(x8, y3), new PointF(x8, y0), new PointF(x4, y0) } );
		topf3.add( new PointF[]{ new PointF(x4, y8), new PointF(x4, y3), new PointF(x8, y3), new PointF(x8, y8) } );
		// The diamond's corners are written inline as 0.252 and 0.748 instead of reusing x14, y14,
		// x15 and y15, so they sit slightly inside the quarter points; with width 1000 they fall
		// at 252 and 748 rather than 250 and 750.
		topf3.add( new PointF[]{ new PointF(x4, h*0.252f), new PointF(0.252f*w, y3), new PointF(x4, h*0.748f), new PointF(0.748f*w, y3) } );

		Contour topfContour3 = new Contour( topf3 );

		topfContour3.closed = false;

		// The first arguments run from 0 to 3, so the fifth polygon gets no entry here.
		topfContour3.indexedValues.add( new IndexedValue(0, 78) );
		topfContour3.indexedValues.add( new IndexedValue(1, 79) );
		topfContour3.indexedValues.add( new IndexedValue(2, 80) );
		topfContour3.indexedValues.add( new IndexedValue(3, 81) );

		topfContour3.bindIndices( 4 );

		contours.add( topfContour3 );


		List<PointF[]> topf4 = new ArrayList<PointF[]>();

		topf4.add( new PointF[]{ new PointF(x0, y3), new PointF(x4, y3), new PointF(x4, y0), new PointF(x0, y0) } );
		topf4.add( new PointF[]{ new PointF(x0, y8), new PointF(x4, y8), new PointF(x4, y3), new PointF(x0, y3) } );
		topf4.add( new PointF[]{ new PointF(x4, y3), new PointF(x8, y3), new PointF(x8, y0), new PointF(x4, y0) } );
		topf4.add( new PointF[]{ new PointF(x4, y8), new PointF(x4, y3), new PointF(x8, y3), new PointF(x8, y8) } );
		// The same four quarters as before, with a smaller inner square spanning 0.25 to 0.75 of
		// each side.
		topf4.add( new PointF[]{ new PointF(x14, y14), new PointF(x14, y15), new PointF(x15, y15), new PointF(x15, y14) } );

		Contour topfContour4 = new Contour( topf4 );

		topfContour4.closed = false;

		// topf4 and topf6 use identical polygons; they differ only in this single entry, since
		// topf6 adds none.
		topfContour4.indexedValues.add( new IndexedValue(4, 1) );

		topfContour4.bindIndices( 4 );

		contours.add( topfContour4 );


		List<PointF[]> topf5 = new ArrayList<PointF[]>();

		topf5.add( new PointF[]{ new PointF(x0, y3), new PointF(x4, y3), new PointF(x4, y0), new PointF(x0, y0) } );
		topf5.add( new PointF[]{ new PointF(x0, y8), new PointF(x4, y8), new PointF(x4, y3), new PointF(x0, y3) } );
		topf5.add( new PointF[]{ new PointF(x4, y3), new PointF(x8, y3), new PointF(x8, y0), new PointF(x4, y0) } );
		topf5.add( new PointF[]{ new PointF(x4, y8), new PointF(x4, y3), new PointF(x8, y3), new PointF(x8, y8) } );
		// Geometry identical to the topf block; only the indexed values below set the two apart.
		topf5.add( new PointF[]{ new PointF(x2, y2), new PointF(x2, y7), new PointF(x6, y7), new PointF(x6, y2) } );

		Contour topfContour5 = new Contour( topf5 );

		topfContour5.closed = false;

		// Unlike topf, which adds an entry only for position 4, this block adds one for every
		// position from 0 to 4, all with second argument 0.
		topfContour5.indexedValues.add( new IndexedValue(0, 0) );
		topfContour5.indexedValues.add( new IndexedValue(1, 0) );
		topfContour5.indexedValues.add( new IndexedValue(2, 0) );
		topfContour5.indexedValues.add( new IndexedValue(3, 0) );
		topfContour5.indexedValues.add( new IndexedValue(4, 0) );

		topfContour5.bindIndices( 4 );

		contours.add( topfContour5 );


		List<PointF[]> topf6 = new ArrayList<PointF[]>();
		topf6.add( new PointF[]{ new PointF(x0, y3), new PointF(x4, y3), new PointF(x4, y0), new PointF(x0, y0) } );
		topf6.add( new PointF[]{ new PointF(x0, y8), new PointF(x4, y8), new PointF(x4, y3), new PointF(x0, y3) } );
		topf6.add( new PointF[]{ new PointF(x4, y3), new PointF(x8, y3), new PointF(x8, y0), new PointF(x4, y0) } );
		topf6.add( new PointF[]{ new PointF(x4, y8), new PointF(x4, y3), new PointF(x8, y3), new PointF(x8, y8) } );
		topf6.add( new PointF[]{ new PointF(x14, y14), new PointF(x14, y15), new PointF(x15, y15), new PointF(x15, y14) } );

		Contour topfContour6 = new Contour( topf6 );
		
		topfContour6.closed = false;

		// Called with no IndexedValue added beforehand, the only block that calls bindIndices that
		// way.
		topfContour6.bindIndices( 4 );

		contours.add( topfContour6 );


		// Thirds of each side; every later block uses them.
		float x16 = 0.6666667f*w;
		float x17 = 0.33333334f*w;

		float y16 = 0.33333334f*h;
		float y17 = 0.6666667f*h;

		List<PointF[]> topf7 = new ArrayList<PointF[]>();
		// Four trapezoids run from each edge of the box in to the middle-third square, which comes
		// last, and the five pieces fill the box; with width 300 the top trapezoid narrows from x
		// 0 to 300 down to x 100 to 200.
		topf7.add( new PointF[]{ new PointF(x0, y0), new PointF(x8, y0), new PointF(x16, y16), new PointF(x17, y16) } );
		topf7.add( new PointF[]{ new PointF(x8, y0), new PointF(x8, y8), new PointF(x16, y17), new PointF(x16, y16) } );
		topf7.add( new PointF[]{ new PointF(x16, y17), new PointF(x8, y8), new PointF(x0, y8), new PointF(x17, y17) } );
		topf7.add( new PointF[]{ new PointF(x0, y0), new PointF(x17, y16), new PointF(x17, y17), new PointF(x0, y8) } );
		topf7.add( new PointF[]{ new PointF(x17, y16), new PointF(x16, y16), new PointF(x16, y17), new PointF(x17, y17) } );

		Contour topfContour7  = new Contour( topf7 );
		
		topfContour7.closed = false;

		contours.add( topfContour7 );


		List<PointF[]> topf8 = new ArrayList<PointF[]>();
		// Two L-shaped hexagons, each wrapping the centre square on two sides, plus the top-right
		// and bottom-left corner squares and the centre square, together fill the box.
		topf8.add( new PointF[]{ new PointF(x0, y0), new PointF(x16, y0), new PointF(x16, y16), new PointF(x17, y16), new PointF(x17, y17), new PointF(x0, y17) } );
		topf8.add( new PointF[]{ new PointF(x16, y16), new PointF(x8, y16), new PointF(x8, y8), new PointF(x17, y8), new PointF(x17, y17), new PointF(x16, y17) } );
		topf8.add( new PointF[]{ new PointF(x16, y0), new PointF(x8, y0), new PointF(x8, y16), new PointF(x16, y16) } );
		topf8.add( new PointF[]{ new PointF(x17, y16), new PointF(x16, y16), new PointF(x16, y17), new PointF(x17, y17) } );
		topf8.add( new PointF[]{ new PointF(x0, y17), new PointF(x17, y17), new PointF(x17, y8), new PointF(x0, y8) } );

		Contour topfContour8 = new Contour( topf8 );
		
		// Only reversed is set here, so closed keeps whatever value Contour gives it.
		topfContour8.reversed = true;

		contours.add( topfContour8 );


		List<PointF[]> topf9 = new ArrayList<PointF[]>();
		// The same layout as topf8 on the other diagonal: the L shapes wrap the centre towards the
		// bottom-left and the top-right, leaving the top-left and bottom-right corner squares.
		topf9.add( new PointF[]{ new PointF(x0, y16), new PointF(x17, y16), new PointF(x17, y17), new PointF(x16, y17), new PointF(x16, y8), new PointF(x0, y8) } );
		topf9.add( new PointF[]{ new PointF(x17, y16), new PointF(x17, y0), new PointF(x8, y0), new PointF(x8, y17), new PointF(x16, y17), new PointF(x16, y16) } );
		topf9.add( new PointF[]{ new PointF(x0, y16), new PointF(x0, y0), new PointF(x17, y0), new PointF(x17, y16) } );
		topf9.add( new PointF[]{ new PointF(x17, y16), new PointF(x16, y16), new PointF(x16, y17), new PointF(x17, y17) } );
		topf9.add( new PointF[]{ new PointF(x16, y17), new PointF(x8, y17), new PointF(x8, y8), new PointF(x16, y8) } );

		Contour topfContour9 = new Contour( topf9 );
		
		topfContour9.reversed = true;

		contours.add( topfContour9 );


		List<PointF[]> topf10 = new ArrayList<PointF[]>();
		// The only contour with three-point polygons: each triangle cuts off one corner of the
		// box, from a side midpoint to the next side midpoint, and the four-point diamond through
		// the four side midpoints fills the rest.
		topf10.add( new PointF[]{ new PointF(x4, y0), new PointF(x8, y0), new PointF(x8, y3) } );
		topf10.add( new PointF[]{ new PointF(x8, y3), new PointF(x8, y8), new PointF(x4, y8) } );
		topf10.add( new PointF[]{ new PointF(x4, y8), new PointF(x0, y8), new PointF(x0, y3) } );
		topf10.add( new PointF[]{ new PointF(x0, y3), new PointF(x0, y0), new PointF(x4, y0) } );
		topf10.add( new PointF[]{ new PointF(x0, y3), new PointF(x4, y0), new PointF(x8, y3), new PointF(x4, y8) } );

		Contour topfContour10 = new Contour( topf10 );
		
		topfContour10.closed = false;

		contours.add( topfContour10 );


		List<PointF[]> topf11 = new ArrayList<PointF[]>();
		// Each five-point piece is one quarter of the box minus a corner of the half-size diamond
		// added last, whose points sit a quarter side from the centre.
		topf11.add( new PointF[]{ new PointF(x0, y0), new PointF(x4, y0), new PointF(x4, y14), new PointF(x14, y3), new PointF(x0, y3) } );
		topf11.add( new PointF[]{ new PointF(x4, y0), new PointF(x8, y0), new PointF(x8, y3), new PointF(x15, y3), new PointF(x4, y14) } );
		topf11.add( new PointF[]{ new PointF(x8, y3), new PointF(x8, y8), new PointF(x4, y8), new PointF(x4, y15), new PointF(x15, y3) } );
		topf11.add( new PointF[]{ new PointF(x0, y3), new PointF(x14, y3), new PointF(x4, y15), new PointF(x4, y8), new PointF(x0, y8) } );
		topf11.add( new PointF[]{ new PointF(x4, y14), new PointF(x15, y3), new PointF(x4, y15), new PointF(x14, y3) } );

		Contour topfContour11 = new Contour( topf11 );		
		
		topfContour11.closed = false;

		contours.add( topfContour11 );


		List<PointF[]> topf12 = new ArrayList<PointF[]>();
		// Four trapezoids turn around the middle-third square like a pinwheel, each cut along a
		// diagonal from a box corner to a corner of the square, and the five pieces fill the box.
		topf12.add( new PointF[]{ new PointF(x0, y16), new PointF(x0, y0), new PointF(x8, y0), new PointF(x16, y16) } );
		topf12.add( new PointF[]{ new PointF(x16, y16), new PointF(x8, y0), new PointF(x8, y8), new PointF(x16, y8) } );
		topf12.add( new PointF[]{ new PointF(x0, y16), new PointF(x17, y16), new PointF(x17, y17), new PointF(x0, y8) } );
		topf12.add( new PointF[]{ new PointF(x17, y17), new PointF(x16, y17), new PointF(x16, y8), new PointF(x0, y8) } );
		topf12.add( new PointF[]{ new PointF(x17, y17), new PointF(x17, y16), new PointF(x16, y16), new PointF(x16, y17) } );

		Contour topfContour12 = new Contour( topf12 );
		
		topfContour12.closed = false;

		contours.add( topfContour12 );


		List<PointF[]> topf13 = new ArrayList<PointF[]>();
		// A pinwheel around the half-size diamond: each outer piece runs from the box edge to one
		// of the diamond's sides. For example, the edge from (0.75w, 0) to (0.25w, 0.5h) passes
		// through the diamond corner (0.5w, 0.25h).
		topf13.add( new PointF[]{ new PointF(x0, y0), new PointF(x15, y0), new PointF(x14, y3), new PointF(x0, y14) } );
		topf13.add( new PointF[]{ new PointF(x15, y0), new PointF(x8, y0), new PointF(x8, y15), new PointF(x4, y14) } );
		topf13.add( new PointF[]{ new PointF(x8, y15), new PointF(x8, y8), new PointF(x14, y8), new PointF(x15, y3) } );
		topf13.add( new PointF[]{ new PointF(x0, y14), new PointF(x4, y15), new PointF(x14, y8), new PointF(x0, y8) } );
		topf13.add( new PointF[]{ new PointF(x4, y14), new PointF(x15, y3), new PointF(x4, y15), new PointF(x14, y3) } );

		Contour topfContour13 = new Contour( topf13 );

		topfContour13.closed = false;

		contours.add( topfContour13 );


		List<PointF[]> topf14 = new ArrayList<PointF[]>();
		// The diamond added last is as tall as the box and half as wide, touching the top and
		// bottom edges at x4, and the four pieces around it fill the remaining corners.
		topf14.add( new PointF[]{ new PointF(x0, y0), new PointF(x4, y0), new PointF(x14, y3), new PointF(x0, y3) } );
		topf14.add( new PointF[]{ new PointF(x0, y3), new PointF(x14, y3), new PointF(x4, y8), new PointF(x0, y8) } );
		topf14.add( new PointF[]{ new PointF(x4, y0), new PointF(x8, y0), new PointF(x8, y3), new PointF(x15, y3) } );
		topf14.add( new PointF[]{ new PointF(x15, y3), new PointF(x8, y3), new PointF(x8, y8), new PointF(x4, y8) } );
		topf14.add( new PointF[]{ new PointF(x4, y0), new PointF(x15, y3), new PointF(x4, y8), new PointF(x14, y3) } );

		Contour topfContour14 = new Contour( topf14 );
		
		topfContour14.closed = false;

		contours.add( topfContour14 );


		List<PointF[]> topf15 = new ArrayList<PointF[]>();
		// From here on no block sets closed, reversed or indexed values, so those keep whatever
		// values Contour gives them. In this block the left half is split at mid-height, and the
		// right half is cut into bands at one third and two thirds.
		topf15.add( new PointF[]{ new PointF(x0, y8), new PointF(x4, y8), new PointF(x4, y3), new PointF(x0, y3) } );
		topf15.add( new PointF[]{ new PointF(x0, y0), new PointF(x0, y3), new PointF(x4, y3), new PointF(x4, y0) } );
		topf15.add( new PointF[]{ new PointF(x4, y8), new PointF(x8, y8), new PointF(x8, y17), new PointF(x4, y17) } );
		topf15.add( new PointF[]{ new PointF(x8, y0), new PointF(x4, y0), new PointF(x4, y16), new PointF(x8, y16) } );
		topf15.add( new PointF[]{ new PointF(x8, y17), new PointF(x8, y16), new PointF(x4, y16), new PointF(x4, y17) } );

		Contour topfContour15 = new Contour( topf15 );

		contours.add( topfContour15 );


		List<PointF[]> topf16 = new ArrayList<PointF[]>();
		// The bottom half is split at the middle; the top half is split into three equal columns.
		topf16.add( new PointF[]{ new PointF(x0, y8), new PointF(x0, y3), new PointF(x4, y3), new PointF(x4, y8) } );
		topf16.add( new PointF[]{ new PointF(x8, y8), new PointF(x8, y3), new PointF(x4, y3), new PointF(x4, y8) } );
		topf16.add( new PointF[]{ new PointF(x0, y0), new PointF(x0, y3), new PointF(x17, y3), new PointF(x17, y0) } );
		topf16.add( new PointF[]{ new PointF(x16, y0), new PointF(x17, y0), new PointF(x17, y3), new PointF(x16, y3) } );
		topf16.add( new PointF[]{ new PointF(x8, y0), new PointF(x16, y0), new PointF(x16, y3), new PointF(x8, y3) } );

		Contour topfContour16 = new Contour( topf16 );

		contours.add( topfContour16 );


		List<PointF[]> topf17 = new ArrayList<PointF[]>();
		// Three bands of a third each: the top band is split at x16, the middle band is whole and
		// the bottom band is split at x17.
		topf17.add( new PointF[]{ new PointF(x0, y8), new PointF(x0, y17), new PointF(x17, y17), new PointF(x17, y8) } );
		topf17.add( new PointF[]{ new PointF(x8, y8), new PointF(x8, y17), new PointF(x17, y17), new PointF(x17, y8) } );
		topf17.add( new PointF[]{ new PointF(x0, y16), new PointF(x8, y16), new PointF(x8, y17), new PointF(x0, y17) } );
		topf17.add( new PointF[]{ new PointF(x0, y16), new PointF(x0, y0), new PointF(x16, y0), new PointF(x16, y16) } );
		topf17.add( new PointF[]{ new PointF(x16, y0), new PointF(x8, y0), new PointF(x8, y16), new PointF(x16, y16) } );

		Contour topfContour17 = new Contour( topf17 );

		contours.add( topfContour17 );


		List<PointF[]> topf18 = new ArrayList<PointF[]>();
		// The mirror image of topf17: the top band is split at x17 and the bottom band at x16.
		topf18.add( new PointF[]{ new PointF(x0, y8), new PointF(x0, y17), new PointF(x16, y17), new PointF(x16, y8) } );
		topf18.add( new PointF[]{ new PointF(x8, y8), new PointF(x8, y17), new PointF(x16, y17), new PointF(x16, y8) } );
		topf18.add( new PointF[]{ new PointF(x0, y16), new PointF(x8, y16), new PointF(x8, y17), new PointF(x0, y17) } );
		topf18.add( new PointF[]{ new PointF(x0, y16), new PointF(x0, y0), new PointF(x17, y0), new PointF(x17, y16) } );
		topf18.add( new PointF[]{ new PointF(x17, y0), new PointF(x8, y0), new PointF(x8, y16), new PointF(x17, y16) } );

		Contour topfContour18 = new Contour( topf18 );

		contours.add( topfContour18 );


		List<PointF[]> topf19 = new ArrayList<PointF[]>();
		// The left third is split at mid-height. On the right, one rectangle spans the top two
		// thirds, and the bottom third is cut into two squares.
		topf19.add( new PointF[]{ new PointF(x0, y8), new PointF(x17, y8), new PointF(x17, y3), new PointF(x0, y3) } );
		topf19.add( new PointF[]{ new PointF(x0, y0), new PointF(x0, y3), new PointF(x17, y3), new PointF(x17, y0) } );
		topf19.add( new PointF[]{ new PointF(x8, y17), new PointF(x8, y0), new PointF(x17, y0), new PointF(x17, y17) } );
		topf19.add( new PointF[]{ new PointF(x17, y8), new PointF(x17, y17), new PointF(x16, y17), new PointF(x16, y8) } );
		topf19.add( new PointF[]{ new PointF(x8, y8), new PointF(x8, y17), new PointF(x16, y17), new PointF(x16, y8) } );

		Contour topfContour19 = new Contour( topf19 );

		contours.add( topfContour19 );


		List<PointF[]> topf20 = new ArrayList<PointF[]>();
		// The same right-hand pieces as topf19, but the left third is split at y16 instead of
		// mid-height.
		topf20.add( new PointF[]{ new PointF(x0, y8), new PointF(x17, y8), new PointF(x17, y16), new PointF(x0, y16) } );
		topf20.add( new PointF[]{ new PointF(x0, y0), new PointF(x0, y16), new PointF(x17, y16), new PointF(x17, y0) } );
		topf20.add( new PointF[]{ new PointF(x8, y17), new PointF(x8, y0), new PointF(x17, y0), new PointF(x17, y17) } );
		topf20.add( new PointF[]{ new PointF(x17, y8), new PointF(x17, y17), new PointF(x16, y17), new PointF(x16, y8) } );
		topf20.add( new PointF[]{ new PointF(x8, y8), new PointF(x8, y17), new PointF(x16, y17), new PointF(x16, y8) } );

		Contour topfContour20 = new Contour( topf20 );

		contours.add( topfContour20 );


		// x18 and x19 lie a twelfth of the width either side of the middle; with width 240 they
		// are about 140 and 100.
		float x18 = 0.5833333f*w;
		float x19 = 0.41666666f*w;

		List<PointF[]> topf21 = new ArrayList<PointF[]>();
		// The top third is split at x19; below it, a left block reaching to x18 sits beside two
		// stacked right-hand pieces split at y17.
		topf21.add( new PointF[]{ new PointF(x0, y8), new PointF(x18, y8), new PointF(x18, y16), new PointF(x0, y16) } );
		topf21.add( new PointF[]{ new PointF(x18, y8), new PointF(x8, y8), new PointF(x8, y17), new PointF(x18, y17) } );
		topf21.add( new PointF[]{ new PointF(x8, y16), new PointF(x18, y16), new PointF(x18, y17), new PointF(x8, y17) } );
		topf21.add( new PointF[]{ new PointF(x8, y0), new PointF(x19, y0), new PointF(x19, y16), new PointF(x8, y16) } );
		topf21.add( new PointF[]{ new PointF(x0, y0), new PointF(x19, y0), new PointF(x19, y16), new PointF(x0, y16) } );

		Contour topfContour21 = new Contour( topf21 );

		contours.add( topfContour21 );


		List<PointF[]> topf22 = new ArrayList<PointF[]>();
		// A full-height left third, with the remaining two thirds split at mid-width and at
		// mid-height into four pieces.
		topf22.add( new PointF[]{ new PointF(x0, y8), new PointF(x17, y8), new PointF(x17, y0), new PointF(x0, y0) } );
		topf22.add( new PointF[]{ new PointF(x16, y0), new PointF(x17, y0), new PointF(x17, y3), new PointF(x16, y3) } );
		topf22.add( new PointF[]{ new PointF(x8, y0), new PointF(x16, y0), new PointF(x16, y3), new PointF(x8, y3) } );
		topf22.add( new PointF[]{ new PointF(x16, y8), new PointF(x16, y3), new PointF(x17, y3), new PointF(x17, y8) } );
		topf22.add( new PointF[]{ new PointF(x8, y8), new PointF(x8, y3), new PointF(x16, y3), new PointF(x16, y8) } );

		Contour topfContour22 = new Contour( topf22 );

		contours.add( topfContour22 );


		// y18 is five twelfths of the height; with height 120 it is about 50.
		float y18 = 0.41666666f*h;

		List<PointF[]> topf23 = new ArrayList<PointF[]>();
		// The strip above y18 is split into three equal columns, and the part below it is split at
		// x16.
		topf23.add( new PointF[]{ new PointF(x0, y0), new PointF(x0, y18), new PointF(x17, y18), new PointF(x17, y0) } );
		topf23.add( new PointF[]{ new PointF(x16, y0), new PointF(x16, y18), new PointF(x17, y18), new PointF(x17, y0) } );
		topf23.add( new PointF[]{ new PointF(x8, y0), new PointF(x16, y0), new PointF(x16, y18), new PointF(x8, y18) } );
		topf23.add( new PointF[]{ new PointF(x0, y8), new PointF(x16, y8), new PointF(x16, y18), new PointF(x0, y18) } );
		topf23.add( new PointF[]{ new PointF(x8, y8), new PointF(x8, y18), new PointF(x16, y18), new PointF(x16, y8) } );

		Contour topfContour23 = new Contour( topf23 );

		contours.add( topfContour23 );


		List<PointF[]> topf24 = new ArrayList<PointF[]>();
		// A full-height left piece reaching to x18, with the strip to its right cut into four
		// equal bands at a quarter, a half and three quarters of the height.
		topf24.add( new PointF[]{ new PointF(x0, y8), new PointF(x0, y0), new PointF(x18, y0), new PointF(x18, y8) } );
		topf24.add( new PointF[]{ new PointF(x8, y0), new PointF(x18, y0), new PointF(x18, y14), new PointF(x8, y14) } );
		topf24.add( new PointF[]{ new PointF(x18, y14), new PointF(x18, y3), new PointF(x8, y3), new PointF(x8, y14) } );
		topf24.add( new PointF[]{ new PointF(x18, y3), new PointF(x18, y15), new PointF(x8, y15), new PointF(x8, y3) } );
		topf24.add( new PointF[]{ new PointF(x8, y8), new PointF(x8, y15), new PointF(x18, y15), new PointF(x18, y8) } );

		Contour topfContour24 = new Contour( topf24 );

		contours.add( topfContour24 );


		List<PointF[]> topf25 = new ArrayList<PointF[]>();
		// A full-width top third, with the lower two thirds split at mid-width and at y17 into
		// four pieces.
		topf25.add( new PointF[]{ new PointF(x0, y16), new PointF(x0, y0), new PointF(x8, y0), new PointF(x8, y16) } );
		topf25.add( new PointF[]{ new PointF(x0, y16), new PointF(x0, y17), new PointF(x4, y17), new PointF(x4, y16) } );
		topf25.add( new PointF[]{ new PointF(x4, y17), new PointF(x8, y17), new PointF(x8, y16), new PointF(x4, y16) } );
		topf25.add( new PointF[]{ new PointF(x0, y8), new PointF(x4, y8), new PointF(x4, y17), new PointF(x0, y17) } );
		topf25.add( new PointF[]{ new PointF(x4, y8), new PointF(x8, y8), new PointF(x8, y17), new PointF(x4, y17) } );

		Contour topfContour25 = new Contour( topf25 );

		contours.add( topfContour25 );


		List<PointF[]> topf26 = new ArrayList<PointF[]>();
		// The upper two thirds are split at mid-width and at y16 into four pieces; the bottom
		// third is left whole.
		topf26.add( new PointF[]{ new PointF(x0, y0), new PointF(x0, y16), new PointF(x4, y16), new PointF(x4, y0) } );
		topf26.add( new PointF[]{ new PointF(x4, y16), new PointF(x8, y16), new PointF(x8, y0), new PointF(x4, y0) } );
		topf26.add( new PointF[]{ new PointF(x0, y17), new PointF(x4, y17), new PointF(x4, y16), new PointF(x0, y16) } );
		topf26.add( new PointF[]{ new PointF(x4, y17), new PointF(x8, y17), new PointF(x8, y16), new PointF(x4, y16) } );
		topf26.add( new PointF[]{ new PointF(x0, y8), new PointF(x0, y17), new PointF(x8, y17), new PointF(x8, y8) } );

		Contour topfContour26 = new Contour( topf26 );

		contours.add( topfContour26 );


		List<PointF[]> topf27 = new ArrayList<PointF[]>();
		// The middle band is split at x19, the top band at x18 and the bottom band is whole, so
		// the two splits fall on opposite sides of the centre.
		topf27.add( new PointF[]{ new PointF(x0, y17), new PointF(x19, y17), new PointF(x19, y16), new PointF(x0, y16) } );
		topf27.add( new PointF[]{ new PointF(x19, y17), new PointF(x8, y17), new PointF(x8, y16), new PointF(x19, y16) } );
		topf27.add( new PointF[]{ new PointF(x0, y8), new PointF(x0, y17), new PointF(x8, y17), new PointF(x8, y8) } );
		topf27.add( new PointF[]{ new PointF(x0, y16), new PointF(x0, y0), new PointF(x18, y0), new PointF(x18, y16) } );
		topf27.add( new PointF[]{ new PointF(x8, y16), new PointF(x8, y0), new PointF(x18, y0), new PointF(x18, y16) } );

		Contour topfContour27 = new Contour( topf27 );

		contours.add( topfContour27 );


		List<PointF[]> topf28 = new ArrayList<PointF[]>();
		// The top band is split at x18, the bottom band at x19 and the middle band is whole.
		topf28.add( new PointF[]{ new PointF(x0, y16), new PointF(x0, y0), new PointF(x18, y0), new PointF(x18, y16) } );
		topf28.add( new PointF[]{ new PointF(x8, y16), new PointF(x8, y0), new PointF(x18, y0), new PointF(x18, y16) } );
		topf28.add( new PointF[]{ new PointF(x0, y8), new PointF(x0, y17), new PointF(x19, y17), new PointF(x19, y8) } );
		topf28.add( new PointF[]{ new PointF(x19, y17), new PointF(x8, y17), new PointF(x8, y8), new PointF(x19, y8) } );
		topf28.add( new PointF[]{ new PointF(x0, y17), new PointF(x0, y16), new PointF(x8, y16), new PointF(x8, y17) } );

		Contour topfContour28 = new Contour( topf28 );

		contours.add( topfContour28 );


		List<PointF[]> topf29 = new ArrayList<PointF[]>();
		// The top and bottom thirds are each split at mid-width, with a whole middle band between
		// them.
		topf29.add( new PointF[]{ new PointF(x0, y8), new PointF(x0, y17), new PointF(x4, y17), new PointF(x4, y8) } );
		topf29.add( new PointF[]{ new PointF(x8, y8), new PointF(x8, y17), new PointF(x4, y17), new PointF(x4, y8) } );
		topf29.add( new PointF[]{ new PointF(x0, y16), new PointF(x8, y16), new PointF(x8, y17), new PointF(x0, y17) } );
		topf29.add( new PointF[]{ new PointF(x0, y16), new PointF(x0, y0), new PointF(x4, y0), new PointF(x4, y16) } );
		topf29.add( new PointF[]{ new PointF(x4, y0), new PointF(x8, y0), new PointF(x8, y16), new PointF(x4, y16) } );

		Contour topfContour29 = new Contour( topf29 );

		contours.add( topfContour29 );


		List<PointF[]> topf30 = new ArrayList<PointF[]>();
		// The top half is split by a slanted line from (x18, 0) to the centre. The bottom half is
		// cut into three trapezoids, and the middle one narrows from x14 to x15 at mid-height down
		// to x17 to x16 at the bottom.
		topf30.add( new PointF[]{ new PointF(x0, y0), new PointF(x18, y0), new PointF(x4, y3), new PointF(x0, y3) } );
		topf30.add( new PointF[]{ new PointF(x18, y0), new PointF(x8, y0), new PointF(x8, y3), new PointF(x4, y3) } );
		topf30.add( new PointF[]{ new PointF(x15, y3), new PointF(x8, y3), new PointF(x8, y8), new PointF(x16, y8) } );
		topf30.add( new PointF[]{ new PointF(x0, y3), new PointF(x14, y3), new PointF(x17, y8), new PointF(x0, y8) } );
		topf30.add( new PointF[]{ new PointF(x14, y3), new PointF(x15, y3), new PointF(x16, y8), new PointF(x17, y8) } );

		Contour topfContour30 = new Contour( topf30 );

		contours.add( topfContour30 );


		// Sixths of the height: y21 is one, y20 is three and a half, and y19 is five; with height
		// 120 they are about 20, 70 and 100.
		float y19 = 0.8333333f*h;
		float y20 = 0.5833333f*h;
		float y21 = 0.16666667f*h;

		List<PointF[]> topf31 = new ArrayList<PointF[]>();
		// The top and bottom pieces are cut along straight slanted lines, and the three middle
		// pieces sit exactly on them. The upper line runs from (0, y21) to (w, y18), so at x17 its
		// height is 1/6 + (1/3)(1/4) = 1/4 of the box, which is y14. The lower line reaches y15 at
		// x17 the same way, which keeps the middle band tapering evenly from left to right.
		topf31.add( new PointF[]{ new PointF(x0, y8), new PointF(x0, y19), new PointF(x8, y20), new PointF(x8, y8) } );
		topf31.add( new PointF[]{ new PointF(x0, y21), new PointF(x0, y0), new PointF(x8, y0), new PointF(x8, y18) } );
		topf31.add( new PointF[]{ new PointF(x0, y19), new PointF(x0, y21), new PointF(x17, y14), new PointF(x17, y15) } );
		topf31.add( new PointF[]{ new PointF(x17, y14), new PointF(x16, y16), new PointF(x16, y17), new PointF(x17, y15) } );
		topf31.add( new PointF[]{ new PointF(x16, y16), new PointF(x8, y18), new PointF(x8, y20), new PointF(x16, y17) } );

		Contour topfContour31 = new Contour( topf31 );

		contours.add( topfContour31 );


		List<PointF[]> topf32 = new ArrayList<PointF[]>();
		// Mirrors topf31 top to bottom. The middle band now widens from 1/6 of the height at the
		// left edge to 2/3 at the right edge, with its inner corners at y16 and y17 on x17 and at
		// y14 and y15 on x16.
		topf32.add( new PointF[]{ new PointF(x0, y18), new PointF(x0, y0), new PointF(x8, y0), new PointF(x8, y21) } );
		topf32.add( new PointF[]{ new PointF(x0, y20), new PointF(x8, y19), new PointF(x8, y8), new PointF(x0, y8) } );
		topf32.add( new PointF[]{ new PointF(x0, y20), new PointF(x0, y18), new PointF(x17, y16), new PointF(x17, y17) } );
		topf32.add( new PointF[]{ new PointF(x17, y16), new PointF(x16, y14), new PointF(x16, y15), new PointF(x17, y17) } );
		topf32.add( new PointF[]{ new PointF(x16, y14), new PointF(x8, y21), new PointF(x8, y19), new PointF(x16, y15) } );

		Contour topfContour32 = new Contour( topf32 );

		contours.add( topfContour32 );


		List<PointF[]> topf33 = new ArrayList<PointF[]>();
		// The top third is split by a slant from x17 at the top edge to x19 at y16. The middle
		// band is whole, and the bottom third is split by a slant from x18 at y17 to x16 at the
		// bottom edge.
		topf33.add( new PointF[]{ new PointF(x0, y0), new PointF(x17, y0), new PointF(x19, y16), new PointF(x0, y16) } );
		topf33.add( new PointF[]{ new PointF(x17, y0), new PointF(x8, y0), new PointF(x8, y16), new PointF(x19, y16) } );
		topf33.add( new PointF[]{ new PointF(x0, y16), new PointF(x8, y16), new PointF(x8, y17), new PointF(x0, y17) } );
		topf33.add( new PointF[]{ new PointF(x0, y17), new PointF(x18, y17), new PointF(x16, y8), new PointF(x0, y8) } );
		topf33.add( new PointF[]{ new PointF(x18, y17), new PointF(x8, y17), new PointF(x8, y8), new PointF(x16, y8) } );

		Contour topfContour33 = new Contour( topf33 );

		contours.add( topfContour33 );


		List<PointF[]> topf34 = new ArrayList<PointF[]>();
		// A full-width top band and bottom band, with the middle band cut into three equal
		// squares-by-thirds; the order of the polygons differs from the position of the pieces in
		// the box.
		topf34.add( new PointF[]{ new PointF(x0, y0), new PointF(x8, y0), new PointF(x8, y16), new PointF(x0, y16) } );
		topf34.add( new PointF[]{ new PointF(x0, y17), new PointF(x8, y17), new PointF(x8, y8), new PointF(x0, y8) } );
		topf34.add( new PointF[]{ new PointF(x0, y16), new PointF(x17, y16), new PointF(x17, y17), new PointF(x0, y17) } );
		topf34.add( new PointF[]{ new PointF(x17, y16), new PointF(x16, y16), new PointF(x16, y17), new PointF(x17, y17) } );
		topf34.add( new PointF[]{ new PointF(x16, y16), new PointF(x8, y16), new PointF(x8, y17), new PointF(x16, y17) } );

		Contour topfContour34 = new Contour( topf34 );

		// Added last, so this contour takes the final position in contours.
		contours.add( topfContour34 );

	}
}
