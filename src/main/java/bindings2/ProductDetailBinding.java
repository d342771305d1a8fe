/*
 * Binds a sticker detail model to the product image, action button, badges, progress bar and
 * texts. setProductModel and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, reads every value from one local
 * copy of the model, and writes all the views if either bit was set. With no model the views
 * receive defaults.
 */
package bindings2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ImageBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import market.BR;
import app.market.MarketViewIds;

import app.market5.StickerMarketDetailFragmentViewState;

public class ProductDetailBinding extends ProductBindingBase {
    public final ConstraintLayout rootLayout;

    public final AppCompatImageView iconImage;
    public final AppCompatImageView discountBadge;
    public final AppCompatTextView buttonText;
    public final ProgressBar progressBar;
    public final AppCompatTextView oldPriceText;

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 10 to 13 are found by id. Slots 0 to 9 are the tagged views whose tags the constructor
     * clears.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(MarketViewIds.toolbarMarketDetail, 10);
        viewsWithIds.put(MarketViewIds.imageViewBack, 11);
        viewsWithIds.put(MarketViewIds.guideBtnStart, 12);
        viewsWithIds.put(MarketViewIds.guideBtnEnd, 13);
    }

    /**
     * Bit 0x1 marks a new product model and bit 0x2 marks a full invalidation. The value stays at
     * -1 until the constructor's invalidateAll sets it to 0x2.
     */
    public long dirtyFlags = -1;

    public ProductDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indexes 0 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }

    public ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters take slot 13 as guideStart, 12 as guideEnd, 11 as backButton, 1 as
        // productImage, 4 as actionLayout, 7 as badgeLayout, 2 as titleText and 10 as toolbar.
        super(bindingComponent,
                root,
                0,
                (Guideline) bindings[13],
                (Guideline) bindings[12],
                (AppCompatImageView) bindings[11],
                (ShapeableImageView) bindings[1],
                (LinearLayout) bindings[4],
                (RelativeLayout) bindings[7],
                (AppCompatTextView) bindings[2],
                (Toolbar) bindings[10]);

        this.productImage.setTag(null);
        this.actionLayout.setTag(null);
        this.badgeLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (AppCompatImageView) bindings[3];
        this.iconImage.setTag(null);
        this.discountBadge = (AppCompatImageView) bindings[5];
        this.discountBadge.setTag(null);
        this.buttonText = (AppCompatTextView) bindings[6];
        this.buttonText.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.oldPriceText = (AppCompatTextView) bindings[9];
        this.oldPriceText.setTag(null);
        this.titleText.setTag(null);
        // The root tag is set before invalidateAll, so the first scheduled pass applies model
        // values or defaults.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setProductModel(@Nullable StickerMarketDetailFragmentViewState productModel) {
        this.productModel = productModel;
        // ORed so that a pending 0x2 is kept.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Read and clear under one lock, so a setter that runs during the pass marks its bit for
        // the next one.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        // A local copy makes every getter below read the same model, even if the field is replaced
        // mid-pass.
        @Nullable StickerMarketDetailFragmentViewState immutable = productModel;

        // Either bit triggers the update: after invalidateAll, 0x2 & 0x3 = 2; after only
        // setProductModel, 0x1 & 0x3 = 1.
        long dirtyBit = dirty & 0x3L;
        String title = null;
        boolean isEnabled = false;
        int badgeVisibility = 0;
        int buttonVisibility = 0;
        Drawable buttonBackground = null;
        String buttonLabel = null;
        int textColor = 0;
        String price = null;
        int progressVisibility = 0;
        int progressValue = 0;
        String description = null;
        String oldPrice = null;

        // With a null model the locals keep their defaults: not clickable, visibilities 0
        // (View.VISIBLE), progress 0, null texts and drawable, and text color 0.
        if (dirtyBit != 0L && immutable != null) {
            isEnabled = immutable.isLoaded();
            badgeVisibility = immutable.getPriceVisibility(getRoot().getContext());
            buttonVisibility = immutable.getProgressVisibility();
            buttonBackground = immutable.getButtonBackground(getRoot().getContext());
            buttonLabel = immutable.getButtonText(getRoot().getContext());
            textColor = immutable.getButtonTextColor(getRoot().getContext());
            price = immutable.getPriceLabel();
            title = immutable.getTitle();
            progressVisibility = immutable.getUseButtonVisibility();
            progressValue = immutable.getPercent();
            description = immutable.getDescription();
            oldPrice = immutable.getProgressText();
        }

        if (dirtyBit != 0L) {
            // The title string is the image source for productImage, and below, the price label is
            // the icon source for iconImage.
            ImageBindingAdapter.loadImage(this.productImage, title);
            ViewBindingAdapter.setBackground(this.actionLayout, buttonBackground);
            // isLoaded decides whether the action layout accepts clicks.
            this.actionLayout.setClickable(isEnabled);

            // getProgressVisibility sets the action layout's visibility.
            this.actionLayout.setVisibility(buttonVisibility);
            // badgeLayout follows getUseButtonVisibility. getPriceVisibility drives discountBadge
            // instead.
            this.badgeLayout.setVisibility(progressVisibility);
            ImageBindingAdapter.loadIcon(this.iconImage, price);
            this.discountBadge.setVisibility(badgeVisibility);
            TextViewBindingAdapter.setText(this.buttonText, buttonLabel);
            this.buttonText.setTextColor(textColor);
            // getPercent goes straight into the progress bar, which limits values to its own
            // range.
            this.progressBar.setProgress(progressValue);
            // getProgressText fills oldPriceText, and getDescription fills titleText.
            TextViewBindingAdapter.setText(this.oldPriceText, oldPrice);
            TextViewBindingAdapter.setText(this.titleText, description);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x2 alone already passes the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
