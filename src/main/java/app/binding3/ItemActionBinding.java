/*
 * Binds a collection row whose stickers are not downloaded yet. mapBindings collects the root,
 * three preview images and the strip; the constructor hands four of them to the base binding and
 * keeps the FrameLayout root. executeBindings pushes three sticker urls into the previews through
 * ImageBindingAdapter. setItem and invalidateAll set bits 1 and 2 of mDirtyFlags under the
 * binding's lock, and hasPendingBindings reports whether any bit remains.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources5.BR;
import app.sticker.collection.CollectionNotDownloadedItem;
import adapters.ImageBindingAdapter;

/**
 * Row of a collection whose stickers are not downloaded yet: three sticker previews on a tappable
 * action strip that starts the download.
 */
public class ItemActionBinding extends BaseItemActionBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no ID table, mapBindings finds views only by their layout tags, which is why the
     * constructor clears the tags of the views it keeps.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1;
    public final FrameLayout mRootFrame;

    public ItemActionBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the row, 1 to 3 the previews and 4 the action strip holding them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base there are no observable fields, so onFieldChange never has anything
        // to handle.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (LinearLayout) bindings[4]);
        this.mRootFrame = (FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.imageViewTop.setTag(null);
        this.imageViewIcon.setTag(null);
        this.imageViewBottom.setTag(null);
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(CollectionNotDownloadedItem item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 1 is OR-ed in, so a pending invalidateAll bit 2 is kept.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock, so a setItem arriving during binding
        // sets a new bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CollectionNotDownloadedItem item = this.mItem;
        // Unlike the keyboard tab, a null item still binds: each preview then gets null as its
        // url.
        if ((dirtyFlags & 3) != 0) {
            // Same crossed order as the downloading row: top shows the second sticker, the icon
            // the third and the bottom the first.
            ImageBindingAdapter.loadImage(this.imageViewTop, item == null ? null : item.getSecondStickerUrl());
            ImageBindingAdapter.loadImage(this.imageViewIcon, item == null ? null : item.getThirdStickerUrl());
            ImageBindingAdapter.loadImage(this.imageViewBottom, item == null ? null : item.getFirstStickerUrl());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((CollectionNotDownloadedItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
