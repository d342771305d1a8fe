/*
 * Turns the sticker picker's choices into views inside a container and shows or hides the picker
 * fragment, which is found by the tag "myStickerFragmentTag". show() must run first: it finds the
 * fragment, shows it and installs the listener from createCallback. When stickers are loaded, that
 * listener adds one view per decodable item, gives each view a listener that raises it above its
 * siblings, and then hides the fragment. The listener shares the cached icons, the fragment
 * reference and its own cached instance with the controller. logStickerSelection later walks the
 * same container and sends one analytics event for each sticker or text child.
 */
package net.branera.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

import app.resources.DrawableResources;
import net.branera.canvastext.BaseData;
import net.branera.canvastext.CanvasTextView;
import net.branera.canvastext.DecorateView;
import net.branera.canvastext.TextData;
import net.branera.gif.GifImageView;

public class StickerController {
    /**
     * Tag used by the Log calls in this class; getLogTag returns the same constant.
     */
    public static final String logTag = "h";
    /**
     * Decoded on the first onStickersLoaded call and then reused by every sticker view this
     * controller creates; scaleIcon follows the same rule.
     */
    public Bitmap removeIcon;
    public Bitmap scaleIcon;
    /**
     * Set by show() on each call from the tagged lookup, so it can be null when no fragment has
     * that tag.
     */
    public StickerFragment stickerFragment;
    /**
     * Built once and then cached, so it keeps the activity and container from the first successful
     * createCallback call even if later calls pass others.
     */
    public StickerFragment.StickerListener callback;

    public static String getLogTag() {
        return logTag;
    }

    /**
     * On a view selection, bringToFront moves that view to the top of its parent's child order so
     * it draws over the other stickers; data selections are ignored.
     */
    public static CanvasTextView.TextAndStickerSelectedListener createSelectionListener(
            final ViewGroup stickerContainer) {
        return new CanvasTextView.TextAndStickerSelectedListener() {
            @Override
            public void onViewSelected(DecorateView view) {
                view.bringToFront();
            }

            @Override
            public void onDataSelected(BaseData data) {
            }
        };
    }

    /**
     * Closes the sticker fragment if it is visible.
     *
     * @return false if the fragment was not visible
     */
    public boolean dismiss() {
        // A fragment that was never found counts as not visible, so the method returns false
        // without touching anything.
        if (stickerFragment != null && stickerFragment.isVisible()) {
            stickerFragment.close();
            return true;
        }
        return false;
    }

    public StickerFragment getFragment() {
        return stickerFragment;
    }

    public StickerFragment.StickerListener createCallback(final FragmentActivity activity, final ViewGroup stickerContainer) {
        // Returns null without caching anything, so a later call with valid arguments can still
        // build the listener.
        if (activity == null || stickerContainer == null) {
            return null;
        }
        if (callback == null) {
            callback = new StickerFragment.StickerListener() {
                @Override
                public void onStickersLoaded(StickerItem[] sticker_items) {
                    if (removeIcon == null) {
                        removeIcon = BitmapFactory.decodeResource(activity.getResources(), DrawableResources.sticker_remove_text);
                    }
                    if (scaleIcon == null) {
                        scaleIcon = BitmapFactory.decodeResource(activity.getResources(), DrawableResources.sticker_scale_text);
                    }
                    // File-backed items are added only when their path is set and the file
                    // decodes; resource items are always added.
                    for (int ii = 0; ii < sticker_items.length; ii++) {
                        if (sticker_items[ii].fromFile) {
                            if (sticker_items[ii].path != null) {
                                // For a gif this bitmap only acts as a check that the file is
                                // readable, since GifImageView is given the path and loads the
                                // file itself.
                                final Bitmap decoded_bitmap = BitmapFactory.decodeFile(sticker_items[ii].path);
                                if (decoded_bitmap != null) {
                                    StickerView sticker_view;
                                    if (sticker_items[ii].gif) {
                                        GifImageView gif_view = new GifImageView(activity, null, null, removeIcon, scaleIcon, -1, sticker_items[ii].path);
                                        sticker_view = gif_view;
                                        // The file is set before startAnimation so the animation
                                        // has frames to play.
                                        gif_view.setFile(new File(sticker_items[ii].path), sticker_items[ii].path);
                                        gif_view.startAnimation();
                                        Log.e(StickerController.getLogTag(), sticker_items[ii].path);
                                    } else {
                                        sticker_view = new StickerView(activity, decoded_bitmap, null, removeIcon, scaleIcon,
                                                sticker_items[ii].resId, sticker_items[ii].path, sticker_items[ii].gif);
                                    }
                                    // Each view gets its own selection listener.
                                    sticker_view.setTextAndStickerSelectedListner(createSelectionListener(stickerContainer));
                                    stickerContainer.addView(sticker_view);
                                }
                            }
                        } else {
                            // Resource stickers are built with no path and the gif flag false.
                            final Bitmap decoded_bitmap = BitmapFactory.decodeResource(activity.getResources(), sticker_items[ii].resId);
                            final StickerView sticker_view = new StickerView(activity, decoded_bitmap, null, removeIcon, scaleIcon,
                                    sticker_items[ii].resId, null, false);
                            sticker_view.setTextAndStickerSelectedListner(createSelectionListener(stickerContainer));
                            stickerContainer.addView(sticker_view);
                        }
                    }
                    if (sticker_items.length == 0) {
                        // nothing was selected: add and remove a temporary view
                        final DecorateView view = new DecorateView(activity);
                        view.temporary = true;
                        stickerContainer.addView(view);
                        stickerContainer.removeView(view);
                    }
                    // If show() never stored the fragment, it is looked up by the same tag it
                    // uses.
                    FragmentManager fm = activity.getSupportFragmentManager();
                    if (stickerFragment == null) {
                        stickerFragment = (StickerFragment) fm.findFragmentByTag("myStickerFragmentTag");
                    }
                    // commit() schedules the hide, so the fragment goes away on a later
                    // main-thread pass rather than at once.
                    fm.beginTransaction().hide(stickerFragment).commit();
                }

                @Override
                public void onDismiss() {
                    // Hides the picker without adding any views, for example when the user closes
                    // it without choosing.
                    FragmentManager fm = activity.getSupportFragmentManager();
                    fm.beginTransaction().hide(stickerFragment).commit();
                }
            };
        }
        return callback;
    }

    /**
     * Logs a select_content event for each sticker and text view in the container.
     */
    public static void logStickerSelection(
            final Context context,
            final FirebaseAnalytics mFirebaseAnalytics,
            final ViewGroup stickerContainer,
            final StickerController stickerController,
            final String event_type) {
        // With no container there is nothing to log, so no events are sent.
        if (stickerContainer == null) {
            return;
        }
        // Children that are neither StickerView nor CanvasTextView are skipped; for example, an
        // event_type of "save" gives the content types "save_sticker" and "save_font".
        for (int ii = 0; ii < stickerContainer.getChildCount(); ii++) {
            final View child = stickerContainer.getChildAt(ii);
            String event_name;
            if (child instanceof StickerView) {
                final StickerData sticker_data = ((StickerView) child).getStickerData();
                event_name = event_type + "_sticker";
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, event_name);
                // A file sticker is identified by nameFromPath of its path; otherwise the resource
                // entry name of its resource id is used.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID,
                        sticker_data.getPath() != null
                                ? StickerFragment.nameFromPath(sticker_data.getPath())
                                : context.getResources().getResourceEntryName(sticker_data.getResId()));
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "");
                // The category is added only when a fragment is known; string concatenation turns
                // a null result into the text "null".
                if (stickerController.getFragment() != null) {
                    bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY,
                            "" + stickerController.getFragment().getCategory(sticker_data));
                }
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            } else if (child instanceof CanvasTextView) {
                final TextData text_data = ((CanvasTextView) child).getTextData();
                event_name = event_type + "_font";
                // Stays "system" when the view has no text data or no font path.
                String fontName = "system";
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, event_name);
                if (text_data != null) {
                    if (text_data.getFontPath() != null) {
                        fontName = StickerFragment.nameFromPath(text_data.getFontPath());
                    }
                }
                Log.e(logTag, "fontName = " + fontName);
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, fontName);
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            }
        }
    }

    /**
     * Does nothing if either argument is null; if no fragment has the tag, nothing is shown and no
     * listener is set.
     */
    public void show(FragmentActivity activity, ViewGroup view) {
        if (activity == null || view == null) {
            return;
        }
        final FragmentManager fm = activity.getSupportFragmentManager();
        stickerFragment = (StickerFragment) fm.findFragmentByTag("myStickerFragmentTag");
        if (stickerFragment != null) {
            fm.beginTransaction().show(stickerFragment).commit();

            // add the callback that will be called when stickers were selected
            stickerFragment.setStickerListener(createCallback(activity, view));
        }
    }
}
