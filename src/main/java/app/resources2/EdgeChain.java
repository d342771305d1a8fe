/*
 * Represents one chain of collinear segments. It holds a line equation taken from its first
 * segment plus parallel lists of endpoints, grid addresses, neighbor deltas, neighbor addresses
 * and gaps. Line tests decide whether a new segment joins the chain, and updateExtremes picks the
 * nearest neighbor in each direction from the deltas. The midpoint gives a handle for hit testing.
 * Callers fill the lists directly, so they keep the order and equal lengths.
 */
package app.resources2;

import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;

public class EdgeChain {
    /**
     * Coefficients of A x + B y + C = 0 through the two points given to setLine.
     */
    public float lineA;
    public float lineB;
    public float lineC;
    /**
     * The same line scaled so the first coefficient larger than slopeEpsilon becomes 1.
     */
    public float paramA;
    public float paramB;
    public float paramC;
    public ArrayList points = new ArrayList();
    public ArrayList pointIndices = new ArrayList();
    public ArrayList gapDistances = new ArrayList();
    public ArrayList deltas = new ArrayList();
    public ArrayList pointIndexPairs = new ArrayList();
    /**
     * Set by markBoundary and never cleared here.
     */
    public boolean onBorder;
    /**
     * Indices into deltas set by updateExtremes; each keeps its old value, 0 at first, when no
     * delta points that way.
     */
    public int negXIndex;
    public int negYIndex;
    public int posXIndex;
    public int posYIndex;
    /**
     * dy/dx of the segment given to setLine.
     */
    public float slope;
    public float offsetX = 0.0f;
    public float offsetY = 0.0f;
    public float slopeEpsilon = 1.0E-6f;
    public PointF midpoint = new PointF();
    public PointF direction = new PointF();
    /**
     * Largest slope difference slopeMatches still accepts.
     */
    public float distanceEpsilon = 0.001f;
    /**
     * Limit on the unnormalized |A x + B y + C|, which equals the distance from the line times the
     * first segment's length; for a segment of length 10 it allows a distance of 0.15.
     */
    public float tolerance = 1.5f;
    /**
     * Smallest positive and largest negative delta on each axis, or ±1.0E6 when none exists.
     */
    public PointF minPoint = new PointF();
    public PointF maxPoint = new PointF();

    public EdgeChain(PointF a, PointF b, Point aIdx, Point bIdx) {
        setLine(a, b);
        points.add(a);
        points.add(b);
        pointIndices.add(aIdx);
        pointIndices.add(bIdx);
        direction.set(b.x - a.x, b.y - a.y);
    }

    public void addPoints(PointF a, PointF b, Point aIdx, Point bIdx) {
        points.add(a);
        points.add(b);
        pointIndices.add(aIdx);
        pointIndices.add(bIdx);
    }

    public void addOffsetX(float dx) {
        offsetX += dx;
    }

    public void addOffsetY(float dy) {
        offsetY += dy;
    }

    /**
     * Any two infinite slopes match, +∞ with −∞ included, so vertical chains pair whatever their
     * segment direction.
     */
    public boolean slopeMatches(float otherSlope) {
        return (Float.isInfinite(otherSlope) && Float.isInfinite(slope))
                || Math.abs(slope - otherSlope) < distanceEpsilon;
    }

    /**
     * Perpendicular distance: |A x + B y + C| divided by the length of (A, B).
     */
    public float distanceTo(float x, float y) {
        double dist = Math.abs(lineA * x + lineB * y + lineC);
        return (float) (dist / Math.sqrt(lineA * lineA + lineB * lineB));
    }

    public float distanceToPoint(PointF p) {
        return distanceTo(p.x, p.y);
    }

    /**
     * Finds, per axis, the smallest positive and the largest negative delta, that is the nearest
     * neighbor on each side. Strict comparisons mean a zero delta is never chosen.
     */
    public void updateExtremes() {
        float bestNegX = 1.0E6f;
        float bestNegY = 1.0E6f;
        float bestPosX = -1.0E6f;
        float bestPosY = -1.0E6f;

        for (int i = 0; i < deltas.size(); i++) {
            PointF d = (PointF) deltas.get(i);
            if (d.x > 0.0f && d.x < bestNegX) {
                bestNegX = d.x;
                posXIndex = i;
            }
            if (d.x < 0.0f && d.x > bestPosX) {
                bestPosX = d.x;
                negXIndex = i;
            }
            if (d.y > 0.0f && d.y < bestNegY) {
                bestNegY = d.y;
                posYIndex = i;
            }
            if (d.y < 0.0f && d.y > bestPosY) {
                bestPosY = d.y;
                negYIndex = i;
            }
        }

        minPoint.set(bestNegX, bestNegY);
        maxPoint.set(bestPosX, bestPosY);
    }

    /**
     * True when target is within eps of the line through p1 and p2, and target projects between p1
     * and p2. The projection check is 0 <= dot <= |p1p2|².
     */
    public boolean isPointOnSegment(PointF p1, PointF p2, PointF target, float eps) {
        // distance of target from the line through p1 and p2
        float distance = (float) (Math.abs((p2.y - p1.y) * target.x
                - (p2.x - p1.x) * target.y + p2.x * p1.y - p2.y * p1.x)
                / Math.sqrt(Math.pow(p2.y - p1.y, 2.0) + Math.pow(p2.x - p1.x, 2.0)));

        if (distance > eps) return false;

        float dotProduct = (target.x - p1.x) * (p2.x - p1.x)
                + (target.y - p1.y) * (p2.y - p1.y);
        if (dotProduct < 0.0f) return false;

        float squaredLength = (p2.x - p1.x) * (p2.x - p1.x)
                + (p2.y - p1.y) * (p2.y - p1.y);
        return !(dotProduct > squaredLength);
    }

    public boolean bothInTolerance(PointF p1, PointF p2) {
        return isInTolerance(p1) && isInTolerance(p2);
    }

    public boolean isInTolerance(PointF p) {
        return Math.abs(lineA * p.x + lineB * p.y + lineC) <= tolerance;
    }

    /**
     * Comparisons are exact, so a point off a corner by any rounding does not count.
     */
    public void markBoundary(float width, float height) {
        for (int i = 0; i < points.size(); i++) {
            PointF p = (PointF) points.get(i);
            if ((p.x == 0.0f && p.y == 0.0f)
                    || (p.x == 0.0f && p.y == height)
                    || (p.x == width && p.y == 0.0f)
                    || (p.x == width && p.y == height)) {
                onBorder = true;
            }
        }
    }

    /**
     * Compares squared distances, and a point exactly on the radius counts as outside.
     */
    public boolean isNearHandle(float px, float py, float radius) {
        float dx = px - midpoint.x;
        float dy = py - midpoint.y;
        return dx * dx + dy * dy < radius * radius;
    }

    /**
     * Copies the other chain's entries by index, so its deltas, pointIndexPairs and gapDistances
     * must be at least as long as its points; line, slope and offsets stay as they were.
     */
    public void mergeFrom(EdgeChain other) {
        for (int i = 0; i < other.points.size(); i++) {
            points.add(other.points.get(i));
            pointIndices.add(other.pointIndices.get(i));
            deltas.add(other.deltas.get(i));
            pointIndexPairs.add(other.pointIndexPairs.get(i));
            gapDistances.add(other.gapDistances.get(i));
        }
    }

    /**
     * Example: (0,0) to (10,10) gives A -10, B 10, C 0, slope 1 and params 1, -1, 0.
     */
    public void setLine(PointF p1, PointF p2) {
        float x1 = p1.x;
        float y1 = p1.y;
        float x2 = p2.x;
        float y2 = p2.y;

        lineA = y1 - y2;
        lineB = x2 - x1;
        lineC = (x1 - x2) * y1 + x1 * (y2 - y1);
        // Equal x values give an infinite slope, or NaN when both points coincide.
        slope = (y2 - y1) / (x2 - x1);

        if (Math.abs(lineA) > slopeEpsilon) {
            paramA = 1.0f;
            paramB = lineB / lineA;
            paramC = lineC / lineA;
        } else if (Math.abs(lineB) > slopeEpsilon) {
            paramA = lineA / lineB;
            paramB = 1.0f;
            paramC = lineC / lineB;
        } else {
            paramA = lineA;
            paramB = lineB;
            paramC = lineC;
        }
    }

    /**
     * Needs at least two points.
     */
    public void updateMidpoint(boolean fromEnd) {
        int idx1 = fromEnd ? (points.size() - 2) : 0;
        int idx2 = fromEnd ? (points.size() - 1) : 1;
        PointF p1 = (PointF) points.get(idx1);
        PointF p2 = (PointF) points.get(idx2);
        float mx = (p1.x + p2.x) / 2.0f;
        float my = (p1.y + p2.y) / 2.0f;
        midpoint.set(mx, my);
    }

    /**
     * Both endpoints must be near this chain's line, and at least one must lie within 0.1 of one
     * of its stored segments.
     */
    public boolean intersects(PointF a, PointF b) {
        if (!bothInTolerance(a, b)) return false;
        // Points come in pairs, one pair per segment.
        for (int i = 0; i < points.size(); i += 2) {
            PointF c = (PointF) points.get(i);
            PointF d = (PointF) points.get(i + 1);
            if (isPointOnSegment(c, d, a, 0.1f) || isPointOnSegment(c, d, b, 0.1f)) {
                return true;
            }
        }
        return false;
    }
}
