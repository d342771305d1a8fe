/*
 * Groups the edges of a grid of point rows into chains of collinear segments and moves one chosen
 * chain while keeping it away from its neighbor points. rebuildChains walks each row as a closed
 * loop and turns each consecutive point pair into a segment. Each segment either joins the first
 * chain whose line it lies on or starts a new chain. It then records, for every point, the slope
 * of another chain crossing there, merges chains of matching slope that share a point, and
 * refreshes boundary flags, nearest neighbors and handle midpoints. moveActiveChain shifts the
 * grid points of the chain at activeIndex, limited by clampOffsetX and clampOffsetY, and then
 * rebuilds every chain's neighbor deltas. rebuildChains must run before the clamp and move
 * methods, and activeIndex must name an existing chain.
 */
package app.resources2;

import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;

public class ChainSolver {
    public float boundHeight;
    public float boundWidth;
    /**
     * Chain positions here are what activeIndex, findGap and mergeChains refer to, and they shift
     * down whenever mergeChains removes an entry.
     */
    public ArrayList chains;
    public boolean closed;
    /**
     * Rows of PointF, each treated as a closed loop; a Point addresses one entry with x as the row
     * and y as the position in that row.
     */
    public ArrayList pointGrid;
    /**
     * Gap findGap returns when no other chain shares a point; at 0 a move along y leaves x
     * untouched, because moveActiveChain skips dividing by a gap within mergeTolerance.
     */
    public int margin = 0;
    /**
     * Distance under which two points count as the same in mergeOverlapping, and the smallest
     * clamped offset or gap that moveActiveChain acts on.
     */
    public float mergeTolerance = 0.001f;
    /**
     * Distance clampOffsetX and clampOffsetY keep between the active chain's line and its nearest
     * neighbor points.
     */
    public float defaultGap = 175.0f;
    /**
     * -1 selects no chain.
     */
    public int activeIndex = -1;

    public ChainSolver(ArrayList rows, float w, float h, boolean isClosed) {
        chains = new ArrayList();
        pointGrid = rows;
        boundWidth = w;
        boundHeight = h;
        closed = isClosed;
    }

    /**
     * Appends chain indexB into chain indexA and then removes indexB, so every chain after indexB
     * moves down one position.
     */
    public void mergeChains(int indexA, int indexB) {
        ((EdgeChain) chains.get(indexA)).mergeFrom((EdgeChain) chains.get(indexB));
        chains.remove(indexB);
    }

    /**
     * Appends one gap per point index, in the same order, so gapDistances stays parallel to
     * pointIndices; the appending relies on freshly built chains.
     */
    public void computeGapDistances() {
        for (int i = 0; i < chains.size(); i++) {
            EdgeChain chain = (EdgeChain) chains.get(i);
            for (int j = 0; j < chain.pointIndices.size(); j++) {
                Point pt = (Point) chain.pointIndices.get(j);
                float gap = findGap(i, pt);
                chain.gapDistances.add(gap);
            }
        }
    }

    /**
     * Limits dx so the active chain stays defaultGap away from its nearest neighbor on each side,
     * measured from the chain's line. Example: a neighbor at distance 300 gives limitPos 125, so
     * dx 50 passes and dx 200 returns 125. A neighbor closer than 175 makes the limit negative.
     */
    public float clampOffsetX(float dx) {
        EdgeChain chain = (EdgeChain) chains.get(activeIndex);
        // posXIndex and negXIndex index deltas, which is filled in step with pointIndexPairs, so
        // they select the neighbor grid points.
        Point idx1 = (Point) chain.pointIndexPairs.get(chain.posXIndex);
        Point idx2 = (Point) chain.pointIndexPairs.get(chain.negXIndex);
        PointF p1 = ((PointF) ((ArrayList) pointGrid.get(idx1.x)).get(idx1.y));
        PointF p2 = ((PointF) ((ArrayList) pointGrid.get(idx2.x)).get(idx2.y));
        float limitPos = chain.distanceToPoint(p1) - defaultGap;
        float limitNeg = chain.distanceToPoint(p2) - defaultGap;

        if (dx >= 0.0f && dx < limitPos) return dx;
        if (dx < 0.0f && -dx < limitNeg) return dx;
        if (dx >= 0.0f) return limitPos;
        if (dx < 0.0f) return -limitNeg;
        // Reached only for a NaN dx, since every comparison with NaN is false.
        return 0.0f;
    }

    /**
     * Mirrors clampOffsetX with the y neighbors chosen by posYIndex and negYIndex.
     */
    public float clampOffsetY(float dy) {
        EdgeChain chain = (EdgeChain) chains.get(activeIndex);
        Point idx1 = (Point) chain.pointIndexPairs.get(chain.posYIndex);
        Point idx2 = (Point) chain.pointIndexPairs.get(chain.negYIndex);
        PointF p1 = ((PointF) ((ArrayList) pointGrid.get(idx1.x)).get(idx1.y));
        PointF p2 = ((PointF) ((ArrayList) pointGrid.get(idx2.x)).get(idx2.y));
        float limitPos = chain.distanceToPoint(p1) - defaultGap;
        float limitNeg = chain.distanceToPoint(p2) - defaultGap;

        if (dy >= 0.0f && dy < limitPos) return dy;
        if (dy < 0.0f && -dy < limitNeg) return dy;
        if (dy >= 0.0f) return limitPos;
        if (dy < 0.0f) return -limitNeg;
        return 0.0f;
    }

    /**
     * Gap values are computed before merging, so they come from the unmerged chains and travel
     * with their points through mergeFrom.
     */
    public void rebuildChains() {
        if (chains == null) {
            chains = new ArrayList();
        } else {
            chains.clear();
        }

        for (int row = 0; row < pointGrid.size(); row++) {
            for (int i = 0; i < ((ArrayList) pointGrid.get(row)).size(); i++) {
                // Indices wrap around the row. Example with 4 points and i = 3: leftIdx is 2,
                // rightIdx1 is 0, and rightIdx2 5 becomes 1. This gives segment 3 to 0 with outer
                // neighbors 2 and 1.
                int leftIdx = i - 1 < 0 ? ((ArrayList) pointGrid.get(row)).size() - 1 : i - 1;
                int rightIdx2 = i + 2;
                if (rightIdx2 == ((ArrayList) pointGrid.get(row)).size()) rightIdx2 = 0;
                if (rightIdx2 == ((ArrayList) pointGrid.get(row)).size() + 1) rightIdx2 = 1;

                PointF leftPt = (PointF) ((ArrayList) pointGrid.get(row)).get(leftIdx);
                PointF rightPt2 = (PointF) ((ArrayList) pointGrid.get(row)).get(rightIdx2);

                int rightIdx1 = i + 1 > ((ArrayList) pointGrid.get(row)).size() - 1 ? 0 : i + 1;
                // These are the grid's own PointF objects rather than copies, so later moves of
                // grid points show through every chain's points list.
                PointF currentPt = (PointF) ((ArrayList) pointGrid.get(row)).get(i);
                PointF nextPt = (PointF) ((ArrayList) pointGrid.get(row)).get(rightIdx1);

                // Each segment adds two entries each to points, pointIndices, deltas and
                // pointIndexPairs, so these lists keep equal lengths and pair up by index.
                Point idxCurrent = new Point(row, i);
                Point idxNext = new Point(row, rightIdx1);
                Point idxLeft = new Point(row, leftIdx);
                Point idxRight2 = new Point(row, rightIdx2);

                // First-row segments always start their own chains; later rows join the first
                // chain that intersects accepts.
                if (row != 0) {
                    for (int c = 0; ; c++) {
                        // no existing chain takes the segment: start a new one
                        if (c >= chains.size()) {
                            EdgeChain newChain = new EdgeChain(currentPt, nextPt, idxCurrent, idxNext);
                            // Each delta points from an endpoint to its outer neighbor: from
                            // current to the point before it, and from next to the point after it.
                            newChain.deltas.add(new PointF(leftPt.x - currentPt.x, leftPt.y - currentPt.y));
                            newChain.deltas.add(new PointF(rightPt2.x - nextPt.x, rightPt2.y - nextPt.y));
                            newChain.pointIndexPairs.add(idxLeft);
                            newChain.pointIndexPairs.add(idxRight2);
                            chains.add(newChain);
                            break;
                        }
                        if (((EdgeChain) chains.get(c)).intersects(currentPt, nextPt)) {
                            ((EdgeChain) chains.get(c)).addPoints(currentPt, nextPt, idxCurrent, idxNext);
                            ((EdgeChain) chains.get(c)).deltas.add(new PointF(leftPt.x - currentPt.x, leftPt.y - currentPt.y));
                            ((EdgeChain) chains.get(c)).deltas.add(new PointF(rightPt2.x - nextPt.x, rightPt2.y - nextPt.y));
                            ((EdgeChain) chains.get(c)).pointIndexPairs.add(idxLeft);
                            ((EdgeChain) chains.get(c)).pointIndexPairs.add(idxRight2);
                            break;
                        }
                    }
                } else {
                    EdgeChain newChain = new EdgeChain(currentPt, nextPt, idxCurrent, idxNext);
                    newChain.deltas.add(new PointF(leftPt.x - currentPt.x, leftPt.y - currentPt.y));
                    newChain.deltas.add(new PointF(rightPt2.x - nextPt.x, rightPt2.y - nextPt.y));
                    newChain.pointIndexPairs.add(idxLeft);
                    newChain.pointIndexPairs.add(idxRight2);
                    chains.add(newChain);
                }
            }
        }

        computeGapDistances();
        resolve();

        // Odd chain positions take their handle midpoint from the last segment and even ones from
        // the first, the same rule moveActiveChain applies.
        for (int j = 0; j < chains.size(); j++) {
            ((EdgeChain) chains.get(j)).markBoundary(boundWidth, boundHeight);
            ((EdgeChain) chains.get(j)).updateExtremes();
            ((EdgeChain) chains.get(j)).updateMidpoint(j % 2 == 1);
        }
    }

    /**
     * Returns the slope of the first other chain that also holds grid point pt, else margin.
     */
    public float findGap(int currentIndex, Point pt) {
        for (int i = 0; i < chains.size(); i++) {
            if (i == currentIndex) continue;
            EdgeChain chain = (EdgeChain) chains.get(i);
            for (int j = 0; j < chain.pointIndices.size(); j++) {
                Point other = (Point) chain.pointIndices.get(j);
                if (other.x == pt.x && other.y == pt.y) {
                    return chain.slope;
                }
            }
        }
        return margin;
    }

    public void resolve() {
        mergeOverlapping();
    }

    /**
     * After a single merge, the search restarts through resolve, because the removal has shifted
     * the indices. Each pass merges one pair, so recursion depth grows with the number of merges.
     */
    public void mergeOverlapping() {
        for (int i = 0; i < chains.size(); i++) {
            for (int j = 0; j < chains.size(); j++) {
                if (i == j) continue;
                if (((EdgeChain) chains.get(i)).slopeMatches(((EdgeChain) chains.get(j)).slope)) {
                    for (int k = 0; k < ((EdgeChain) chains.get(i)).points.size(); k++) {
                        for (int l = 0; l < ((EdgeChain) chains.get(j)).points.size(); l++) {
                            PointF pi = (PointF) ((EdgeChain) chains.get(i)).points.get(k);
                            PointF pj = (PointF) ((EdgeChain) chains.get(j)).points.get(l);
                            if (Math.abs(pi.x - pj.x) < mergeTolerance
                                    && Math.abs(pi.y - pj.y) < mergeTolerance) {
                                mergeChains(i, j);
                                resolve();
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Chains steeper than 45 degrees, vertical ones included, move along x and the rest along y.
     * Each point also shifts on the other axis using its gap as a slope, so it slides along a line
     * of that slope.
     */
    public void moveActiveChain(float dx, float dy) {
        if (chains == null
                || chains.get(activeIndex) == null
                || ((EdgeChain) chains.get(activeIndex)).pointIndices == null) return;

        for (int k = 0; k < ((EdgeChain) chains.get(activeIndex)).pointIndices.size(); k++) {
            Point pt = (Point) ((EdgeChain) chains.get(activeIndex)).pointIndices.get(k);
            boolean horizontal = ((EdgeChain) chains.get(activeIndex)).slope > 1.0f
                    || ((EdgeChain) chains.get(activeIndex)).slope < -1.0f;
            // The clamps are recomputed for every point.
            float clampedDx = clampOffsetX(dx);
            float clampedDy = clampOffsetY(dy);

            // Example: clampedDx 10 with gap 0.5 moves the point 10 in x and 5 in y, while an
            // infinite gap leaves y unchanged.
            if (horizontal && Math.abs(clampedDx) > mergeTolerance) {
                float gap = (float) ((EdgeChain) chains.get(activeIndex)).gapDistances.get(k);
                ((PointF) ((ArrayList) pointGrid.get(pt.x)).get(pt.y)).x += clampedDx;
                if (!Float.isInfinite(gap)) {
                    ((PointF) ((ArrayList) pointGrid.get(pt.x)).get(pt.y)).y += clampedDx * gap;
                }

                // Chain offsets grow once per call, using the first point's gap.
                if (k == 0) {
                    ((EdgeChain) chains.get(activeIndex)).addOffsetX(clampedDx);
                    if (!Float.isInfinite(gap)) {
                        ((EdgeChain) chains.get(activeIndex)).addOffsetY(clampedDx * gap);
                    }
                }
            } else if (!horizontal && Math.abs(clampedDy) > mergeTolerance) {
                float gap = (float) ((EdgeChain) chains.get(activeIndex)).gapDistances.get(k);
                ((PointF) ((ArrayList) pointGrid.get(pt.x)).get(pt.y)).y += clampedDy;
                // Example: clampedDy 10 with gap 2 adds 5 to x.
                if (Math.abs(gap) > mergeTolerance) {
                    ((PointF) ((ArrayList) pointGrid.get(pt.x)).get(pt.y)).x += clampedDy / gap;
                }

                if (k == 0) {
                    ((EdgeChain) chains.get(activeIndex)).addOffsetY(clampedDy);
                    if (Math.abs(gap) > mergeTolerance) {
                        ((EdgeChain) chains.get(activeIndex)).addOffsetX(clampedDy / gap);
                    }
                }
            }
        }

        // The deltas of all chains are rebuilt from the grid because a move can change the
        // distance to any chain's neighbors.
        for (int m = 0; m < chains.size(); m++) {
            ((EdgeChain) chains.get(m)).deltas.clear();
            // Steps in pairs, matching how rebuildChains appended segments.
            for (int n = 0; n < ((EdgeChain) chains.get(m)).pointIndexPairs.size(); n += 2) {
                PointF neighbor1 = (PointF) ((ArrayList) pointGrid.get(((Point) ((EdgeChain) chains.get(m)).pointIndexPairs.get(n)).x))
                        .get(((Point) ((EdgeChain) chains.get(m)).pointIndexPairs.get(n)).y);
                PointF neighbor2 = (PointF) ((ArrayList) pointGrid.get(((Point) ((EdgeChain) chains.get(m)).pointIndexPairs.get(n + 1)).x))
                        .get(((Point) ((EdgeChain) chains.get(m)).pointIndexPairs.get(n + 1)).y);
                PointF current = (PointF) ((EdgeChain) chains.get(m)).points.get(n);
                PointF next = (PointF) ((EdgeChain) chains.get(m)).points.get(n + 1);
                ((EdgeChain) chains.get(m)).deltas.add(new PointF(neighbor1.x - current.x, neighbor1.y - current.y));
                ((EdgeChain) chains.get(m)).deltas.add(new PointF(neighbor2.x - next.x, neighbor2.y - next.y));
            }
            ((EdgeChain) chains.get(m)).updateExtremes();
            ((EdgeChain) chains.get(m)).updateMidpoint(m % 2 == 1);
        }
    }

    /**
     * Copies grid coordinates into each chain's points by index, then resets the chain line from
     * its first segment so that distance and slope follow the points.
     */
    public void syncPoints() {
        for (int i = 0; i < chains.size(); i++) {
            EdgeChain chain = (EdgeChain) chains.get(i);
            for (int j = 0; j < chain.pointIndices.size(); j++) {
                Point idx = (Point) chain.pointIndices.get(j);
                PointF target = (PointF) ((ArrayList) pointGrid.get(idx.x)).get(idx.y);
                ((PointF) chain.points.get(j)).set(target.x, target.y);
            }
            chain.setLine((PointF) chain.points.get(0), (PointF) chain.points.get(1));
        }
    }
}
