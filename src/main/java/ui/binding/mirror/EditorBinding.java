/*
 * Base for a mirror preview item layout. It exposes back and forward image views and a layoutRoot
 * container, and holds the MirrorPreviewItemViewState that a subclass binds to them. The state is
 * kept in mModel and returned by getModel, while setModel is left to the subclass so it can mark
 * the binding dirty.
 */
package ui.binding.mirror;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import mirror.preview.MirrorPreviewItemViewState;

public abstract class EditorBinding extends ViewDataBinding {
    public MirrorPreviewItemViewState mModel;
    public final AppCompatImageView imageViewBack;
    public final AppCompatImageView imageViewForward;
    public final RelativeLayout layoutRoot;

    public EditorBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatImageView imageViewBack,
            AppCompatImageView imageViewForward,
            RelativeLayout layoutRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewBack = imageViewBack;
        this.imageViewForward = imageViewForward;
        this.layoutRoot = layoutRoot;
    }

    public abstract void setModel(MirrorPreviewItemViewState model);

    public MirrorPreviewItemViewState getModel() {
        return mModel;
    }
}
