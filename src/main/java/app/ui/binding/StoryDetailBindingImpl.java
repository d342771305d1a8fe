/*
 * Concrete binding for the story detail layout. It locates seven views, five of them by id and the
 * root and title by binding tag. It keeps one extra reference, textViewTitle. Because it declares
 * no variables, its bind pass can only set that title's text to null whenever a full invalidation
 * is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.branera.homepagelib.stories.detail.StoryIndicatorLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.homepage.state.IdRes;

public class StoryDetailBindingImpl extends StoryDetailBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Id lookups fill slots 2 to 6. Slot 0 is the root RelativeLayout and slot 1 is the title text
     * view, both found by binding tag.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(IdRes.imageViewStory, 2);
        viewIds.put(IdRes.layoutAvatar, 3);
        viewIds.put(IdRes.imageViewAvatar, 4);
        viewIds.put(IdRes.layoutStoryProgress, 5);
        viewIds.put(IdRes.layoutClickToTry, 6);
    }

    /**
     * -1 keeps every bit set until the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1L;

    public final AppCompatTextView textViewTitle;

    public StoryDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    public StoryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the avatar image and slot 2 is the story image, which is the reverse of their
        // order in the slot table, so the constructor's parameter order decides which is which.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[2],
                (RelativeLayout) bindings[3], (LinearLayout) bindings[6], (RelativeLayout) bindings[0],
                (StoryIndicatorLayout) bindings[5]);
        this.layoutRoot.setTag(null);
        // The title text view lives only in this class and is not exposed by StoryDetailBinding.
        this.textViewTitle = (AppCompatTextView) bindings[1];
        this.textViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // invalidateAll sets 4, and 4 & 6 = 4, so each invalidated pass sets the title text to
        // null. Once the flags are cleared, a later pass changes nothing.
        long dirtyFlagsA6 = dirtyFlags & 6L;
        if (dirtyFlagsA6 != 0L) {
            TextViewBindingAdapter.setText(this.textViewTitle, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: any earlier bits are replaced by 4.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
