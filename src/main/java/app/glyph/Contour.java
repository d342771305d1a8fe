package app.glyph;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * One layout of a Glyph: its pieces are polygons, each given vertex by vertex in layout
 * coordinates, and each piece is one cell. The layouts set the flags and per-piece values below
 * after construction; values, indexedValues and pieceValues are one list under the names the
 * layouts use.
 */
public class Contour {
    public final List<PointF[]> pieces;
    public boolean closed = true;
    public boolean reversed;
    public boolean uniform = true;
    public boolean irregular;
    public final List<IndexedValue> values = new ArrayList<>();
    public final List<IndexedValue> indexedValues = values;
    public final List<IndexedValue> pieceValues = values;
    /** Index of the piece that lies over the others, or -1. */
    public int depth = -1;

    public Contour(List<PointF[]> pieces) {
        this.pieces = pieces;
    }

    public void setDepth(int index) {
        depth = index;
    }

    public void bindIndices(int index) {
        depth = index;
    }
}
