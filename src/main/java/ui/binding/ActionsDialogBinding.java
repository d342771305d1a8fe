/*
 * Binds a dialog layout that has an actions list and two option rows, and has no variables.
 * setVariable refuses every id, so executeBindings only clears the dirty flag. The static table
 * assigns three view ids to slots 1 to 3 of the array that mapBindings fills. The second
 * constructor hands those views to ActionsListBinding and keeps slot 0 as the root layout.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.promo.IdRes;

public class ActionsDialogBinding extends ActionsListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray tmp_sViewsWithIds = new SparseIntArray();
        tmp_sViewsWithIds.put( IdRes.recyclerViewActions, 1 );
        tmp_sViewsWithIds.put( IdRes.layoutContinueEditing, 2 );
        tmp_sViewsWithIds.put( IdRes.layoutSaveToGallery, 3 );

        sViewsWithIds = tmp_sViewsWithIds;
    }

    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ActionsDialogBinding(DataBindingComponent bindingComponent, View root ) {

        // Asks for 4 slots, enough for the root at 0 plus the three table entries; any slot index
        // used below must stay under this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActionsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // Slot 2 becomes continueEditingLayout, slot 3 saveToGalleryLayout and slot 1 actionsList,
        // matching the ids put in the table.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[3], (RecyclerView) bindings[1]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag( null );

        setRootTag( root );

        invalidateAll();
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
            if (mDirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }

        this.requestRebind();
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
