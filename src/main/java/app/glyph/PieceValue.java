package app.glyph;

/** ShapeLayout's name for an IndexedValue. */
public class PieceValue extends IndexedValue {
    public PieceValue(int index, int value) {
        super(index, value);
    }
}
