/*
 * Binds one font card of the market to a FontsMarketItemViewState: the preview image, the footer's
 * background and visibility, and the button label and its color. setViewModel and invalidateAll
 * set dirty bits under the lock and ask for a rebind. executeBindings later takes and clears those
 * bits and pushes the model's values into the views. The views come from the inflated layout by
 * tag, and the card, content container and footer are handed to the base class.
 */
package bindings2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import adapters.ImageBindingAdapter;
import fonts.FontsMarketItemViewState;
import market.BR;

/**
 * item_fonts: slot 0 is the card itself, slots 1 to 4 the tagged views. Dirty bit 0x1 is
 * viewModel, 0x2 a full refresh.
 */
public class CardBinding extends CardBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is found by its binding tag, none by id.
     */
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final AppCompatImageView previewImage;
    @NonNull
    private final AppCompatTextView buttonText;
    private long mDirtyFlags = -1;

    public CardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the card plus its four tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[0],
                (RelativeLayout) bindings[1],
                (LinearLayout) bindings[3]);
        previewImage = (AppCompatImageView) bindings[2];
        buttonText = (AppCompatTextView) bindings[4];
        // The binding tags are only needed to find the views, so they are cleared once mapping is
        // done.
        card.setTag(null);
        contentContainer.setTag(null);
        previewImage.setTag(null);
        footerLayout.setTag(null);
        buttonText.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first pass writes every view even before any model arrives.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((FontsMarketItemViewState) variable);
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x1 under the lock, then notifies listeners of the viewModel property and schedules
     * a rebind, so several calls before a frame are bound in one pass.
     */
    @Override
    public void setViewModel(@Nullable FontsMarketItemViewState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
        // Example: invalidateAll left 0x2 and setViewModel then added 0x1, so the flags are 0x3
        // and both tests pass. With a null model, the defaults below still run: the image and text
        // are cleared, the text color becomes 0 (fully transparent) and the footer is shown.
        FontsMarketItemViewState model = viewModel;
        String preview = null;
        String label = null;
        Drawable background = null;
        int textColor = 0;
        int buttonVisibility = View.VISIBLE;

        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            preview = model.getPreviewImage();
            label = model.getButtonText(getRoot().getContext());
            background = model.getBackgroundDrawable(getRoot().getContext());
            textColor = model.getTextColor(getRoot().getContext());
            buttonVisibility = model.getButtonVisibility(getRoot().getContext());
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(previewImage, preview);
            ViewBindingAdapter.setBackground(footerLayout, background);
            footerLayout.setVisibility(buttonVisibility);
            TextViewBindingAdapter.setText(buttonText, label);
            buttonText.setTextColor(textColor);
        }
    }
}
