package net.branera.canvastext;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;

import app.resources.DrawableResources;
import net.branera.gif.GifImageView;
import net.branera.sticker.StickerData;
import net.branera.sticker.StickerView;
import sticker.StickerSelectedListener;

/**
 * Keeps the stickers placed in a container across a recreation: each sticker's source (drawable
 * or file), whether it is a GIF, and its matrix. Other children of the container are not kept.
 */
public class StickerState {
    private static final String DEFAULT_KEY = "sticker_state";
    private static final String RES_IDS = "_res_ids";
    private static final String PATHS = "_paths";
    private static final String GIFS = "_gifs";
    private static final String MATRICES = "_matrices";

    /**
     * Writes the container's stickers into outState under key (a default key when null). Nothing
     * is written for a null bundle or container.
     */
    public void save(Bundle outState, ViewGroup container, String key) {
        if (outState == null || container == null) {
            return;
        }
        final String prefix = key != null ? key : DEFAULT_KEY;
        final ArrayList<StickerView> stickers = new ArrayList<>();
        for (int ii = 0; ii < container.getChildCount(); ii++) {
            final View child = container.getChildAt(ii);
            if (child instanceof StickerView) {
                stickers.add((StickerView) child);
            }
        }
        final int[] resIds = new int[stickers.size()];
        final String[] paths = new String[stickers.size()];
        final boolean[] gifs = new boolean[stickers.size()];
        // Nine values a sticker, in child order.
        final float[] matrices = new float[stickers.size() * 9];
        final float[] values = new float[9];
        for (int ii = 0; ii < stickers.size(); ii++) {
            final StickerView sticker = stickers.get(ii);
            final StickerData data = sticker.getStickerData();
            resIds[ii] = data.getResId();
            paths[ii] = data.getPath();
            gifs[ii] = sticker.gif;
            data.getCanvasMatrix().getValues(values);
            System.arraycopy(values, 0, matrices, ii * 9, 9);
        }
        outState.putIntArray(prefix + RES_IDS, resIds);
        outState.putStringArray(prefix + PATHS, paths);
        outState.putBooleanArray(prefix + GIFS, gifs);
        outState.putFloatArray(prefix + MATRICES, matrices);
    }

    /**
     * Adds back the stickers that save wrote under key (a default key when null) into container,
     * or into the view containerId of activity when container is null, each at its saved place.
     * A sticker whose drawable or file can no longer be decoded is left out.
     */
    public void restore(Activity activity, Bundle savedInstanceState, ViewGroup container, int containerId,
                        String key) {
        if (activity == null || savedInstanceState == null) {
            return;
        }
        final ViewGroup target = container != null ? container : (ViewGroup) activity.findViewById(containerId);
        final String prefix = key != null ? key : DEFAULT_KEY;
        final int[] resIds = savedInstanceState.getIntArray(prefix + RES_IDS);
        final String[] paths = savedInstanceState.getStringArray(prefix + PATHS);
        final boolean[] gifs = savedInstanceState.getBooleanArray(prefix + GIFS);
        final float[] matrices = savedInstanceState.getFloatArray(prefix + MATRICES);
        if (target == null || resIds == null || paths == null || gifs == null || matrices == null) {
            return;
        }
        final Resources resources = activity.getResources();
        final Bitmap removeIcon = BitmapFactory.decodeResource(resources, DrawableResources.sticker_remove_text);
        final Bitmap scaleIcon = BitmapFactory.decodeResource(resources, DrawableResources.sticker_scale_text);
        // Selecting a sticker brings it above the others, as for stickers added from the keyboard.
        final StickerSelectedListener listener = new StickerSelectedListener(target);
        final float[] values = new float[9];
        for (int ii = 0; ii < resIds.length; ii++) {
            final String path = paths[ii];
            final Bitmap bitmap = path != null
                    ? BitmapFactory.decodeFile(path)
                    : BitmapFactory.decodeResource(resources, resIds[ii]);
            if (bitmap == null) {
                continue;
            }
            // Given data makes the view keep the saved place instead of centring itself.
            final StickerData data = new StickerData(resIds[ii], path);
            System.arraycopy(matrices, ii * 9, values, 0, 9);
            data.getCanvasMatrix().setValues(values);
            final StickerView sticker;
            if (gifs[ii] && path != null) {
                final GifImageView gifView = new GifImageView(activity, bitmap, data, removeIcon, scaleIcon, resIds[ii], path);
                gifView.setFile(new File(path), path);
                gifView.startAnimation();
                sticker = gifView;
            } else {
                sticker = new StickerView(activity, bitmap, data, removeIcon, scaleIcon, resIds[ii], path, false);
            }
            sticker.setTextAndStickerSelectedListner(listener);
            target.addView(sticker);
        }
    }
}
