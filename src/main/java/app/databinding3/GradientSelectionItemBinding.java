/*
 * Concrete binding for the gradient selection item. It pulls four views from the inflated tree and
 * applies a gradient model as the swatch visibility, the title text and alpha, and a gradient
 * background. Setting the model or invalidating marks flags and requests a rebind, and
 * executeBindings applies everything whenever either flag is set. A null model yields visibility
 * 0, null text, alpha 0 and a null background.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.background.BR;
import app.gradient.GradientItemModel;

public class GradientSelectionItemBinding extends GradientSelectionBinding {
    // views
    @NonNull
    public final View gradientSwatch;
    @NonNull
    public final AppCompatTextView gradientTitle;
    // bit 1: gradientModel, bit 2: invalidate all
    public long dirtyFlags = -1L;
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public GradientSelectionItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, all found through binding tags because both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public GradientSelectionItemBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 is the container and slot 1 the selection indicator. Slots 2 and 3, the swatch
        // and the title, exist only in this subclass.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (View) bindings[1]);
        this.gradientContainer.setTag(null);
        this.gradientSwatch = (View) bindings[2];
        this.gradientSwatch.setTag(null);
        this.gradientTitle = (AppCompatTextView) bindings[3];
        this.gradientTitle.setTag(null);
        this.selectionIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 under the lock shared with executeBindings, notifies observers of
     * BR.gradientModel and schedules a rebind.
     */
    public void setGradientModel(@Nullable GradientItemModel gradientModel) {
        this.gradientModel = gradientModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gradientModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setter that runs during this pass sets a
        // fresh bit for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float gradientModelTitleAlphaJavaLangFloatGradientModelGetTitleAlphaGradientModelTitle2JavaLangStringGradientModel2 = 0.0f;
        int gradientModelSwatchVisibilityJavaLangInt = 0;
        java.lang.String gradientModelTitleJavaLangString = null;
        android.graphics.drawable.GradientDrawable gradientModelToGradientDrawable = null;
        GradientItemModel gradientModel = this.gradientModel;
        float gradientModelTitleAlphaJavaLangFloat = 0;

        // Mask 0x3 joins the model bit and the invalidate-all bit; either one leads to reading all
        // four model values.
        if ((dirtyFlags & 0x3L) != 0) {



                if (gradientModel != null) {
                    // read gradientModel.title
                    gradientModelTitleJavaLangString = gradientModel.getTitle();
                    // read gradientModel.swatchVisibility
                    gradientModelSwatchVisibilityJavaLangInt = gradientModel.getSwatchVisibility();
                    gradientModelTitleAlphaJavaLangFloatGradientModelGetTitleAlphaGradientModelTitle2JavaLangStringGradientModel2 = gradientModel.getTitleAlpha();
                    // read gradientModel.titleAlpha
                    gradientModelTitleAlphaJavaLangFloat = gradientModelTitleAlphaJavaLangFloatGradientModelGetTitleAlphaGradientModelTitle2JavaLangStringGradientModel2;
                    gradientModelToGradientDrawable = gradientModel.toGradientDrawable();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.gradientSwatch.setVisibility(gradientModelSwatchVisibilityJavaLangInt);
            TextViewBindingAdapter.setText(this.gradientTitle, gradientModelTitleJavaLangString);
            // The model's gradient drawable becomes the background of selectionIndicator, while
            // gradientSwatch here only receives a visibility. A null drawable clears the
            // background.
            ViewBindingAdapter.setBackground(this.selectionIndicator, gradientModelToGradientDrawable);
            // setAlpha is available only from API 11, hence the check.
            if(getBuildSdkInt() >= 11) {
                this.gradientTitle.setAlpha(gradientModelTitleAlphaJavaLangFloat);
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 0x2, which is enough for a full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {

            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only BR.gradientModel is accepted; a value of another type throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.gradientModel == variableId) {
            setGradientModel((GradientItemModel) variable);
            return true;
        }
        return false;
    }

    /**
     * No observable fields are tracked, so this never schedules a rebind by itself.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
