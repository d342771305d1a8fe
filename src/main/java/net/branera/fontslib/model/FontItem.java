/*
 * Holds one font's data and passes it between components as a Parcelable; the download flag can
 * change, and the loaded typeface is attached at runtime. Writing and reading follow one fixed
 * order: three strings, two enum names, then one byte.
 */
package net.branera.fontslib.model;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One font of the font list. The typeface is set once the font is loaded and is not parcelled.
 */
public class FontItem implements Parcelable {

    private String fontId;
    private String fontName;
    private String fontUri;
    private AvailableType availableType;
    private DisplayListType displayListType;
    private boolean downloaded;
    private transient Typeface typeFace;

    /**
     * The only constructor; it must read the fields in exactly the order writeToParcel writes
     * them, or the values shift into the wrong fields.
     */
    protected FontItem(Parcel in) {
        fontId = in.readString();
        fontName = in.readString();
        fontUri = in.readString();
        String available = in.readString();
        // A null name restores a null enum; any other string goes through valueOf, which throws
        // for a name that no constant has.
        availableType = available == null ? null : AvailableType.valueOf(available);
        String display = in.readString();
        displayListType = display == null ? null : DisplayListType.valueOf(display);
        downloaded = in.readByte() != 0;
    }

    public String getFontId() {
        return fontId;
    }

    public String getFontName() {
        return fontName;
    }

    public String getFontUri() {
        return fontUri;
    }

    public AvailableType getAvailableType() {
        return availableType;
    }

    public DisplayListType getDisplayListType() {
        return displayListType;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public Typeface getTypeFace() {
        return typeFace;
    }

    public void setTypeFace(Typeface typeFace) {
        this.typeFace = typeFace;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fontId);
        dest.writeString(fontName);
        dest.writeString(fontUri);
        // Enums are sent as their name() so the reader can rebuild them with valueOf, and a null
        // enum is written as a null string.
        dest.writeString(availableType == null ? null : availableType.name());
        dest.writeString(displayListType == null ? null : displayListType.name());
        // Written as 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte((byte) (downloaded ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FontItem> CREATOR = new Creator<FontItem>() {
        @Override
        public FontItem createFromParcel(Parcel in) {
            return new FontItem(in);
        }

        @Override
        public FontItem[] newArray(int size) {
            return new FontItem[size];
        }
    };
}
