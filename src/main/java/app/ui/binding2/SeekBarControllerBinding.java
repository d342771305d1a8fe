/*
 * Drives a layout with two seek bars and four text views. It has no variables, so its only work is
 * to give both seek bars the same thumb drawable. Construction maps seven views, clears the tags
 * of the root and both bars, and calls invalidateAll, which sets bit 1. The next executeBindings
 * sees that bit and loads a thumb for each bar. Later passes do nothing unless invalidateAll is
 * called again.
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

public class SeekBarControllerBinding extends SeekBarControllerBindingBase {

	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewsWithIds;

	static {
		// Maps each text view's id to its slot, 3 to 6. Slots 0 to 2 hold the root and the two
		// seek bars.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(TextEditorIdRes.textViewHorizontal, 3);
		viewsWithIds.put(TextEditorIdRes.textViewHorizontalValue, 4);
		viewsWithIds.put(TextEditorIdRes.textViewVertical, 5);
		viewsWithIds.put(TextEditorIdRes.textViewVerticalValue, 6);
	}

	public long dirtyFlags = -1L;
	public final LinearLayout rootView;

	public SeekBarControllerBinding(DataBindingComponent bindingComponent, View view) {
		// Seven slots: the root, the horizontal bar, the vertical bar, then the four text views.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewsWithIds));
	}

	public SeekBarControllerBinding(DataBindingComponent bindingComponent, View view,
									Object[] bindings) {
		// Slots 1 to 6 go to the base in field order: the two bars, then each axis's label and
		// value.
		super(bindingComponent, view, 0, (AppCompatSeekBar) bindings[1], (AppCompatSeekBar) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6]);

		this.rootView = (LinearLayout) bindings[0];
		// Only the root and the two seek bars have their tags cleared here.
		this.rootView.setTag(null);
		this.seekBarHorizontal.setTag(null);
		this.seekBarVertical.setTag(null);

		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long flags;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// Bit 1 comes only from invalidateAll, so the thumbs are set on the first pass after
		// construction and after each full invalidation.
		if ((flags & 1L) != 0L) {
			seekBarHorizontal.setThumb(AppCompatResources
					.getDrawable(seekBarHorizontal.getContext(), TextEditorDrawableRes.ic_thumb_drawable));
			seekBarVertical.setThumb(AppCompatResources
					.getDrawable(seekBarVertical.getContext(), TextEditorDrawableRes.ic_thumb_drawable));
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// One bit is enough, since there is no variable to track.
			dirtyFlags = 1L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
