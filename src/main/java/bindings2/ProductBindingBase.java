/*
 * Abstract base for a detail-screen binding whose model is a StickerMarketDetailFragmentViewState.
 * Its constructor stores non-null references to two guidelines, the back button, the product
 * image, the action layout, the badge layout, the title text and the toolbar, in parameter order.
 * ProductDetailBinding implements the abstract setter, storing the model, setting dirty bit 0x1
 * and requesting a rebind.
 */
package bindings2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.market5.StickerMarketDetailFragmentViewState;

public abstract class ProductBindingBase extends ViewDataBinding {

    @NonNull
    public final Guideline guideStart;
    @NonNull
    public final Guideline guideEnd;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final ShapeableImageView productImage;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final RelativeLayout badgeLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Writing this field directly marks nothing dirty in ProductDetailBinding, so no refresh
     * follows until some other bit is set.
     */
    @Nullable
    public StickerMarketDetailFragmentViewState productModel;

    public ProductBindingBase(Object component, View root, int localFieldCount, Guideline guideStart, Guideline guideEnd, AppCompatImageView backButton, ShapeableImageView productImage, LinearLayout actionLayout, RelativeLayout badgeLayout, AppCompatTextView titleText, Toolbar toolbar) {
        super(component, root, localFieldCount);
        this.guideStart = guideStart;
        this.guideEnd = guideEnd;
        this.backButton = backButton;
        this.productImage = productImage;
        this.actionLayout = actionLayout;
        this.badgeLayout = badgeLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /**
     * Use this setter rather than the field, so that the change reaches the views.
     */
    public abstract void setProductModel(@Nullable StickerMarketDetailFragmentViewState productModel);
}
