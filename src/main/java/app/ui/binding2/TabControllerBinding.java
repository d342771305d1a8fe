/*
 * Drives a layout with an alignment TabLayout, a character spacing RelativeLayout, two seek bars
 * and two label/value pairs, and gives both seek bars a thumb drawable. Construction maps nine
 * views, clears the tags of the root and the seek bars, and calls invalidateAll, which sets bit 1.
 * The next executeBindings loads the thumbs when that bit is present and clears it. There are no
 * variables, so nothing else triggers a rebind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.content.res.AppCompatResources;

import text.editor.res.TextEditorDrawableRes;
import text.editor.res.TextEditorIdRes;

public class TabControllerBinding extends TabControllerBindingBase {

	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewsWithIds;

	static {
		// Id table for slots 3 to 8. Slot 0 is the root LinearLayout, and slots 1 and 2 are the
		// horizontal and vertical seek bars.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(TextEditorIdRes.tabLayoutAlignment, 3);
		viewsWithIds.put(TextEditorIdRes.layoutCharacterSpacing, 4);
		viewsWithIds.put(TextEditorIdRes.textViewCharacter, 5);
		viewsWithIds.put(TextEditorIdRes.textViewCharacterValue, 6);
		viewsWithIds.put(TextEditorIdRes.textViewLine, 7);
		viewsWithIds.put(TextEditorIdRes.textViewLineValue, 8);
	}

	public long dirtyFlags = -1L;
	public final LinearLayout rootLayout2;

	public TabControllerBinding(DataBindingComponent bindingComponent, View view) {

		// Nine slots, matching the indices read in the other constructor.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includes, viewsWithIds));
	}

	public TabControllerBinding(DataBindingComponent bindingComponent, View view,
								Object[] bindings) {
		// The base takes the spacing layout (slot 4) first, then seek bars 1 and 2, the tab layout
		// 3, and the text views 5 to 8. A mismatched index fails its cast.
		super(bindingComponent, view, 0, (RelativeLayout) bindings[4], (AppCompatSeekBar) bindings[1], (AppCompatSeekBar) bindings[2], (TabLayout) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8]);

		this.rootLayout2 = (LinearLayout) bindings[0];
		this.rootLayout2.setTag(null);
		this.horizontalSeekBar.setTag(null);
		this.verticalSeekBar.setTag(null);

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

		// Bit 1 is set only by invalidateAll, so the thumbs are reloaded on the first pass and
		// after each full invalidation.
		if ((flags & 1L) != 0L) {
			horizontalSeekBar.setThumb(AppCompatResources
					.getDrawable(horizontalSeekBar.getContext(), TextEditorDrawableRes.ic_thumb_drawable));
			verticalSeekBar.setThumb(AppCompatResources
					.getDrawable(verticalSeekBar.getContext(), TextEditorDrawableRes.ic_thumb_drawable));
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
			// A single bit covers the one step executeBindings performs.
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
