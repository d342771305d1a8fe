/*
 * Walks the top level of the screen. It gathers the distinct root views of all valid views tracked
 * by ActivityTracker and orders them by ascending z. It passes each root to the visitor, handing
 * over the delegate as the walker for that window.
 */
package view.visibility;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import session.TrackedView;

import tracking.ActivityTracker;

import org.json.JSONObject;

import utils.RectUtils;
import utils.ViewUtils;
import utils.WindowInfo;

public class RootViewWalker implements ViewTreeWalker {
    public final ViewTreeWalker delegate;

    public RootViewWalker(ViewTreeWalker delegate) {
        this.delegate = delegate;
    }

    @Override
    public void traverse(View rootView, JSONObject rootRect, final ViewTreeWalker.ViewVisitor visitor, final boolean useZOrder, boolean isOuterCall) {
        ArrayList<View> windows = collectRootViews();

        for (View rootWindow : windows) {
            // Windows are visited in list order, lowest z first.
            visitor.visit(rootWindow, this.delegate, rootRect, isOuterCall);
        }
    }

    @Override
    public JSONObject getViewRect(View view) {
        // The rectangle is all zeros whatever view is passed, with the current window info added.
        JSONObject rect = RectUtils.create(0, 0, 0, 0);
        RectUtils.putWindowInfo(rect, WindowInfo.get());
        return rect;
    }

    /**
     * Collects the distinct root views of the tracked views, ordered by ascending z.
     *
     * @return Ordered list of root views.
     */
    public ArrayList collectRootViews() {
        final ArrayList<View> ret = new ArrayList<>();
        final ActivityTracker tracker = ActivityTracker.getInstance();
        // With no tracker instance the list is empty and traverse visits nothing.
        if (tracker == null) {
            return ret;
        }

        Collection<TrackedView> trackedViews = tracker.getTrackedViews();

        final int count = trackedViews.size();

        // don't add duplicates to the output, e.g. when multiple tracked views belong to the same root view.
        final IdentityHashMap<View, View> roots = new IdentityHashMap<>(count * 2 + 3);

        for (TrackedView trackedView : trackedViews) {
            final View view = trackedView.getView();

            // Null or invalid views are skipped, so their window appears only if another tracked
            // view shares it.
            if (view == null || !ViewUtils.isValid(view)) {
                continue;
            }

            final View rootView = view.getRootView();
            if (rootView != null) {
                // IdentityHashMap compares by reference, so two distinct root view objects are
                // both kept even if equals treats them alike.
                if (!roots.containsKey(rootView)) {
                    roots.put(rootView, rootView);

                    // Keep the list sorted by ascending z.
                    final float z = ViewUtils.getZ(rootView);
                    int index = ret.size();
                    // Insertion step: given [z 0, 2, 5], a new root at z 2 starts at index 3,
                    // moves past 5 and stops at the earlier 2. It lands at index 2, so roots with
                    // equal z keep their discovery order.
                    while (index > 0 && ViewUtils.getZ(ret.get(index - 1)) > z) {
                        index--;
                    }

                    ret.add(index, rootView);
                }
            }
        }

        return ret;
    }
}
