/*
 * Concrete binding for the progress layout. It locates two views, declares no variables, and its
 * bind pass only clears the dirty flag. Its use is to give out typed references to the root
 * LinearLayout and the progress bar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.homepage.state.IdRes;

public class ProgressBindingImpl extends ProgressBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Only slot 1 is found by view id. Slot 0 is the root LinearLayout, which mapBindings finds by
     * its binding tag.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(IdRes.progressBar, 1);
    }

    /**
     * At -1 every bit is dirty. The constructor's invalidateAll replaces this with 1.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout layoutProgress;

    public ProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count 2 covers the root layout at index 0 and the progress bar at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    public ProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[1]);
        this.layoutProgress = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings read to find this view.
        this.layoutProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply. Resetting to 0 alone makes hasPendingBindings return
            // false until the next invalidateAll.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, any id is rejected and false is returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
