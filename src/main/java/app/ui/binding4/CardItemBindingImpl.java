/*
 * Binds a CardItemModel onto a card layout by switching the visibility of a container, a divider,
 * two images and a progress bar. setItem stores the model, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and copies the model's
 * visibility values onto the views. Bit 0x2, set by invalidateAll, also tints the progress bar
 * white, so the tint is applied on the first pass but not on a later setItem alone.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.filter.card.CardItemModel;
import ids.BR;
import ids.IdRes;
import app.resources6.Colors;
import app.ui.view.ProgressBarKt;

public class CardItemBindingImpl extends CardItemBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with these ids fill slots 6 to 8 of the bindings array. Slots 0 to 5 hold the
        // views whose visibility this class sets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.cardViewRoot, 6);
        sViewsWithIds.put(IdRes.containerItem, 7);
        sViewsWithIds.put(IdRes.imageViewPreview, 8);
    }

    // views
    public final RelativeLayout cardViewRoot;

    public final FrameLayout containerItem;

    public final AppCompatImageView imageViewOne;

    public final ProgressBar progressBar;

    public final AppCompatImageView imageViewTwo;

    // variables
    public long dirtyFlags = -1L;

    public CardItemBindingImpl(
        final DataBindingComponent bindingComponent, final View root) {
        // Nine slots, which matches the highest index used below, 8.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public CardItemBindingImpl(
            final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root,
                0,  // localFieldCount
                (CardView) bindings[6],
                (FrameLayout) bindings[7],
                (View) bindings[4],
                (AppCompatImageView) bindings[8]
        );

        viewDivider.setTag(null);

        cardViewRoot = (RelativeLayout) bindings[0];
        cardViewRoot.setTag(null);
        containerItem = (FrameLayout) bindings[1];
        containerItem.setTag(null);
        imageViewOne = (AppCompatImageView) bindings[2];
        imageViewOne.setTag(null);
        progressBar = (ProgressBar) bindings[3];
        progressBar.setTag(null);
        imageViewTwo = (AppCompatImageView) bindings[5];
        imageViewTwo.setTag(null);

        setRootTag(root);
        // Leaves only bit 0x2 pending, so the first bind applies the tint. If no item has been set
        // by then, every visibility is 0 (View.VISIBLE).
        invalidateAll();
    }

    public void setItem(final CardItemModel item) {
        this.item = item;

        // The bit is changed under the same lock that executeBindings uses to read and reset the
        // flags, so a change made during a bind is kept for the next pass.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        final CardItemModel item;
        final long dirtyFlags;

        final int visibilityNone;
        final int visibilityProgress;
        final int visibilityLoading;
        final int visibilityTransform;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        item = this.item;

        // Either bit 0x1 or 0x2 causes the model to be read. With a null item all four values fall
        // back to 0, which is View.VISIBLE, so all five views are shown.
        if ((dirtyFlags & 0x3L) != 0L && item != null) {
            visibilityProgress = item.getProgressVisibility();
            visibilityLoading = item.getImageOneVisibility();
            visibilityNone = item.getContainerVisibility();
            visibilityTransform = item.getImageTwoVisibility();
        } else {
            visibilityNone = 0;
            visibilityProgress = 0;
            visibilityLoading = 0;
            visibilityTransform = 0;
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            // The divider and the container both take the container visibility from the model.
            viewDivider.setVisibility(visibilityNone);
            containerItem.setVisibility(visibilityNone);
            imageViewOne.setVisibility(visibilityLoading);
            progressBar.setVisibility(visibilityProgress);
            imageViewTwo.setVisibility(visibilityTransform);
        }

        // Only bit 0x2 re-applies the tint, so a dirty value of 0x1 alone (a later setItem) skips
        // it.
        if ((dirtyFlags & 0x2L) != 0L) {
            ProgressBarKt.setIndeterminateTint(
                    progressBar, getColorFromResource(progressBar, Colors.colorWhite));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.item == variableId) {
            setItem((CardItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
