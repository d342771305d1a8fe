/*
 * Binds a sticker grid cell. setViewState stores the state and sets bit 1, invalidateAll sets bit
 * 2, and executeBindings builds a Picasso request for the sticker and loads it into the cell's
 * image view. The request loads a drawable resource for an AssetSticker or a file for a
 * LocalSticker, and is resized to the state's preview size unless that size is ORIGINAL. Without a
 * state nothing is drawn; without a loadable sticker the image is cleared.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import app.resources5.IdRes;
import app.sticker.collections.StickerCollectionItemViewState;
import net.branera.stickerkeyboardlib.util.binding.ImagePreviewSize;
import net.branera.stickerkeyboardlib.util.view.SquareLayout;
import net.branera.stickerlibdata.data.Sticker;
import net.branera.stickerlibdata.data.asset.model.AssetSticker;
import net.branera.stickerlibdata.data.db.collection.LocalSticker;

public class StickerCollectionItemBindingImpl extends StickerCollectionItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final SquareLayout mRoot;

    static {
        // Slot 0 is the square root and 1 the sticker image.
        sViewsWithIds.put(IdRes.imageViewCollectionItem, 1);
    }

    public StickerCollectionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the SquareLayout root and the image view from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public StickerCollectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
        this.mRoot = (SquareLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewState(StickerCollectionItemViewState viewState) {
        this.mViewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // The state is announced under BR.item, and setVariable matches it under that same id, not
        // a separate view state id.
        notifyPropertyChanged(app.resources5.BR.item);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StickerCollectionItemViewState viewState = mViewState;
        if ((dirtyFlags & 3L) == 0L || viewState == null) {
            return;
        }
        // Built-in stickers are drawables, downloaded ones files; both are decoded at the preview
        // size unless it is ORIGINAL.
        Sticker sticker = viewState.getSticker();
        RequestCreator request = null;
        if (sticker instanceof AssetSticker) {
            request = Picasso.get().load(((AssetSticker) sticker).getDrawableRes());
        } else if (sticker instanceof LocalSticker && ((LocalSticker) sticker).getFilePath() != null) {
            request = Picasso.get().load(new File(((LocalSticker) sticker).getFilePath()));
        }
        if (request == null) {
            // Without this, a reused cell would keep the previous sticker's image.
            imageView.setImageDrawable(null);
            return;
        }
        ImagePreviewSize size = viewState.getImagePreviewSize();
        if (size != ImagePreviewSize.ORIGINAL) {
            // For example, a 512 by 256 sticker with a 128 px size fits the box at 128 by 64,
            // while a 64 by 64 sticker stays at its size because onlyScaleDown never enlarges.
            request = request.resize(size.getSizePx(), size.getSizePx()).centerInside().onlyScaleDown();
        }
        // Picasso cancels any earlier request aimed at the same image view before starting this
        // one.
        request.into(imageView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (app.resources5.BR.item == variableId) {
            setViewState((StickerCollectionItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
