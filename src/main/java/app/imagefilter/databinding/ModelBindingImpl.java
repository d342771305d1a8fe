/*
 * Binds an AdjustItemViewState to a four-slot row: a divider's visibility, an icon's resource and
 * tint, and a label's text and colour. setModel marks 0x1 and requests a rebind; executeBindings
 * takes the flags under the lock, computes every value from the model in one block when 0x1 or 0x2
 * is set, then writes them all.
 */
package app.imagefilter.databinding;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adjust.AdjustItemViewState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.filter.state.IndexConstants;
import ui.imageutil.ImageViewUtils;

/**
 * Flag bits: 0x1 model, 0x2 full rebind from invalidateAll(). Both blocks test 0x3, so either bit refreshes
 * every view.
 */
public class ModelBindingImpl extends ModelBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdToIndex = null;

    /**
     * Replaced by 2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    // views
    public final AppCompatImageView iconImage;
    public final AppCompatTextView labelText;
    public final View divider;

    public final LinearLayout rootLayout;

    public ModelBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, includedLayouts, viewIdToIndex));
    }

    public ModelBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _children) {
        // No views are passed to the base class; all four slots are cast here, and each one's tag
        // is cleared.
        super(_bindingComponent, _root, 0);
        // views
        this.rootLayout = (LinearLayout) _children[0];
        this.rootLayout.setTag(null);
        this.divider = (View) _children[1];
        this.divider.setTag(null);
        this.iconImage = (AppCompatImageView) _children[2];
        this.iconImage.setTag(null);
        this.labelText = (AppCompatTextView) _children[3];
        this.labelText.setTag(null);

        setRootTag(_root);
        // Queues the first full rebind so the row is populated even before setModel is called.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long _dirtyFlags;
        synchronized (this) {
            _dirtyFlags = dirtyFlags;
            // Cleared in the same locked step, so a concurrent setModel sets its bit again for the
            // next pass.
            dirtyFlags = 0;
        }

        // With a null model the ints stay 0; for the label colour that is transparent ARGB, and
        // for the divider it is View.VISIBLE.
        int iconImagemodel = 0;
        int iconImageTintmodel = 0;
        int labelTextTextColormodel = 0;
        int dividervisibilitymodel = 0;

        String labelTextTextmodel = null;

        AdjustItemViewState model = this.model;

        if ((_dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                iconImagemodel = model.getAdjustIconDrawableRes();
                // The icon uses tintColor, while the label colour comes from a separate call,
                // resolveTintColor.
                iconImageTintmodel = model.tintColor(getRoot().getContext());
                labelTextTextColormodel = model.resolveTintColor(getRoot().getContext());
                labelTextTextmodel = model.label(getRoot().getContext());
                // The divider's visibility comes from getSliderVisibility.
                dividervisibilitymodel = model.getSliderVisibility();
            }
        }

        // Views are written even when model is null, which resets the label to null text.
        if ((_dirtyFlags & 0x3L) != 0) {
            // visibility
            this.divider.setVisibility(dividervisibilitymodel);

            // drawable
            ImageViewUtils.setImageResource(this.iconImage, iconImagemodel);
            // tint
            ImageViewUtils.setTint(this.iconImage, iconImageTintmodel);

            // label text
            TextViewBindingAdapter.setText(this.labelText, labelTextTextmodel);
            // text color
            this.labelText.setTextColor(labelTextTextColormodel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit; the 0x3 mask used by both blocks picks it up.
            dirtyFlags = 2;
        }
        this.requestRebind();
    }

    // bindings
    @Override
    public void setModel(AdjustItemViewState model) {
        this.model = model;
        synchronized (this) {
            // OR keeps any pending full-rebind bit.
            dirtyFlags |= 1;
        }

        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of the wrong type throws ClassCastException; any other id returns false.
        if (BR.model == variableId) {
            setModel((AdjustItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
