/*
 * Base for a sticker grid cell. It keeps the image view its subclass finds and the current view
 * state, which subclasses set through setViewState.
 */
package app.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.sticker.collections.StickerCollectionItemViewState;

/**
 * One sticker cell of the keyboard grid.
 */
public abstract class StickerCollectionItemBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;

    @Bindable
    protected StickerCollectionItemViewState mViewState;

    public StickerCollectionItemBinding(Object _bindingComponent, View root_, int localFieldCount, AppCompatImageView imageView) {
        super(_bindingComponent, root_, localFieldCount);
        this.imageView = imageView;
    }

    public StickerCollectionItemViewState getViewState() {
        return mViewState;
    }

    /**
     * getViewState returns only what an implementation stores in mViewState.
     */
    public abstract void setViewState(StickerCollectionItemViewState viewState);
}
