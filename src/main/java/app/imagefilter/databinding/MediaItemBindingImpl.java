/*
 * Binds a FilterItemViewState to a seven-slot item view. It covers the thumbnail image loaded from
 * a Uri, the background colour on the thumbnail container and title, the visibility of the icon,
 * progress bar and info layout, and the title's text and colour. With no id table, every slot's
 * tag is cleared in the constructor. setMediaItem marks 0x1; executeBindings takes the flags under
 * the lock, reads every value from the item in one block, then writes them in a second block.
 */
package app.imagefilter.databinding;

import app.BR;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.filter.state.ColorRes;
import app.filter.state.IndexConstants;
import app.filter4.FilterItemViewState;
import ui.imageutil.ImageViewUtils;
import ui.imageutil.ProgressBarUtils;

/**
 * Flag bits: 0x1 mediaItem, 0x2 full rebind from invalidateAll(). Most views use mask 0x3; the progress tint
 * uses 0x2 alone, so setMediaItem never re-tints it.
 */
public class MediaItemBindingImpl extends MediaItemBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdToIndex = null;

    /**
     * Overwritten with 2 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    // views
    public final AppCompatImageView iconView;

    public final ProgressBar progressBar;
    public final TextView titleText;

    public final LinearLayout containerLayout, infoLayout;
    public final RelativeLayout thumbnailContainer;

    public MediaItemBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 7, includedLayouts, viewIdToIndex));
    }

    public MediaItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _children) {
        // Only the thumbnail at slot 1 goes to the base class; the remaining slots, 0 and 2 to 6,
        // are assigned below.
        super(_bindingComponent, _root, 0,

            (AppCompatImageView) _children[1]);
        // views
        this.thumbnailView.setTag(null);
        this.containerLayout = (LinearLayout) _children[0];
        this.containerLayout.setTag(null);
        this.thumbnailContainer = (RelativeLayout) _children[2];
        this.thumbnailContainer.setTag(null);
        this.iconView = (AppCompatImageView) _children[3];
        this.iconView.setTag(null);
        this.progressBar = (ProgressBar) _children[4];
        this.progressBar.setTag(null);
        this.infoLayout = (LinearLayout) _children[5];
        this.infoLayout.setTag(null);
        this.titleText = (TextView) _children[6];
        this.titleText.setTag(null);

        this.setRootTag(_root);
        // Queues the first full rebind, which loads the thumbnail and tints the progress bar.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long _dirtyFlags;
        synchronized (this) {
            // Taken and cleared in one locked step, so a concurrent setMediaItem leaves its bit
            // for the next pass.
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        // These defaults apply when mediaItem is null: a null Uri and null text.
        Uri thumbnailViewmediaItem = null;
        String titleTextTextmediaItem = null;

        // A visibility of 0 is View.VISIBLE, so a null item shows every view.
        int progressBarmediaItem = 0;
        int infoLayoutmediaItem = 0;

        int thumbnailContainermediaItem = 0;
        int iconViewmediaItem = 0;

        // Colour 0 is fully transparent ARGB, so a null item gives clear backgrounds and invisible
        // title text.
        int backgroundColormediaItem = 0;
        int foregroundColormediaItem = 0;

        FilterItemViewState mediaItem = this.mediaItem;

        // With only setMediaItem called, 0x1 & 0x3 = 0x1; after invalidateAll, 0x2 & 0x3 = 0x2;
        // either one runs both blocks.
        if ((_dirtyFlags & 0x3L) != 0) {
            if (mediaItem != null) {
                // visibilities
                progressBarmediaItem = mediaItem.getLoadingVisibility();
                titleTextTextmediaItem = mediaItem.getFilterName();
                infoLayoutmediaItem = mediaItem.getLockVisibility(getRoot().getContext());

                // The thumbnail comes from a Uri and is handed to ImageViewUtils.loadImage rather
                // than set from a bitmap.
                thumbnailViewmediaItem = mediaItem.getFilteredBitmapUri();
                thumbnailContainermediaItem = mediaItem.getAvailabilityVisibility();
                iconViewmediaItem = mediaItem.getProgressVisibility();

                // One background colour is applied to both the thumbnail container and the title,
                // and one foreground colour serves as the icon tint and the title text colour.
                backgroundColormediaItem = mediaItem.getBackgroundColor();
                foregroundColormediaItem = mediaItem.getForegroundColor();
            }
        }

        // The views are written even when mediaItem is null, which resets them to the defaults
        // above.
        if ((_dirtyFlags & 0x3L) != 0) {
            // thumbnail image
            ImageViewUtils.loadImage(this.thumbnailView, thumbnailViewmediaItem);
            // background
            ViewBindingAdapter.setBackground(this.thumbnailContainer, Converters.convertColorToDrawable(backgroundColormediaItem));

            // visibility
            this.thumbnailContainer.setVisibility(thumbnailContainermediaItem);

            // visibility
            this.iconView.setVisibility(iconViewmediaItem);
            // tint
            ImageViewUtils.setTint(this.iconView, foregroundColormediaItem);

            // visibility
            this.progressBar.setVisibility(progressBarmediaItem);
            // visibility
            this.infoLayout.setVisibility(infoLayoutmediaItem);

            // background
            ViewBindingAdapter.setBackground(this.titleText, Converters.convertColorToDrawable(backgroundColormediaItem));
            // text
            TextViewBindingAdapter.setText(this.titleText, titleTextTextmediaItem);
            // text color
            this.titleText.setTextColor(foregroundColormediaItem);
        }

        // Depends only on a resource colour, not on the item, so it is applied only on a full
        // rebind.
        if ((_dirtyFlags & 0x2L) != 0)
            // tint
            ProgressBarUtils.setIndeterminateTint(this.progressBar,
                ViewDataBinding.getColorFromResource(this.progressBar, ColorRes.white));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending item bit, since 0x2 already selects both blocks.
            dirtyFlags = 2;
        }
        this.requestRebind();
    }

    // bindings
    @Override
    public void setMediaItem(FilterItemViewState mediaItem) {
        this.mediaItem = mediaItem;
        synchronized (this) {
            // OR keeps a pending full-rebind bit.
            dirtyFlags |= 1;
        }

        notifyPropertyChanged(BR.mediaItem);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of the wrong type throws ClassCastException; any other id returns false.
        if (BR.mediaItem == variableId) {
            setMediaItem((FilterItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
