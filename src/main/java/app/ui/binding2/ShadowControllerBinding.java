/*
 * Maps a LinearLayout root holding a TabLayout and three shadow editing views into fields, without
 * binding any data. The id table puts the tab layout at slot 1, the adjust view at 2, the position
 * view at 3 and the color view at 4. The constructor hands these to the base class in its own
 * argument order. invalidateAll sets bit 1 and requests a rebind, and executeBindings only clears
 * the flags, so hasPendingBindings turns false after that pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import net.branera.texteditorlib.ui.view.shadow.adjust.ShadowAdjustControllerView;
import net.branera.texteditorlib.ui.view.shadow.color.ShadowColorSelectionView;
import net.branera.texteditorlib.ui.view.shadow.position.ShadowPositionControllerView;

import text.editor.res.TextEditorIdRes;

public class ShadowControllerBinding extends ShadowControllersBindingBase {

	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewsWithIds;

	static {
		// Slot 0 is the root, and slots 1 to 4 come from these id entries.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(TextEditorIdRes.tabLayoutTextController, 1);
		viewsWithIds.put(TextEditorIdRes.shadowAdjustControllerView, 2);
		viewsWithIds.put(TextEditorIdRes.shadowPositionControllerView, 3);
		viewsWithIds.put(TextEditorIdRes.shadowColorSelectionView, 4);
	}

	public long dirtyFlags = -1L;
	public final LinearLayout rootView;

	public ShadowControllerBinding(DataBindingComponent bindingComponent, View view) {
		// Five slots: the root plus the four id-mapped views.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
	}

	public ShadowControllerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The base takes adjust, color, position, then tabs, so slots 2, 4, 3 and 1 are passed in
		// that order.
		super(bindingComponent, view, 0, (ShadowAdjustControllerView) bindings[2], (ShadowColorSelectionView) bindings[4], (ShadowPositionControllerView) bindings[3], (TabLayout) bindings[1]);

		this.rootView = (LinearLayout) bindings[0];
		this.rootView.setTag(null);

		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		// There is nothing to apply. Clearing the bits is what ends the pending state set by
		// invalidateAll.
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
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
