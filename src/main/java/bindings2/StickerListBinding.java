/*
 * Binds a sticker-list layout made of a root LinearLayout and a RecyclerView, with no model. It
 * has no setter, and executeBindings only clears the dirty flags, so a pass never changes a view.
 * The flags are read only by hasPendingBindings.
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

import app.market.MarketViewIds;

public class StickerListBinding extends StickerListBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null; // không có layout con include trong XML
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(MarketViewIds.recyclerViewStickers, 1);
    }

    // Khai báo view gốc
    @NonNull
    public final LinearLayout mrootLayout;

    /**
     * Starts at -1. The constructor's invalidateAll sets it to 0x1, and the first executeBindings
     * clears it to 0.
     */
    public long dirtyFlags = -1;

    public StickerListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, indexes 0 and 1, matching the two casts in the other constructor.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public StickerListBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component,
                root,
                0,
                (RecyclerView) bindings[1]); // [1] là recyclerViewStickers

        this.mrootLayout = (LinearLayout) bindings[0]; // [0] là root LinearLayout
        this.mrootLayout.setTag(null);
        setRootTag(root);

        // Gọi invalidateAll() sau khi khởi tạo
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        synchronized (this) {
            // This is the whole pass: no view is written, and only the pending state is reset.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed. Any non-zero value makes hasPendingBindings true until the next
            // pass.
            dirtyFlags = 0x1L;
        }
        requestRebind(); // trigger re-bind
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
