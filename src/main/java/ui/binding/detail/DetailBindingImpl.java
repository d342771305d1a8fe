/*
 * Binds a single DetailItem to an item row. The inner layout gets a background and the item
 * binding, the image gets an icon drawable and a color filter, and the title gets text and a
 * color. setItem records the item, sets dirty bit 1 and requests a rebind, while invalidateAll
 * sets bit 2 to force a full pass. executeBindings clears the bits under the lock and, if either
 * was set, reads every value from the item and writes all outputs together.
 */
package ui.binding.detail;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import xc.BR;
import app.aspectratio.DetailItem;
import app.aspectratio.ItemBindingAdapter;

public class DetailBindingImpl extends DetailBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map, so all four slots are located by mapBindings without id lookups.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout mboundView0;
    public final RelativeLayout mboundView1;
    public final AppCompatImageView mboundView2;
    public long mDirtyFlags = -1L;

    public DetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the title. Slots 0 to 2 are the root LinearLayout, the inner RelativeLayout
        // and the icon image, kept in the mboundView fields.
        super(bindingComponent, root, 0, (AppCompatTextView)bindings[3]);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag(null);
        AppCompatImageView iconView = (AppCompatImageView)bindings[2];
        this.mboundView2 = iconView;
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the full-refresh bit, and mask 3 in executeBindings makes it do the same
            // work as bit 1.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        final int textColor;
        final int iconColor;
        final String itemText;
        final Drawable itemIconDrawable;
        final Drawable itemColorDrawable;
        long $dirty;

        synchronized(this) {
            $dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DetailItem item = this.mItem;

        long itemDirtyFlags;
        // The assignment inside the condition keeps itemDirtyFlags for the write block even when
        // item is null, so setting a null item still resets the views.
        if ((itemDirtyFlags = $dirty & 3L) != 0L && item != null) {
            textColor = item.getTextColor();
            itemIconDrawable = item.getIconDrawable(this.getRoot().getContext());
            itemText = item.getText(this.getRoot().getContext());
            iconColor = item.getIconColor();
            itemColorDrawable = item.getBackground(this.getRoot().getContext());
        } else {
            itemIconDrawable = null;
            itemText = null;
            textColor = 0;
            iconColor = 0;
            itemColorDrawable = null;
        }

        if (itemDirtyFlags != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView1, itemColorDrawable);
            // bindItem runs after the background is set and receives the item even when it is
            // null.
            ItemBindingAdapter.bindItem(this.mboundView1, item);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, itemIconDrawable);
            TextViewBindingAdapter.setText(this.title, itemText);
            title.setTextColor(textColor);

            if (ViewDataBinding.getBuildSdkInt() >= 8) {
                this.mboundView2.setColorFilter(iconColor);
            }
        }
    }

    @Override
    public void setItem(DetailItem item) {
        this.mItem = item;
        synchronized(this) {
            // Bit 1 marks the item as changed; the next pass rereads every item value because this
            // layout has a single variable.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            // An object of another type for this id fails the cast with ClassCastException rather
            // than returning false.
            setItem((DetailItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count passed
        // to the base class is 0.
        return false;
    }
}
