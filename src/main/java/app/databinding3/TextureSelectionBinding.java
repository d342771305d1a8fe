/*
 * Wires the texture selection layout into TabsBaseBinding. mapBindings fills a five-slot array
 * from sViewsWithIds, and the second constructor passes the two buttons, the TabLayout and the
 * RecyclerView up to the base class. The root LinearLayout is kept here. No view takes a bound
 * value, so binding passes only clear mDirtyFlags, and setTabModel just stores its argument.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.background.ViewIds;
import filter.adjustitem.PositionedViewState;

public class TextureSelectionBinding
        extends TabsBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    
    @NonNull
    public final LinearLayout mRootLayout;
    
    /**
     * Holds -1 until the constructor's invalidateAll sets 0x2. hasPendingBindings is true while
     * the value is nonzero.
     */
    public long mDirtyFlags = -1;
    
    public TextureSelectionBinding(DataBindingComponent bindingComponent,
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
    
    public TextureSelectionBinding(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slot 2 is imageViewApply and slot 1 is imageViewCancel, so the apply view is passed
        // first. Slots 3 and 4 are the tab layout and the texture list.
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[1],
                (TabLayout) bindings[3],
                (RecyclerView) bindings[4]
        );
        // The root here is a LinearLayout in slot 0. Clearing its tag frees the tag that
        // mapBindings used.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }
    
    static {
        sIncludes = null;
        
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imageViewCancel, 1);
        sViewsWithIds.put(ViewIds.imageViewApply, 2);
        sViewsWithIds.put(ViewIds.textureCategoriesTabLayout, 3);
        sViewsWithIds.put(ViewIds.textureRecyclerView, 4);
    }
    
    @Override
    public void setTabModel(@Nullable PositionedViewState tabModel) {
        // Stores the model only. It sets no dirty bit and requests no rebind, and executeBindings
        // reads nothing, so a new model changes no view by itself.
        this.tabModel = tabModel;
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
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This always returns false, so setVariable cannot set the tab model; setTabModel is the
        // only way.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
