package app.resources2;

/**
 * Styleable attrs'ы.
 */
public abstract class StyleableIds {
    // Именно они используются LineColorPicker'ом.
    public static int[] LineColorPicker = {
        2130968886,
        2130969452,
        2130969536
    };

    // Индексы атрибутов в массиве LineColorPicker.
    public static int LineColorPicker_colors = 0;
    /**
     * Each index is a position in LineColorPicker: index 1 selects 2130969452.
     */
    public static int LineColorPicker_orientation = 1;
    public static int LineColorPicker_selectedColorIndex = 2;
}
