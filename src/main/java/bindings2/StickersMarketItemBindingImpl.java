/*
 * Binds one sticker pack row to a StickersMarketItemViewState. setItem and invalidateAll set dirty
 * bits under the lock and request a rebind. executeBindings then takes and clears the bits and
 * writes the preview, the name, the price badge, the button's look, and whether the button text or
 * the progress bar shows. All eight views are found by tag when the row is inflated, and the seven
 * non-root views are handed to the base class.
 */
package bindings2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import adapters.ImageBindingAdapter;
import market.BR;
import sticker.market.StickersMarketItemViewState;

/**
 * item_sticker: slot 0 is the root, slots 1 to 7 are the tagged views. Dirty bit 0x1 is item,
 * 0x2 a full refresh.
 */
public class StickersMarketItemBindingImpl extends StickersMarketItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id.
     */
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    public StickersMarketItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root LinearLayout and its seven tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StickersMarketItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[1],
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[4],
                (FrameLayout) bindings[5],
                (AppCompatTextView) bindings[6],
                (ProgressBar) bindings[7]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        primaryButton.setTag(null);
        previewImage.setTag(null);
        priceBadge.setTag(null);
        nameText.setTag(null);
        secondaryButton.setTag(null);
        buttonText.setTag(null);
        progressBar.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so a row shows the defaults even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each setItem
            // or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((StickersMarketItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable StickersMarketItemViewState item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below are what a null item gets: no image or name, the price badge and
        // progress bar hidden, and the button text shown in color 0, which is fully transparent.
        StickersMarketItemViewState item = mItem;
        String preview = null;
        String name = null;
        String label = null;
        Drawable background = null;
        int textColor = 0;
        int priceVisibility = View.GONE;
        int loadingVisibility = View.GONE;
        int notLoadingVisibility = View.VISIBLE;

        // Example: in a row where setItem follows the constructor's 0x2, the flags are 0x3 and the
        // getters fill the locals. The item's two loading visibilities then decide whether the
        // progress bar or the button label is visible.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            preview = item.getPreviewImage();
            name = item.getCategoryName();
            label = item.getButtonText(getRoot().getContext());
            background = item.getButtonBackground(getRoot().getContext());
            textColor = item.getButtonTextColor(getRoot().getContext());
            priceVisibility = item.getPriceVisibility(getRoot().getContext());
            loadingVisibility = item.getLoadingVisibility();
            notLoadingVisibility = item.getNotLoadingVisibility();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(previewImage, preview);
            TextViewBindingAdapter.setText(nameText, name);
            priceBadge.setVisibility(priceVisibility);
            ViewBindingAdapter.setBackground(secondaryButton, background);
            TextViewBindingAdapter.setText(buttonText, label);
            buttonText.setTextColor(textColor);
            // The label takes getNotLoadingVisibility and the bar takes getLoadingVisibility, so
            // the item alone decides which of the two shows.
            buttonText.setVisibility(notLoadingVisibility);
            progressBar.setVisibility(loadingVisibility);
        }
    }
}
