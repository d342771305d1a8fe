/*
 * Fills one swatch row from an ImageBackgroundItemViewState: the swatch drawable and visibility,
 * the corner rounding of the swatch image, the preview icon with its tint and visibility, a
 * progress overlay, a percent label and a footer's visibility. setColor() stores the state, marks
 * it dirty and requests a rebind. executeBindings() takes the flags under the lock, reads all
 * eleven values from the state in one block and writes them to the views in a second block. The
 * two inherited views live in the SwatchBinding base, and the other seven are kept here.
 */
package app.ui.item;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;

import adapters.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.drip.BR;
import app.imageview.ShapeCornersKt;
import app.ui.view.ImageViewKt;
import app.ui.view.ProgressBarKt;
import net.branera.imagedriplib.view.background.selection.ImageBackgroundItemViewState;

/**
 * Binds one ImageBackgroundItemViewState to a swatch row. Flag 0x1 marks a new state, and flag
 * 0x2, set by invalidateAll(), forces every view to be reapplied.
 */
public class DripItemBindingImpl extends SwatchBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; all nine slots (0 to 8) are filled without an id table.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout container;
    public final View divider;
    public final AppCompatImageView previewImage;
    public final RelativeLayout overlay;
    public final ProgressBar progress;
    public final AppCompatTextView title;
    public final LinearLayout footer;

    public DripItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DripItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[7] becomes swatchView and bindings[1] becomes swatchImage in the base class.
        // Slots 0, 2 to 6 and 8 are assigned below.
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (ShapeableImageView) bindings[1]
            );
        this.swatchView.setTag(null);
        this.swatchImage.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.previewImage = (AppCompatImageView) bindings[3];
        this.previewImage.setTag(null);
        this.overlay = (RelativeLayout) bindings[4];
        this.overlay.setTag(null);
        this.progress = (ProgressBar) bindings[5];
        this.progress.setTag(null);
        this.title = (AppCompatTextView) bindings[6];
        this.title.setTag(null);
        this.footer = (LinearLayout) bindings[8];
        this.footer.setTag(null);
        // invalidateAll() runs last, so the all-ones initial value of dirtyFlags becomes 0x2 and the first executeBindings()
        // pass applies every value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This reads under the same lock that the setters and executeBindings() use, so a flag set on another
        // thread is seen.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setColor(ImageBackgroundItemViewState Color) {
        this.color = Color;
        synchronized(this) {
            // The flag is OR-ed rather than assigned, so a pending 0x2 from invalidateAll() survives until executeBindings()
            // runs.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The local names do not describe their contents, so go by the getter each one is assigned
        // from. If the state is null, every local stays at its zero, false or null default.
        boolean shaped = false;
        int textView0 = 0;
        int circleColor = 0;
        int drawableDripItemDrawableColor = 0;
        int colorPrimary = 0;
        Drawable drawableShapeBackgroundCircleBorder = null;
        float dimensionCornerRadiusBackground = 0;
        java.lang.String stringDripOffText = null;
        int shaped1 = 0;
        int booleanHasExistingImageOrDefaultViewNo = 0;
        ImageBackgroundItemViewState Color = color;
        int booleanHasExistingImageOrDefaultViewYes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (Color != null) {
                    // The Context-dependent values (the radius in pixels, the premium visibility,
                    // the rounded drawable and the layout direction) are resolved from the root
                    // view's Context on every matching pass.
                    dimensionCornerRadiusBackground = Color.getItemImgRadiusPx(getRoot().getContext());
                    stringDripOffText = Color.getPercentText();
                    shaped1 = Color.getPremiumVisibility(getRoot().getContext());
                    textView0 = Color.getLoadedVisibility();
                    drawableShapeBackgroundCircleBorder = Color.getStartRoundedDrawable(getRoot().getContext());
                    circleColor = Color.getFailedIconRes();
                    shaped = Color.isLeftToRight(getRoot().getContext());
                    booleanHasExistingImageOrDefaultViewNo = Color.getProgressVisibility();
                    booleanHasExistingImageOrDefaultViewYes = Color.getNewBadgeVisibility();
                    drawableDripItemDrawableColor = Color.getTintColor();
                    colorPrimary = Color.getVisibility();
                }
        }
        // Both conditions test 0x3, so any setColor or invalidateAll() call reapplies all views together.
        if ((dirtyFlags & 0x3L) != 0) {

            // swatchView gets the rounded drawable and the state's general visibility.
            // swatchImage's corner radius is applied together with the left-to-right flag from
            // isLeftToRight().
            ImageBindingAdapter.setImageDrawable(this.swatchView, drawableShapeBackgroundCircleBorder);
            this.swatchView.setVisibility(colorPrimary);
            ShapeCornersKt.applyCornerRadiusReversed(this.swatchImage, dimensionCornerRadiusBackground, shaped);
            this.divider.setVisibility(booleanHasExistingImageOrDefaultViewYes);
            this.previewImage.setVisibility(textView0);
            // One tint color feeds both the preview icon and, below, the progress bar's
            // indeterminate tint.
            ImageViewKt.setImageTint(this.previewImage, drawableDripItemDrawableColor);
            ImageViewKt.setImageResourceIfNonZero(this.previewImage, circleColor);
            this.overlay.setVisibility(booleanHasExistingImageOrDefaultViewNo);
            ProgressBarKt.setIndeterminateTint(this.progress, drawableDripItemDrawableColor);
            // With a null state, the title receives null text.
            TextViewBindingAdapter.setText(this.title, stringDripOffText);
            // shaped1 holds the premium visibility, so the footer shows or hides with it.
            this.footer.setVisibility(shaped1);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Color
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.color is accepted. Any other id returns false, which tells the caller this
        // binding did not take the variable.
        if (BR.color == variableId) {
            setColor((ImageBackgroundItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so no observable field is registered and
        // nothing here reacts to field changes.
        return false;
    }
}
