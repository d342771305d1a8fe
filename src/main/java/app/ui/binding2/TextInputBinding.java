/*
 * Binds a TextInputItem to a text entry layout: an AppCompatEditText, an action bar RelativeLayout
 * with two image buttons, and the root RelativeLayout. setItem stores the item, sets bit 1 and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings swaps the flags out under the
 * lock. On either bit it writes the item's text into the edit field through
 * TextViewBindingAdapter.setText.
 */
package app.ui.binding2;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import textinput.TextInputItem;

import text.editor.res.TextEditorIdRes;

public class TextInputBinding extends TextInputBindingBase {

	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewsWithIds;

	static {
		// Slots 2 to 4 come from these ids. Slot 0 is the root and slot 1 the edit field.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(TextEditorIdRes.layoutActionBar, 2);
		viewsWithIds.put(TextEditorIdRes.cancelButton, 3);
		viewsWithIds.put(TextEditorIdRes.applyButton, 4);
	}

	public long dirtyFlags = -1L;

	public TextInputBinding(DataBindingComponent bindingComponent, View view) {

		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
	}

	public TextInputBinding(DataBindingComponent bindingComponent, View view,
							Object[] bindings) {
		// The base takes apply 4, cancel 3, edit field 1, action bar 2, then root 0.
		super(bindingComponent, view, 0, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3], (AppCompatEditText) bindings[1], (RelativeLayout) bindings[2], (RelativeLayout) bindings[0]);

		// Only the edit field and the root have their tags cleared. The id-mapped views are left
		// as they are.
		this.textInput.setTag(null);
		this.rootLayout.setTag(null);

		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void setItem(TextInputItem item) {

		// Stored before bit 1 is raised, so the scheduled pass reads this item.
		this.item = item;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.item);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long flags;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		TextInputItem itemState = item;

		// Initialize default values
		String label = null;

		// Without an item the label stays null, and null is handed to setText.
		if ((flags & 3L) != 0L && itemState != null) {
			label = itemState.getText();
		}

		// TextViewBindingAdapter.setText returns early when the field already shows the same text,
		// so a rebind does not rewrite unchanged input.
		if ((flags & 3L) != 0L) {
			TextViewBindingAdapter.setText(this.textInput, label);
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
			// Overwrites pending bits with 2. It still matches the 3L mask, so the text is
			// rewritten.
			dirtyFlags = 2L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            setItem((TextInputItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
