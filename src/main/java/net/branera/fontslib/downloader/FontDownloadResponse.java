/*
 * Represents one font's download state as one of three final nested subclasses, each carrying the
 * FontItem it concerns; Error adds the cause, and Success adds a typeface that is set after
 * construction.
 */
package net.branera.fontslib.downloader;

import android.graphics.Typeface;

import net.branera.fontslib.model.FontItem;

/**
 * The state of one font's download: Loading while it runs, then Success with the typeface or Error.
 */
public abstract class FontDownloadResponse {

    private final FontItem fontItem;

    /**
     * Private, so only the nested classes can extend it, which keeps the set of states closed to
     * these three.
     */
    private FontDownloadResponse(FontItem fontItem) {
        this.fontItem = fontItem;
    }

    public FontItem getFontItem() {
        return fontItem;
    }

    public static final class Loading extends FontDownloadResponse {
        public Loading(FontItem fontItem) {
            super(fontItem);
        }
    }

    public static final class Success extends FontDownloadResponse {
        /**
         * Not final and not set by the constructor, so it stays null until setTypeface is called.
         */
        private Typeface typeface;

        public Success(FontItem fontItem) {
            super(fontItem);
        }

        public Typeface getTypeface() {
            return typeface;
        }

        public void setTypeface(Typeface typeface) {
            this.typeface = typeface;
        }
    }

    public static final class Error extends FontDownloadResponse {
        private final Throwable throwable;

        public Error(FontItem fontItem, Throwable throwable) {
            super(fontItem);
            this.throwable = throwable;
        }

        public Throwable getThrowable() {
            return throwable;
        }
    }
}
