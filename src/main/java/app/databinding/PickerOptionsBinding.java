/*
 * Binds the picker options dialog, which has no variables. The constructor maps the LinearLayout
 * root and the two option TextViews, and the binding only runs the dirty-flag cycle: invalidateAll
 * sets 1, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * Binding of dialog_picker_options: the camera option and the gallery option of the image picker.
 */
public class PickerOptionsBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.optionOne, 1);
        viewIds.put(R.id.optionTwo, 2);
    }

    public long dirtyFlags = -1L;

    public final LinearLayout layoutRoot;

    public final TextView optionOne;

    public final TextView optionTwo;

    public PickerOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two option views listed in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public PickerOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutRoot = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the options were found by ID, not by tag.
        this.layoutRoot.setTag(null);
        this.optionOne = (TextView) bindings[1];
        this.optionTwo = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nothing is bound, so the options keep their layout content.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns false for any id, because there are no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
