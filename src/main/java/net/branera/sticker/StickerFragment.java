package net.branera.sticker;

import androidx.fragment.app.Fragment;

/**
 * The sticker panel (added under the tag "myStickerFragmentTag"); its listener gets the chosen
 * stickers and hears when the panel closes.
 */
public class StickerFragment extends Fragment {
    public interface StickerListener {
        void onStickersLoaded(StickerItem[] stickerItems);

        void onDismiss();
    }

    public StickerListener stickerListener;

    public void setStickerListener(StickerListener stickerListener) {
        this.stickerListener = stickerListener;
    }

    /** Closes the panel: its listener hides it. */
    public void close() {
        if (stickerListener != null) {
            stickerListener.onDismiss();
        }
    }

    /** The file name of a path without its extension: ".../emoji_168.png" gives "emoji_168". */
    public static String nameFromPath(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The row of StickerUrls.stickerUrls a sticker comes from: a downloaded file by its name, a
     * resource sticker by the emoji ids; -1 when it is from none.
     */
    public int getCategory(StickerData stickerData) {
        String path = stickerData.getPath();
        if (path == null) {
            for (int id : StickerUrls.emojiIds) {
                if (id == stickerData.getResId()) {
                    return 0;
                }
            }
            return -1;
        }
        String fileName = StickerDownloader.getFileName(path);
        for (int row = 0; row < StickerUrls.stickerUrls.length; row++) {
            for (String url : StickerUrls.stickerUrls[row]) {
                if (StickerDownloader.getFileName(url).equals(fileName)) {
                    return row;
                }
            }
        }
        return -1;
    }
}
