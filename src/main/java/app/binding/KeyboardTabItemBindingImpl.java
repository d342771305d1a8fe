/*
 * Binds one keyboard category tab. The constructor maps the layout's root, icon and badge views
 * and marks everything dirty. setItem stores a category item and requests a rebind, and
 * executeBindings later draws the icon and badge from that item. Dirty state lives in mDirtyFlags,
 * guarded by this binding's lock: bit 1 comes from setItem and bit 2 from invalidateAll. Nothing
 * is drawn while no item is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.squareup.picasso.Picasso;

import app.keyboard.StickerKeyboardItem;
import app.resources5.BR;
import app.resources5.IdRes;
import net.branera.stickerlibdata.data.StickerCategory;
import net.branera.stickerlibdata.data.asset.model.AssetStickerCategory;
import net.branera.stickerlibdata.data.db.category.StickerCategoryEntity;

public class KeyboardTabItemBindingImpl extends KeyboardTabItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2 before any
     * binding runs.
     */
    public long mDirtyFlags = -1;
    public final FrameLayout mRoot;

    static {
        // Slot 0 is the root, 1 the icon and 2 the badge.
        sViewsWithIds.put(IdRes.imageViewTabIcon, 1);
        sViewsWithIds.put(IdRes.viewNewBadge, 2);
    }

    public KeyboardTabItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public KeyboardTabItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (View) bindings[2]);
        this.mRoot = (FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then attaches this binding
        // to the root view.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(StickerKeyboardItem.CategoryItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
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
        StickerKeyboardItem.CategoryItem item = mItem;
        // Mask 3 covers both bits, so flags 2 after construction or 3 after setItem pass. A null
        // item returns with the views unchanged.
        if ((dirtyFlags & 3L) == 0L || item == null) {
            return;
        }
        // Built-in categories carry a drawable, fetched ones an icon url.
        StickerCategory category = item.getCategory();
        // A category of neither type, or an entity with an empty url, leaves the icon as it was.
        if (category instanceof AssetStickerCategory) {
            imageViewTabIcon.setImageResource(((AssetStickerCategory) category).getIconId());
        } else if (category instanceof StickerCategoryEntity) {
            String iconUrl = ((StickerCategoryEntity) category).getIconUrl();
            if (!iconUrl.isEmpty()) {
                Picasso.get().load(iconUrl).into(imageViewTabIcon);
            }
        }
        viewNewBadge.setVisibility(item.isNew() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, and a value of another type fails the cast.
        if (BR.item == variableId) {
            setItem((StickerKeyboardItem.CategoryItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
