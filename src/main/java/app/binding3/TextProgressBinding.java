/*
 * Binds a CollectionFetchingItem, held in the public mProgressInfo field, to a CardView that shows
 * a progress bar and a loading text. The three views come from slots with no id map, and
 * invalidateAll sets dirty bit 1. executeBindings copies and clears the flags under the lock. It
 * then sets the bar's max and progress and the text from the item, or 0, 0 and null when there is
 * no item.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.download3.CollectionFetchingItem;

public class TextProgressBinding extends BaseTextProgressBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1;
    public final CardView mRoot;
    public final ProgressBar progressBar;

    public TextProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TextProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the text view handed to the base class; slot 0 is the CardView root and slot 2
        // is the bar.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.mRoot = (CardView) bindings[0];
        this.mRoot.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        int max = 0;
        CollectionFetchingItem progressInfo = this.mProgressInfo;
        int progress = 0;
        String loadingText = null;
        // setVariable accepts no id, so mProgressInfo changes only by direct assignment, which
        // marks nothing dirty. A new item appears after the next invalidateAll.
        if ((dirtyFlags & 3) != 0) {
            if (progressInfo != null) {
                max = progressInfo.getTotalCount();
                progress = progressInfo.getCompletedCount();
                loadingText = progressInfo.getLoadingText(this.getRoot().getContext());
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Max is set before progress because ProgressBar clamps progress to the current max.
            // With an old max of 3, setting progress 4 first would stick at 3, while setMax(10)
            // followed by setProgress(4) shows 4 of 10.
            this.progressBar.setMax(max);
            this.progressBar.setProgress(progress);
            TextViewBindingAdapter.setText(this.textView, loadingText);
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
