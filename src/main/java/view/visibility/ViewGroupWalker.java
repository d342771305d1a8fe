/*
 * Walks the direct children of a ViewGroup and passes each to the visitor along with this walker,
 * either in child index order or grouped by ascending z. A view that is not a group yields no
 * visits. getViewRect measures a view's on-screen position and size into a RectUtils rectangle.
 */
package view.visibility;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

import utils.RectUtils;

public class ViewGroupWalker implements ViewTreeWalker {
    /**
     * Reused by every getViewRect call to avoid allocation, so overlapping calls on one instance
     * share this buffer.
     */
    public final int[] screenLocation = new int[2];

    @Override
    public void traverse(android.view.View rootView, JSONObject rootRect, final ViewVisitor visitor, final boolean useZOrder, boolean isOuterCall) {
        if (!(rootView instanceof ViewGroup)) {
            return;
        }

        final ViewGroup rootViewGroup = (ViewGroup) rootView;

        if (useZOrder) {
            visitChildrenByZ(rootViewGroup, rootRect, visitor, isOuterCall);
        } else {
            visitChildren(rootViewGroup, rootRect, visitor, isOuterCall);
        }
    }

    @Override
    public JSONObject getViewRect(View view) {
        // A null view gets an all-zero rectangle rather than an exception.
        if (view == null) {
            return RectUtils.create(0, 0, 0, 0);
        } else {
            int width = view.getWidth();
            int height = view.getHeight();
            // Fills x at index 0 and y at index 1 in screen coordinates; width and height come
            // from the view's laid-out size.
            view.getLocationOnScreen(screenLocation);
            return RectUtils.create(screenLocation[0], screenLocation[1], width, height);
        }
    }

    public final void visitChildren(final ViewGroup parentViewGroup, JSONObject rootRect, final ViewTreeWalker.ViewVisitor visitor, boolean isOuterCall) {
        // Child count is read each round, so a visitor that adds or removes children changes which
        // ones are seen.
        for (int i = 0; i < parentViewGroup.getChildCount(); i++) {
            final View child = parentViewGroup.getChildAt(i);
            visitor.visit(child, this, rootRect, isOuterCall);
        }
    }

    public final void visitChildrenByZ(final ViewGroup parentViewGroup, JSONObject rootRect, final ViewTreeWalker.ViewVisitor visitor, boolean isOuterCall) {
        // Group the children by z, then visit the groups in ascending z.
        final HashMap<Float, ArrayList<View>> zMap = new HashMap<>();


        for (int i = 0; i < parentViewGroup.getChildCount(); i++) {
            final View child = parentViewGroup.getChildAt(i);
            // Float keys use Float.equals, so 0.0 and -0.0 form separate groups, and sorting puts
            // -0.0 first.
            ArrayList<View> viewsAtZ = zMap.get(child.getZ());
            if (viewsAtZ == null) {
                viewsAtZ = new ArrayList<>();
                zMap.put(child.getZ(), viewsAtZ);
            }
            viewsAtZ.add(child);
        }

        final ArrayList<Float> zIndices = new ArrayList<>(zMap.keySet());
        // Example: children 0, 1 and 2 at z 0, 4 and 0 give groups {0: [0, 2], 4: [1]} and are
        // visited as 0, 2, 1; inside a group, index order holds.
        Collections.sort(zIndices);
        for (Float zIndex : zIndices) {
            final ArrayList<View> viewIndices = zMap.get(zIndex);
            for (View view : viewIndices) {
                visitor.visit(view, this, rootRect, isOuterCall);
            }
        }
    }
}
