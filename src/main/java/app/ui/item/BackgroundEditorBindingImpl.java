/*
 * Binds a DripControllerInitialViewState to the background editor layout. Its only bound effect is
 * handing the tab layout and the state to DripTabHelper.applyDripTabs. The constructor resolves
 * five view slots through mapBindings, passes four of them to the base class and keeps the root
 * RelativeLayout itself. setModel() and invalidateAll() set bits in dirtyFlags and request a
 * rebind. executeBindings() later takes and clears those bits under the lock and reapplies the
 * tabs when any bit is set.
 */
package app.ui.item;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import app.drip.BR;
import app.drip.DripControllerInitialViewState;
import app.drip.DripTabHelper;
import app.drip.IdResources;

public class BackgroundEditorBindingImpl extends BackgroundEditorBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by view id through this table; slots 0 and 1 (the root and the
        // tab layout) are not listed in it.
        sViewsWithIds.put(IdResources.zenlaNiaSelectionView, 2);
        sViewsWithIds.put(IdResources.backgroundSelectionView, 3);
        sViewsWithIds.put(IdResources.colorPickerRecyclerView, 4);
    }
    // views
    public final RelativeLayout selectionLayout;

    public BackgroundEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BackgroundEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the base parameter order: bindings[3] is the background
        // selection, [4] the color picker, [2] the drip selection and [1] the tabs. A wrong
        // pairing of slot and type fails the cast during construction.
        super(bindingComponent, root, 0
            , (net.branera.imagedriplib.view.background.selection.ImageBackgroundSelectionView) bindings[3]
            , (net.branera.imagedriplib.view.drip.colorpicker.ColorPickerRecyclerView) bindings[4]
            , (net.branera.imagedriplib.view.drip.selection.DripSelectionView) bindings[2]
            , (net.branera.imagedriplib.util.view.SelectableTabLayout) bindings[1]
            );
        this.selectionLayout = (RelativeLayout) bindings[0];
        this.selectionLayout.setTag(null);
        this.tabLayoutDrip.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setModel(DripControllerInitialViewState Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps the 0x2 bit from invalidateAll() if executeBindings() has not run yet.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and zeroed in one locked step. A setModel() that arrives while
            // views are being updated therefore sets a fresh bit and triggers another pass instead
            // of being lost.
            this.dirtyFlags = 0;
        }
        DripControllerInitialViewState Model = mModel;
        // The mask 0x3 covers both the model bit and the full-pass bit. applyDripTabs receives
        // Model even when it is null, because nothing here checks it.
        if ((dirtyFlags & 0x3L) != 0) {

            DripTabHelper.applyDripTabs(this.tabLayoutDrip, Model);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setModel((DripControllerInitialViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
