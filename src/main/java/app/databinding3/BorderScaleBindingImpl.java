/*
 * Finds the border-scale layout's views and fills BorderScaleBinding. mapBindings builds a
 * four-slot array from sViewsWithIds, and the second constructor casts slots 1 to 3 into the
 * fields. Nothing is bound, so passes only set and clear mDirtyFlags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.background.ViewIds;

public class BorderScaleBindingImpl extends BorderScaleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    
    @NonNull
    public final RelativeLayout mRootLayout;
    
    /**
     * Begins at -1, with all bits dirty, until the constructor's invalidateAll sets 0x1.
     * hasPendingBindings reports true while any bit is set.
     */
    public long mDirtyFlags = -1;
    
    public BorderScaleBindingImpl(DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // 4 is one more than the highest slot, 3, which textViewScaleBorder uses.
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
    
    public BorderScaleBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Here the slots follow parameter order: layoutSeekBarBorder is 1, seekBarBorder is 2 and
        // textViewScaleBorder is 3.
        super(
                bindingComponent,
                root,
                0,
                (RelativeLayout) bindings[1],
                (AppCompatSeekBar) bindings[2],
                (AppCompatTextView) bindings[3]
        );
        // Clears the tag that mapBindings used to find the root in slot 0.
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        
        setRootTag(root);
        // Stores this binding on the root, marks it dirty and schedules the first pass.
        invalidateAll();
    }
    
    static {
        sIncludes = null;
        
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.layoutSeekBarBorder, 1);
        sViewsWithIds.put(ViewIds.seekBarBorder, 2);
        sViewsWithIds.put(ViewIds.textViewScaleBorder, 3);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
