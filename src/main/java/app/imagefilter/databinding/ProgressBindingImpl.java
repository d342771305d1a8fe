/*
 * Binding with no variables for a two-slot progress layout: the text view at slot 1 is located by
 * its id, and the layout at slot 0 has its tag cleared. executeBindings only clears the dirty
 * flags.
 */
package app.imagefilter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.filter.state.IdRes;

public class ProgressBindingImpl extends ProgressBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(IdRes.textViewProgress, 1);
    }

    /**
     * Overwritten with 1 by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public ProgressBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, includedLayouts, viewIdToIndex));
    }

    public ProgressBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _children) {
        super(_bindingComponent, _root, 0,

            (RelativeLayout) _children[0],
            (AppCompatTextView) _children[1]);
        // views
        this.progressLayout.setTag(null);

        this.setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to any view, so clearing the flags is the whole pass.
            dirtyFlags = 0;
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
            // This bit only marks a rebind as pending; hasPendingBindings reports true until
            // executeBindings clears it.
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
