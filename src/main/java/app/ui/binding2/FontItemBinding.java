/*
 * Binds a FontItemViewState to a font row made of a ConstraintLayout root, a label text view
 * handed to LabelBindingBase, and a LinearLayout. setLabelState stores the state in mLabelState,
 * sets bit 1 and asks for a rebind, while invalidateAll sets bit 2. executeBindings swaps the
 * flags out under the lock. On either bit it applies the text color, the typeface and the
 * LinearLayout's visibility taken from the state.
 */
package app.ui.binding2;

import app.BR;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.fonts5.FontItemViewState;
import app.ui.tabs.TextViewKt;


public class FontItemBinding extends LabelBindingBase {

	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewsWithIds = null;

	/**
	 * Bit 1 means the label state changed and bit 2 means a full rebind. The constructor's
	 * invalidateAll leaves it at 2.
	 */
	public long dirtyFlags = -1L;
	public final ConstraintLayout container;
	public final LinearLayout colorContainer;

	public FontItemBinding(DataBindingComponent bindingComponent, View view) {
		// Three slots: 0 is the root, 1 the label passed to the base constructor, and 2 the
		// LinearLayout.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
	}

	public FontItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0, (AppCompatTextView) bindings[1]);

		this.labelView.setTag(null);
		this.container = (ConstraintLayout) bindings[0];
		this.container.setTag(null);
		this.colorContainer = (LinearLayout) bindings[2];
		this.colorContainer.setTag(null);

		// After each bound view's tag is cleared, the root is tagged with this binding before the
		// first full invalidation.
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void setLabelState(FontItemViewState labelState) {
		// Stores the state before raising bit 1, so the pass scheduled by requestRebind reads the
		// new value.
		this.mLabelState = labelState;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.labelState);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long flags;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Read once into a local, so the whole pass uses one state even if setLabelState runs
		// meanwhile.
		FontItemViewState itemState = mLabelState;

		// Initialize default values
		int textColor = 0;
		int proIconVisibility = 0;
		Typeface typeface = null;

		// With no state, the label gets color 0 and a null typeface, and the LinearLayout keeps
		// visibility 0, which is View.VISIBLE.
		if ((flags & 3L) != 0L && itemState != null) {
			textColor = itemState.getTextColor(getRoot().getContext());
			proIconVisibility = itemState.getProBadgeVisibility(getRoot().getContext());
			typeface = itemState.getTypeface();
		}

		// Example: right after construction flags is 2, and 2 & 3 is 2, so the views are set
		// before any state arrives.
		if ((flags & 3L) != 0L) {
			this.labelView.setTextColor(textColor);
			TextViewKt.applyTypeface(this.labelView, typeface);
			this.colorContainer.setVisibility(proIconVisibility);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites pending bits with 2. Because 2 also matches the 3L mask, a full
			// invalidation rebinds every view.
			dirtyFlags = 2L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.labelState is accepted. A wrong value type fails the cast.
        if (BR.labelState == variableId) {
            setLabelState((FontItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
