/*
 * Shows a grid of sticker icons from FastSelectionItems and passes a tapped one to stickerListener
 * as a one-element StickerItem array built from its icon resource; close() asks the same listener
 * to dismiss. With no listener set, taps and close do nothing. The static nameFromPath and the
 * instance method getCategory work on paths and StickerData apart from the grid: getCategory finds
 * the row of StickerUrls.stickerUrls a sticker belongs to.
 */
package net.branera.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.resources.IdResources;
import app.resources.LayoutResources;
import scroll.FastSelectionItem;
import ui.scroll.FastSelectionItems;

/**
 * The sticker panel (added under the tag "myStickerFragmentTag"): a grid of the bundled emoji
 * stickers; a tap hands the chosen one to its listener, which also hears when the panel closes.
 */
public class StickerFragment extends Fragment {
    public interface StickerListener {
        void onStickersLoaded(StickerItem[] stickerItems);

        void onDismiss();
    }

    public StickerListener stickerListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = (GridView) inflater.inflate(LayoutResources.sticker_fragment_gallery, container, false)
                .findViewById(IdResources.gridView);
        // Positions in the adapter and in the click handler both index this same list.
        final List<FastSelectionItem> stickers = FastSelectionItems.INSTANCE.create();
        // 64 dp in pixels: density 2.0 gives 128 px, and 1.5 gives 96 px.
        final int size = Math.round(64 * inflater.getContext().getResources().getDisplayMetrics().density);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return stickers.size();
            }

            @Override
            public Object getItem(int position) {
                return stickers.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells are cast back, which holds because this adapter only creates
                // ImageViews.
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(parent.getContext());
                view.setLayoutParams(new GridView.LayoutParams(size, size));
                // An eighth of the cell on each side: a 128 px cell leaves a 96 px image area.
                view.setPadding(size / 8, size / 8, size / 8, size / 8);
                view.setImageResource(stickers.get(position).getIconResId());
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (stickerListener != null) {
                    stickerListener.onStickersLoaded(new StickerItem[]{new StickerItem(stickers.get(position).getIconResId())});
                }
            }
        });
        return grid;
    }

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
        // With no slash, lastIndexOf gives -1, so the whole string is kept.
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps names such as ".png" whole; "a/b.c.png" gives "b.c".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The row of StickerUrls.stickerUrls a sticker comes from: a downloaded file by its name, a
     * resource sticker by the emoji ids; -1 when it is from none.
     */
    public int getCategory(StickerData stickerData) {
        String path = stickerData.getPath();
        // No path means a drawable sticker, matched by resource id against the emoji ids, which
        // all map to row 0.
        if (path == null) {
            for (int id : StickerUrls.emojiIds) {
                if (id == stickerData.getResId()) {
                    return 0;
                }
            }
            return -1;
        }
        // File stickers compare file names as StickerDownloader.getFileName gives them, row by
        // row, so the first row holding a matching URL wins.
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
