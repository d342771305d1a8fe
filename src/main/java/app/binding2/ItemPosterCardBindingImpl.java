/*
 * Binds one poster card's ImageItemViewState to its views. setPosterItem sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes and clears these bits under the lock, then
 * copies the item's visibilities, error icon and scale text onto the background, poster image,
 * badge layout, title and action icon. On a full refresh it also tints the poster image and the
 * progress bar white. Changes inside the item are not observed, so the card updates only when the
 * item is set again or the binding is invalidated.
 */
package app.binding2;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.poster.ImageItemViewState;
import app.poster.res.PosterColorRes;
import app.poster.res.PosterDefaults;
import app.poster.res.PosterIdRes;
import app.ui.view.ImageViewKt;
import app.ui.view.ProgressBarKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemPosterCardBindingImpl extends ItemPosterCardBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cardViewRoot, containerItem and imageViewPreview are found by id into slots 7 to 9, and
        // the binding pass never touches them. Slots 0 to 6 hold tagged views, which makes the 10
        // slots given to mapBindings.
        sViewsWithIds.put(PosterIdRes.cardViewRoot, 7);
        sViewsWithIds.put(PosterIdRes.containerItem, 8);
        sViewsWithIds.put(PosterIdRes.imageViewPreview, 9);
    }
    // views
    public final RelativeLayout layoutRoot;
    public final RelativeLayout layoutPosterText;
    public final ProgressBar progressBar;
    public final AppCompatImageView imageViewAction;
    public final AppCompatImageView imagePoster;
    public final androidx.appcompat.widget.AppCompatTextView textViewTitle;

    public ItemPosterCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemPosterCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[7]
            , (FrameLayout) bindings[8]
            , (View) bindings[1]
            , (AppCompatImageView) bindings[9]
            );
        // The tags that located the bound views are cleared once their slots are read.
        this.viewBackground.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.imagePoster = (AppCompatImageView) bindings[2];
        this.imagePoster.setTag(null);
        this.layoutPosterText = (RelativeLayout) bindings[3];
        this.layoutPosterText.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.textViewTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.textViewTitle.setTag(null);
        this.imageViewAction = (AppCompatImageView) bindings[6];
        this.imageViewAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 lies in both masks, 0x3 and 0x2, so a full refresh rebinds the item and also
            // reapplies the tints.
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
    public void setPosterItem(ImageItemViewState PosterItem) {
        this.posterItem = PosterItem;
        synchronized(this) {
            // Bit 0x1 selects only the item block (mask 0x3) and leaves the tints alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.posterItem);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a concurrent setPosterItem from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String posterItemScaleText = null;
        ImageItemViewState PosterItem = this.posterItem;
        int PosterItemProVisibility = 0;
        int PosterItemGetVisibility = 0;
        int PosterItemErrorIconRes = 0;
        int PosterItemResultVisibility = 0;
        int PosterItemBadgeVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves every visibility at 0, which is View.VISIBLE, the icon resource
            // at 0 and the title null, so a cleared card shows all its parts with no text.
            if (PosterItem != null) {
                // read PosterItem.getScaleText()
                posterItemScaleText = PosterItem.getScaleText();
                // read PosterItem.getResultVisibility()
                PosterItemResultVisibility = PosterItem.getResultVisibility();
                // read PosterItem.getErrorIconRes()
                PosterItemErrorIconRes = PosterItem.getErrorIconRes();
                // read PosterItem.getProVisibility()
                PosterItemProVisibility = PosterItem.getProVisibility();
                // read PosterItem.getBadgeVisibility()
                PosterItemBadgeVisibility = PosterItem.getBadgeVisibility();
                // read PosterItem.getVisibility()
                PosterItemGetVisibility = PosterItem.getVisibility();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.viewBackground.setVisibility(PosterItemGetVisibility);
            // imagePoster takes two item values: getResultVisibility decides whether it shows, and
            // getErrorIconRes supplies its image.
            this.imagePoster.setVisibility(PosterItemResultVisibility);
            ImageViewKt.setImageResourceIfNonZero(this.imagePoster, PosterItemErrorIconRes);
            this.layoutPosterText.setVisibility(PosterItemBadgeVisibility);
            TextViewBindingAdapter.setText(this.textViewTitle, posterItemScaleText);
            this.imageViewAction.setVisibility(PosterItemProVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The tints come from resources, not from the item, so they are set only on a full
            // refresh, such as the first pass after construction.
            ImageViewKt.setImageTint(this.imagePoster, ViewDataBinding.getColorFromResource(imagePoster, PosterColorRes.white));
            ProgressBarKt.setIndeterminateTint(this.progressBar, ViewDataBinding.getColorFromResource(progressBar, PosterColorRes.white));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the poster item id. Any other id returns false, and a value of another type
        // throws ClassCastException.
        if (BR.posterItem == variableId) {
            setPosterItem((ImageItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
