package app.glyph;

import android.graphics.PointF;

import java.util.List;

/** GlyphShapes' name for a Contour. */
public class GlyphContour extends Contour {
    public GlyphContour(List<PointF[]> pieces) {
        super(pieces);
    }
}
