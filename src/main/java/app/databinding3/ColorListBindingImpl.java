/*
 * Finds the color-list layout's views and fills ColorListBinding. mapBindings uses sViewsWithIds
 * to place each view in a four-slot array, and the second constructor casts the slots into fields.
 * The layout binds no variables, so a binding pass only clears mDirtyFlags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.background.ViewIds;

public class ColorListBindingImpl
        extends ColorListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    
    @NonNull
    public final RelativeLayout mRootLayout;
    
    /**
     * -1 keeps every bit dirty until invalidateAll in the constructor sets 0x1.
     */
    public long mDirtyFlags = -1;
    
    public ColorListBindingImpl(DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        4, sIncludes, sViewsWithIds
                )
        );
    }
    
    public ColorListBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // imageViewCancel is slot 1 and imageViewApply is slot 2, so bindings[2] goes in as
        // applyButton and bindings[1] as cancelButton. The recycler view is slot 3.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[1],
                (RecyclerView) bindings[3]
        );
        // Slot 0 is the root. Clearing its tag frees the tag that mapBindings relied on.
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        
        setRootTag(root);
        // setRootTag lets the binding be retrieved from the root view. invalidateAll then
        // schedules a pass that changes no view.
        invalidateAll();
    }
    
    static {
        sIncludes = null;
        
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imageViewCancel, 1);
        sViewsWithIds.put(ViewIds.imageViewApply, 2);
        sViewsWithIds.put(ViewIds.recyclerViewColors, 3);
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no layout variables, every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
