/*
 * Builds the remote sticker URL lists, two rows of them, plus fixed id tables.
 */
package net.branera.sticker;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class StickerUrls {
    /**
     * An AtomicInteger starting at 1, so threads can update it without locks.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(1);

    public static String[] emojiUrls() {
        // Index ii maps to number ii + 168, so the 659 entries run from emoji_168 to emoji_826.
        final String[] urls = new String[659];
        for (int ii = 0; ii < urls.length; ii++) {
            urls[ii] =
                    "https://cdn.sticker-assets.example/stickers/emoji/emoji_" + (ii + 168) + ".png";
        }
        return urls;
    }

    public static String[] animalUrls() {
        final String[] urls = new String[40];
        for (int ii = 0; ii < urls.length; ii++) {
            urls[ii] =
                    "https://cdn.sticker-assets.example/stickers/animal/sticker_animal_" + String.format("%03d", ii) + ".png";
        }
        return urls;
    }

    /**
     * Row 0 holds the emoji URLs and row 1 the animal URLs, both built when the class loads.
     */
    public static final String[][] stickerUrls = new String[][]{
            emojiUrls(),
            animalUrls()
    };

    public static final int[] emojiIds = new int[]{
            101,
            102,
            103,
            104,
            105,
            106,
            107,
            108,
            109,
            110,
            111,
            112,
            113,
            114,
            115,
            116,
            117,
            118,
            119,
            120,
            121};

    /**
     * A grid with zero rows.
     */
    public static final int[][] emptyGrid = new int[][]{};
}
