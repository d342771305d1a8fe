/*
 * Concrete binding for a layout whose only view is a SelectiveViewPager at the root. It has no
 * variables and no values to apply, so its bind pass just clears the dirty flag, and its purpose
 * is the typed viewPager reference.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.branera.homepagelib.utils.SelectiveViewPager;

public class ViewPagerBindingImpl extends ViewPagerBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * With a null id table, the single view is found by its binding tag in slot 0.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * -1 lasts only until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public ViewPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    public ViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SelectiveViewPager) bindings[0]);
        // The pager is also the root. Its binding tag is cleared here, and then setRootTag stores
        // this binding on it.
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag to 0 is the whole pass, and
            // hasPendingBindings then reports false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
