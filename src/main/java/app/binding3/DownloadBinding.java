/*
 * Binds a CollectionDownloadingItem to a download row: a name, a count text, three image views
 * loaded from the item's sticker URLs, a progress bar and a percent text. setItem stores the item
 * in the base field and sets dirty bit 0, invalidateAll sets bit 1, and either one requests a
 * rebind. executeBindings copies and clears the flags under the lock and reads every value from
 * the item once. It applies them all whenever either bit was set, using blank defaults when the
 * item is null.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.download3.CollectionDownloadingItem;
import app.resources5.BR;
import app.resources5.IdRes;
import adapters.ImageBindingAdapter;

public class DownloadBinding extends BaseDownloadBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final LinearLayout mRoot2;
    public final ProgressBar progressBar;
    public final AppCompatTextView textName;
    public final AppCompatTextView textPercent;
    public final AppCompatTextView textSize;

    static {
        // Only slot 8 is found by view id; slots 0 to 7 have no id entry, giving nine slots in
        // all.
        sViewsWithIds.put(IdRes.layoutDownload, 8);
    }

    public DownloadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public DownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's mRoot is the RelativeLayout in slot 8, not the root; the root LinearLayout in
        // slot 0 goes to mRoot2. The image slots are 2 for top, 4 for icon and 3 for bottom.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3], (RelativeLayout) bindings[8]);
        this.imageViewTop.setTag(null);
        this.imageViewIcon.setTag(null);
        this.imageViewBottom.setTag(null);
        this.mRoot2 = (LinearLayout) bindings[0];
        this.mRoot2.setTag(null);
        this.textName = (AppCompatTextView) bindings[1];
        this.textName.setTag(null);
        this.textSize = (AppCompatTextView) bindings[5];
        this.textSize.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.textPercent = (AppCompatTextView) bindings[7];
        this.textPercent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(CollectionDownloadingItem item) {
        this.item = item;
        synchronized (this) {
            // The OR keeps any pending bit 1, so setItem after invalidateAll leaves 3 and the full
            // path still runs.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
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
        CollectionDownloadingItem item = this.item;
        String firstStickerUrl;
        String secondStickerUrl;
        String moreCountText;
        int visibilityProgress;
        int progress;
        String localizedName;
        String thirdStickerUrl;
        String percentText;
        // bit 0: item changed, bit 1: full invalidation
        if ((dirtyFlags & 3) != 0 && item != null) {
            firstStickerUrl = item.getFirstStickerUrl();
            secondStickerUrl = item.getSecondStickerUrl();
            moreCountText = item.getMoreCountText(this.getRoot().getContext());
            visibilityProgress = item.getNameVisibility();
            progress = item.getDownloadedPercent();
            localizedName = item.getLocalizedName(this.getRoot().getContext());
            thirdStickerUrl = item.getThirdStickerUrl();
            percentText = item.getDownloadedPercentText();
        } else {
            // With no item, the views get blank values: progress 0, null texts and URLs, and a
            // textName visibility of 0, which is View.VISIBLE.
            visibilityProgress = 0;
            firstStickerUrl = null;
            secondStickerUrl = null;
            moreCountText = null;
            percentText = null;
            localizedName = null;
            thirdStickerUrl = null;
            progress = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            // Images do not follow URL order: top gets the second URL, icon the third and bottom
            // the first.
            ImageBindingAdapter.loadImage(this.imageViewTop, secondStickerUrl);
            ImageBindingAdapter.loadImage(this.imageViewIcon, thirdStickerUrl);
            ImageBindingAdapter.loadImage(this.imageViewBottom, firstStickerUrl);
            TextViewBindingAdapter.setText(this.textName, localizedName);
            // The value applied here is item.getNameVisibility(), held in visibilityProgress.
            this.textName.setVisibility(visibilityProgress);
            TextViewBindingAdapter.setText(this.textSize, moreCountText);
            // The percent goes straight to setProgress. This binding never calls setMax, so the
            // bar keeps whatever maximum it already has.
            this.progressBar.setProgress(progress);
            TextViewBindingAdapter.setText(this.textPercent, percentText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            // A value that is not a CollectionDownloadingItem throws ClassCastException here;
            // other ids return false and leave the item unchanged.
            setItem((CollectionDownloadingItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
