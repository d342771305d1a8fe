/*
 * Binds a font detail model to an app bar's background, image, status icon, price text and
 * subtitle. setDetailModel and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock and, if either bit was
 * set, copies six model values into the views. The constructor clears view tags, sets the root tag
 * and calls invalidateAll, so the first pass runs even before any model is set.
 */
package bindings2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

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

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import fontmarket.FontMarketDetailFragmentViewState;

import market.BR;
import app.market.MarketViewIds;

public class DetailAppBarBinding extends DetailAppBarBindingBase {
    public final ConstraintLayout rootLayout;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Slots 6 to 10 of the bindings array are found through these ids. Slots 0 to 5 are the
        // tagged views that the constructor casts and clears.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(MarketViewIds.appBarLayout, 6);
        viewsWithIds.put(MarketViewIds.toolbarMarketDetail, 7);
        viewsWithIds.put(MarketViewIds.guideBtnStart, 9);
        viewsWithIds.put(MarketViewIds.guideBtnEnd, 10);
        viewsWithIds.put(MarketViewIds.imageViewBack, 8);
    }

    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatImageView statusImage;
    @NonNull
    public final AppCompatTextView priceText;

    /**
     * Bit 0x1 marks a new detail model and bit 0x2 marks a full invalidation. The initial -1 sets
     * every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public DetailAppBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indexes 0 to 10, matching the highest index cast in the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    public DetailAppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameter order turns slot 6 into appBar, 10 into guideStart, 9 into guideEnd, 8
        // into backButton, 3 into backgroundLayout, 2 into subtitleText and 7 into toolbar.
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[6],
                (Guideline) bindings[10],
                (Guideline) bindings[9],
                (AppCompatImageView) bindings[8],
                (LinearLayout) bindings[3],
                (AppCompatTextView) bindings[2],
                (Toolbar) bindings[7]);

        backgroundLayout.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        imageView = (AppCompatImageView) bindings[1];
        imageView.setTag(null);

        statusImage = (AppCompatImageView) bindings[4];
        statusImage.setTag(null);

        priceText = (AppCompatTextView) bindings[5];
        priceText.setTag(null);

        subtitleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDetailModel(@Nullable FontMarketDetailFragmentViewState detailModel) {
        this.detailModel = detailModel;
        // The bit is ORed in under the lock, so a pending 0x2 survives until executeBindings
        // clears both together.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        int statusVisibility = 0;
        String subtitle = null;
        int textColor = 0;
        String price = null;
        Drawable bgDrawable = null;
        String imageUri = null;
        @Nullable FontMarketDetailFragmentViewState model;

        // Snapshot and clear happen in one locked step, so a setter that runs during the pass
        // marks its bit again for the next pass.
        synchronized(this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        model = detailModel;

        // Mask 0x3 accepts either bit. For example, after invalidateAll dirty is 0x2, and 0x2 &
        // 0x3 = 2, so the values are read. With a null model the locals keep their defaults.
        if ((dirty & 0x3L) != 0 && model != null) {
            bgDrawable = model.getActionDrawable(getRoot().getContext());
            imageUri = model.getFontName();
            statusVisibility = model.getActionVisibility(getRoot().getContext());
            textColor = model.getActionTextColor(getRoot().getContext());
            subtitle = model.getFontFamily();
            price = model.getActionLabel(getRoot().getContext());
        }

        // The views are written even when the model is null. In that case the background and image
        // source are null, statusImage visibility is 0 (View.VISIBLE), both texts are null, and
        // the text color is 0, which is fully transparent.
        if ((dirty & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.backgroundLayout, bgDrawable);
            ImageBindingAdapter.loadImage(this.imageView, imageUri);

            this.statusImage.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.priceText, price);
            this.priceText.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, so a pending 0x1 is dropped. That loses nothing, because
            // 0x2 alone passes the 0x3 mask.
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
