/*
 * Binds a font-list layout whose mapped views are a root LinearLayout and a RecyclerView, but it
 * writes no value into either. A presenter can be stored; setting it marks no dirty bit and
 * requests no rebind. executeBindings only clears the dirty flags.
 */
package bindings2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fonts.FontsMarketFragmentViewState;

import app.market.MarketViewIds;

public class FontListBinding extends FontListBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Starts at -1, and the constructor's invalidateAll sets it to 2. Only its zero or non-zero
     * state is read, by hasPendingBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null; // no included layouts
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(MarketViewIds.recyclerViewFonts, 1);
    }

    public FontListBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Two slots: 0 is the root layout and 1 is the RecyclerView found through
        // recyclerViewFonts.
        this(component, view,
                ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    public FontListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (RecyclerView) bindings[1]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);

        setRootTag(root);  // 绑定根 View 并设置 tag
        invalidateAll();
    }

    @Override
    public void setPresenter(@Nullable FontsMarketFragmentViewState presenter) {
        // Only assigns the field. executeBindings never reads it, so setting a presenter changes
        // no view.
        this.presenter = presenter;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, which makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value works here, because nothing tests individual bits.
            mDirtyFlags = 2;
        }
        requestRebind();  // 触发重新绑定
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
