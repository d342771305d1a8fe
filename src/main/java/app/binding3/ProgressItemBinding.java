/*
 * Binds a LinearLayout holding a ProgressBar and, on full invalidation, tints the bar with a
 * colour resource. Both views come from a two-slot mapBindings array with no id map. The
 * constructor's invalidateAll sets dirty value 2 and requests a rebind. executeBindings copies and
 * clears the flags under the lock before checking that bit.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.download3.CollectionFetchingItem;
import app.resources5.ColorRes;
import adapters.ProgressBarBindingAdapter;

public class ProgressItemBinding extends BaseProgressInfoBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1;
    public final LinearLayout layout;
    public final ProgressBar progressBar;

    public ProgressItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are two slots: 0 is the LinearLayout root and 1 is the ProgressBar, both read from
        // the array in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setProgressInfo(CollectionFetchingItem progressInfo) {
        this.mProgressInfo = progressInfo;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only value that enables the colour step in executeBindings; nothing in this
            // class sets bit 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // the bar color is applied only on full invalidation
        if ((dirtyFlags & 2) != 0) {
            ProgressBar bar = this.progressBar;
            // getColorFromResource resolves the colour id through the bar's own context, so the
            // tint comes from that context's resources.
            ProgressBarBindingAdapter.setProgressColor(bar, getColorFromResource(bar, ColorRes.color_white));
        }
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
