/*
 * Concrete binding for one story feed cell. It locates a CardView root, an image and a name text
 * view entirely by binding tag. setItem stores the state and marks bit 1, invalidateAll marks bit
 * 2, and executeBindings applies the headline, badge count and color whenever either bit is set.
 */
package app.ui.binding;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.helpers.BindingAdapters;
import app.homepage.state.Constants;
import app.story.ui.StoryFeedItemViewState;

public class StoryItemBindingImpl extends StoryItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * A null id table means every view is found by binding tag: 0 is the card, 1 is the image and
     * 2 is the name.
     */
    public static final SparseIntArray viewIds = null;

    /**
     * -1 marks every bit until the constructor's invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1L;

    public final CardView cardView;

    public final AppCompatTextView textViewName;

    public StoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public StoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
        this.imageView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.textViewName = (AppCompatTextView) bindings[2];
        this.textViewName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(StoryFeedItemViewState item) {
        // The item is stored before the bit is set, so the scheduled pass reads the new value.
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear under the lock, so a setItem made during the pass triggers a fresh
            // pass.
            this.dirtyFlags = 0L;
        }
        StoryFeedItemViewState itemViewState = this.item;
        String headline = null;
        int badgeCount = 0;
        // With a null item, these stay at a null headline, a badge count of 0 and a color of 0,
        // which are then written to the views.
        int textColor = 0;
        // For example, setItem alone gives 1 & 3 = 1 and invalidateAll alone gives 2 & 3 = 2. Both
        // are non-zero, so either one refreshes all three values.
        long dirtyFlagsA3 = dirtyFlags & 3L;
        if (dirtyFlagsA3 != 0L) {
            if (itemViewState != null) {
                // The value of getBackgroundColor is the one applied as the name's text color
                // below.
                textColor = itemViewState.getBackgroundColor(getRoot().getContext());
                headline = itemViewState.getHeadline();
                badgeCount = itemViewState.getBadgeCount();
            }
        }
        if (dirtyFlagsA3 != 0L) {
            // The badge count goes onto the image view through BindingAdapters.setBadgeCount.
            BindingAdapters.setBadgeCount(this.imageView, badgeCount);
            TextViewBindingAdapter.setText(this.textViewName, headline);
            this.textViewName.setTextColor(textColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: a pending bit 1 is replaced by 2, which the mask 3 still
            // catches.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the item id is accepted. Any other id returns false, and a value of the wrong type
        // under that id fails the cast.
        if (BR.item == variableId) {
            setItem((StoryFeedItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
