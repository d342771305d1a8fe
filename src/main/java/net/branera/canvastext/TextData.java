package net.branera.canvastext;

/**
 * A text layer: its text, colour, size in pixels and, optionally, the path of its font file.
 */
public class TextData extends BaseData {
    public String text;
    public int textColor;
    public float textSize;
    public String fontPath;

    public TextData(String text, int textColor, float textSize, String fontPath) {
        this.text = text;
        this.textColor = textColor;
        this.textSize = textSize;
        this.fontPath = fontPath;
    }

    public String getText() {
        return text;
    }

    public String getFontPath() {
        return fontPath;
    }
}
