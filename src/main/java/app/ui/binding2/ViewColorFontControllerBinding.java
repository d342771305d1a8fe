/*
 * Binds the font colour panel. mapBindings fills an 11-slot array, taking the eight views with ids
 * from the table and slots 9 and 10 from tagged views, and the constructor hands the ten views to
 * ColorShaderControllerBindingBase. No variable is bound, so the dirty flag only records whether a
 * rebind is still pending.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import text.editor.res.TextEditorIdRes;

/**
 * Binding of view_color_font_controller, with no variables. The seek bar and its value label have
 * no id and are found by their binding_9 and binding_10 tags.
 */
public class ViewColorFontControllerBinding extends ColorShaderControllerBindingBase {

	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		// Slot 0 is the root, so mapBindings is given a count of 11.
		viewsWithIds.put(TextEditorIdRes.layoutMiniTabColorsItem, 1);
		viewsWithIds.put(TextEditorIdRes.dotMiniTabColorsItem, 2);
		viewsWithIds.put(TextEditorIdRes.imageViewFontAlphaIcon, 3);
		viewsWithIds.put(TextEditorIdRes.layoutMiniTabPatternsItem, 4);
		viewsWithIds.put(TextEditorIdRes.dotMiniTabPatternsItem, 5);
		viewsWithIds.put(TextEditorIdRes.recyclerViewColorFontSelection, 6);
		viewsWithIds.put(TextEditorIdRes.textViewMiniTabColorsItem, 7);
		viewsWithIds.put(TextEditorIdRes.textViewMiniTabPatternsItem, 8);
	}

	public long dirtyFlags = -1L;
	public final LinearLayout rootView;

	public ViewColorFontControllerBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includes, viewsWithIds));
	}

	public ViewColorFontControllerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The base takes the seek bar before the two tab labels, so slot 9 goes in seventh place,
		// slots 7 and 8 follow it, and slot 10, the value label, comes last.
		super(bindingComponent, view, 0, (LinearLayout) bindings[1], (View) bindings[2], (AppCompatImageView) bindings[3], (LinearLayout) bindings[4], (View) bindings[5], (RecyclerView) bindings[6], (AppCompatSeekBar) bindings[9], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[10]);

		this.rootView = (LinearLayout) bindings[0];
		this.rootView.setTag(null);
		// Clears the tags used to find the seek bar and its label while mapping.
		this.seekBar.setTag(null);
		this.tvValue.setTag(null);

		setRootTag(view);
		// Moves dirtyFlags from its -1 start to 1 and schedules a rebind. executeBindings later
		// sets the flag to 0, which is all a rebind does here.
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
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
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No variables exist in this layout, so any id returns false and the value is ignored.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing observable is registered, so no field change ever asks for a rebind.
		return false;
	}
}
