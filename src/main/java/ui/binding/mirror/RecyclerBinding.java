/*
 * Base for a layout whose only referenced view is the mirror preview RecyclerView, stored once in
 * a final field at construction.
 */
package ui.binding.mirror;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView mirrorPreviewRecyclerView;

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView mirrorPreviewRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.mirrorPreviewRecyclerView = mirrorPreviewRecyclerView;
    }
}
