/*
 * Locates the blur-level layout's views and hands them to BlurLevelBinding. mapBindings fills a
 * five-slot array using sViewsWithIds, and the second constructor casts each slot into place. No
 * variables are bound, so executeBindings only clears mDirtyFlags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.background.ViewIds;

public class BlurLevelBindingImpl extends BlurLevelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    
    @NonNull
    public final RelativeLayout mRootLayout;
    
    /**
     * -1 marks every bit dirty until invalidateAll in the constructor narrows it to 0x1. It is
     * guarded by this instance's lock.
     */
    public long mDirtyFlags = -1;
    
    public BlurLevelBindingImpl(DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        5, sIncludes, sViewsWithIds
                )
        );
    }
    
    public BlurLevelBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // These slots cross the parameter order. imageViewApply maps to 3 and imageViewCancel to
        // 2, so bindings[3] becomes applyButton and bindings[2] becomes cancelButton. Swapping
        // them would wire the buttons backwards.
        super(
                bindingComponent,
                root,
                0,
                (RelativeLayout) bindings[1],
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[2],
                (AppCompatSeekBar) bindings[4]
        );
        // Slot 0 is the root layout. Clearing its tag frees the tag that mapBindings read.
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        
        setRootTag(root);
        // setRootTag lets the binding be found from the root. invalidateAll then schedules one
        // pass through requestRebind.
        invalidateAll();
    }
    
    static {
        sIncludes = null;
        
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.actionBar, 1);
        sViewsWithIds.put(ViewIds.imageViewCancel, 2);
        sViewsWithIds.put(ViewIds.imageViewApply, 3);
        sViewsWithIds.put(ViewIds.seekBarBlurLevel, 4);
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
        // No layout variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
