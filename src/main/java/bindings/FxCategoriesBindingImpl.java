/*
 * Binds a SelectedItemLoadingStatus to a layout with a LinearLayout root, controlling the
 * visibility of one TabLayout and a LinearProgressIndicator. The constructor maps the views into
 * five slots and calls invalidateAll, which requests a rebind. setViewModel stores the model, sets
 * its dirty bit and also requests a rebind. executeBindings then takes and clears the bits under
 * the lock and copies both visibility values onto the views.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.fxselection.SelectedItemLoadingStatus;
import imagefx.BR;
import app.filter.res.FxIdRes;

public class FxCategoriesBindingImpl extends FxCategoriesBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIdMap;
    static {
        sIncludes = null;
        // Only views that have ids are listed here, each mapped to its slot; slots 0, 1 and 2 hold
        // views without an id in this map.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(FxIdRes.fxCategoriesTabLayout, 3);
        sViewIdMap.put(FxIdRes.fxRecyclerView, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.google.android.material.progressindicator.LinearProgressIndicator mboundView2;

    public FxCategoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewIdMap));
    }
    public FxCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are: 0 the root LinearLayout, 1 tabLayout, 2 the progress indicator, 3
        // categoriesTabLayout, 4 fxRecyclerView. A cast fails with ClassCastException if the
        // layout puts a different view type in a slot.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.tabLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them, because bit 0x2 alone falls
                // inside the 0x3 mask, so the next pass refreshes every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SelectedItemLoadingStatus ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies BR.viewModel, so observers must watch that property id.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock that setViewModel uses. A model
            // set during this pass therefore marks the flags again and gets its own pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingVisibilityInt0 = 0;
        SelectedItemLoadingStatus viewModel = this.viewModel;
        int viewModelProgressVisibilityInt0 = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model both ints stay 0, which is View.VISIBLE, so the tabs and the
                // progress indicator are both shown.
                if (viewModel != null) {
                    // read viewModel.getLoadingVisibility()
                    viewModelLoadingVisibilityInt0 = viewModel.getLoadingVisibility();
                    // read viewModel.getProgressVisibility()
                    viewModelProgressVisibilityInt0 = viewModel.getProgressVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // categoriesTabLayout and the RecyclerView are never changed by this binding; only
            // these two views are.
            this.tabLayout.setVisibility(viewModelLoadingVisibilityInt0);
            this.mboundView2.setVisibility(viewModelProgressVisibilityInt0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted, and other ids return false. A value of another type
        // throws ClassCastException in the cast.
        if (BR.viewModel == variableId) {
            setViewModel((SelectedItemLoadingStatus) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
