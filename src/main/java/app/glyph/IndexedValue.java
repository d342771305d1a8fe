package app.glyph;

/** A value the layout gives the piece at index. */
public class IndexedValue {
    public final int index;
    public final int value;

    public IndexedValue(int index, int value) {
        this.index = index;
        this.value = value;
    }
}
