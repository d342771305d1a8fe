package app.pattern;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose selection can be cleared.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter {
    public abstract void clearSelection();
}
