package app.glyph;

import java.util.List;

/**
 * A set of layouts for one area: each Contour in contours tiles the area with polygon pieces,
 * the cells a collage lays its photos into. Subclasses fill contours in their constructors.
 */
public abstract class Glyph {
    public List<Contour> contours;
}
