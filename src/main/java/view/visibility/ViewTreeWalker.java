package view.visibility;

import org.json.JSONObject;

/**
 * Walks one level of a view hierarchy. The visitor gets the walker to use if it wants to go
 * deeper.
 */
public interface ViewTreeWalker {
    interface ViewVisitor {
        void visit(android.view.View view, ViewTreeWalker walker, JSONObject rootRect, boolean isOuterCall);
    }

    /**
     * Passes the views below rootView to the visitor.
     *
     * @param rootView - the view to start the traversal with
     * @param rootRect - bounds of root view
     * @param visitor  - what we should do with views that are traversed
     */
    void traverse(android.view.View rootView, JSONObject rootRect, final ViewVisitor visitor, final boolean useZOrder, boolean isOuterCall);

    JSONObject getViewRect(android.view.View view);
}
