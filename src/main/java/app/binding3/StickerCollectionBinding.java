/*
 * Binds a layout made of a root RelativeLayout containing a RecyclerView and a
 * FastSelectionTabView, and has no bindable variables. The two child ids map to slots 1 and 2 of a
 * three-slot mapBindings array. The constructor passes those slots to BaseCollectionBinding and
 * keeps slot 0 as the root. The dirty flag only marks that a rebind is pending, and
 * executeBindings just clears it.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.branera.stickerkeyboardlib.ui.keyboard.collections.fastselectionview.FastSelectionTabView;

import app.resources5.IdRes;

public class StickerCollectionBinding extends BaseCollectionBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final RelativeLayout mRoot;

    static {
        sViewsWithIds.put(IdRes.recyclerViewStickerCollection, 1);
        sViewsWithIds.put(IdRes.viewFastTabSelection, 2);
    }

    public StickerCollectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public StickerCollectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (FastSelectionTabView) bindings[2]);
        this.mRoot = (RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag, which stores this binding on the root view
        // so the binding can be found from the view later.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns false for every id, so nothing can be bound through the generic setter.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
