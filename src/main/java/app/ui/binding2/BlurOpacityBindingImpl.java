/*
 * Binds a seven-view blur/opacity layout whose only data-driven work is giving both seek bars a
 * thumb drawable. The constructor maps the views, and invalidateAll sets bit 0x1 and requests a
 * rebind. executeBindings then loads the thumb through AppCompatResources and applies it, and no
 * setter exists that would raise the bit again.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.content.res.AppCompatResources;
import text.editor.res.TextEditorDrawableRes;
import text.editor.res.TextEditorIdRes;

public class BlurOpacityBindingImpl extends BlurOpacityBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the four text views' ids to slots 3 to 6. Slots 0 to 2, the root and both seek
        // bars, are not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(TextEditorIdRes.textViewBlur, 3);
        sViewsWithIds.put(TextEditorIdRes.textViewBlurValue, 4);
        sViewsWithIds.put(TextEditorIdRes.textViewOpacity, 5);
        sViewsWithIds.put(TextEditorIdRes.textViewOpacityValue, 6);
    }
    // views
    public final LinearLayout mboundView0;

    public BlurOpacityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses seven slots: the root at 0, the blur and opacity seek bars at 1 and 2, and the text
        // views at 3 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public BlurOpacityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatSeekBar) bindings[1]
            , (AppCompatSeekBar) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBarBlur.setTag(null);
        this.seekBarOpacity.setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so the all-ones default becomes 0x1 before the first
        // pass is requested.
        invalidateAll();
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the copy and reset happen together under the lock, hasPendingBindings
            // reports false as soon as this pass begins.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable seekBarBlurAndroidThumb = null;
        android.graphics.drawable.Drawable seekBarOpacityAndroidThumb = null;

        // Only invalidateAll ever sets bit 0x1, so the thumbs are reloaded on full rebinds alone.
        if ((dirtyFlags & 0x1L) != 0) {

                // read ResourceCompat.getDrawable(seekBarBlur.getContext(), ic_thumb_drawable)
                seekBarBlurAndroidThumb = AppCompatResources.getDrawable(seekBarBlur.getContext(), TextEditorDrawableRes.ic_thumb_drawable);
                // read ResourceCompat.getDrawable(seekBarOpacity.getContext(), ic_thumb_drawable)
                seekBarOpacityAndroidThumb = AppCompatResources.getDrawable(seekBarOpacity.getContext(), TextEditorDrawableRes.ic_thumb_drawable);
        }
        if ((dirtyFlags & 0x1L) != 0) {

            this.seekBarBlur.setThumb(seekBarBlurAndroidThumb);
            this.seekBarOpacity.setThumb(seekBarOpacityAndroidThumb);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // The flags are overwritten rather than ORed because 0x1 is the only bit this binding
            // uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
