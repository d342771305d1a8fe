/*
 * Binds a layout that holds a ProgressBar and a LinearLayout under a root RelativeLayout, and has
 * no bindable variables. The static id map tells ViewDataBinding.mapBindings which array slots the
 * two id-matched views fill. The constructor hands those slots to BaseProgressBinding and keeps
 * the root itself. The dirty flag only records that a rebind is pending, since executeBindings
 * sets no view properties.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources5.IdRes;

public class AdProgressBinding extends BaseProgressBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final RelativeLayout mRoot;

    static {
        sViewsWithIds.put(IdRes.adProgress, 1);
        sViewsWithIds.put(IdRes.nativeAdContainerFront, 2);
    }

    public AdProgressBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the slot count: slot 0 is the root, and slots 1 and 2 are the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AdProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[1], (LinearLayout) bindings[2]);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only flag this class uses, and hasPendingBindings reports true until
            // executeBindings resets it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
