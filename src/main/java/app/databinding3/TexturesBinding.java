/*
 * Concrete binding for the textures panel. It locates the root and three views and has no
 * variables, so a bind pass does nothing beyond clearing its flags. invalidateAll still sets a
 * flag and requests a rebind, and hasPendingBindings reports true until executeBindings runs.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public class TexturesBinding extends TexturesBaseBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Cancel, apply and the list are found by resource id into slots 1 to 3; only the root,
        // slot 0, carries a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.background.ViewIds.imageViewCancel, 1);
        sViewsWithIds.put(app.background.ViewIds.imageViewApply, 2);
        sViewsWithIds.put(app.background.ViewIds.recyclerViewTextures, 3);
    }
    @NonNull
    public final RelativeLayout rootLayout;
    // bit 1: invalidate all
    public long dirtyFlags = -1L;

    public TexturesBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TexturesBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 2 is applyButton and slot 1 is cancelButton, following the id table above.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView)
                bindings[1], (RecyclerView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no variables there is nothing to write; zeroing the flags under the lock only ends
        // the pending state.
        synchronized (this) {
            this.dirtyFlags = 0;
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

    @Override
    public void invalidateAll() {
        synchronized(this) {

            // Sets bit 0x1, the only bit this binding uses.
            this.dirtyFlags = 0x1;
        }
        requestRebind();
    }

    /**
     * No variables are declared, so every id is refused.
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
