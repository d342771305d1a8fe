/*
 * Binds a TextControllerType to a RelativeLayout root that holds a SelectableTabLayout and five
 * editor panels: preset, font, color, shadow and alignment. setControllerType stores the type,
 * sets bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings snapshots and
 * clears the flags under the lock. On either bit it passes the tab layout and the current type to
 * TabLayoutKt.setupTabs, so the tabs are set up at start and again on each type change.
 */
package app.ui.binding2;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.branera.texteditorlib.ui.util.view.SelectableTabLayout;
import net.branera.texteditorlib.ui.view.TextControllerType;
import net.branera.texteditorlib.ui.view.alignment.AlignmentControllerView;
import net.branera.texteditorlib.ui.view.color.ColorControllerView;
import net.branera.texteditorlib.ui.view.fonts.FontSelectionView;
import net.branera.texteditorlib.ui.view.preset.PresetSelectionView;
import net.branera.texteditorlib.ui.view.shadow.ShadowControllerView;

import app.ui.tabs.TabLayoutKt;

import text.editor.res.TextEditorIdRes;

public class TextControllerBinding extends TextControllerBindingBase {

	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewsWithIds;

	static {
		// The panels are found by id at slots 2 to 6. Slot 0 is the root and slot 1 the tab
		// layout.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(TextEditorIdRes.presetSelectionView, 2);
		viewsWithIds.put(TextEditorIdRes.fontSelectionView, 3);
		viewsWithIds.put(TextEditorIdRes.colorControllerView, 4);
		viewsWithIds.put(TextEditorIdRes.shadowControllerView, 5);
		viewsWithIds.put(TextEditorIdRes.alignmentControllerView, 6);
	}

	public long dirtyFlags = -1L;
	public final RelativeLayout rootLayout;

	public TextControllerBinding(DataBindingComponent bindingComponent, View view) {

		// Seven slots: the root, the tab layout and the five panels.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewsWithIds));
	}

	public TextControllerBinding(DataBindingComponent bindingComponent, View view,
								 Object[] bindings) {
		// Slot order differs from argument order: alignment 6, color 4, font 3, preset 2, shadow
		// 5, tabs 1.
		super(bindingComponent, view, 0, (AlignmentControllerView) bindings[6], (ColorControllerView) bindings[4], (FontSelectionView) bindings[3], (PresetSelectionView) bindings[2], (ShadowControllerView) bindings[5], (SelectableTabLayout) bindings[1]);

		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		// tabLayoutTextController was assigned by the base constructor just above, so it is
		// already set here.
		this.tabLayoutTextController.setTag(null);

		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void setControllerType(TextControllerType controllerType) {

		// Stored before bit 1 is raised, so the pass scheduled by requestRebind reads this type.
		this.controllerType = controllerType;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.controllerType);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long flags;
		synchronized (this) {
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Read once so setupTabs sees a single value. Before any setControllerType call this is
		// null, and null is passed on.
		TextControllerType type = controllerType;

		// Example: construction leaves flags at 2, and 2 & 3 is 2, so setupTabs runs once with a
		// null type. A later setControllerType gives flags 1, and it runs again with the new type.
		if ((flags & 3L) != 0L) {
			TabLayoutKt.setupTabs(this.tabLayoutTextController, type);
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
			// Overwrites pending bits with 2, which still matches the 3L mask and reruns the tab
			// setup.
			dirtyFlags = 2L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.controllerType is accepted. A value of another type fails the cast.
        if (BR.controllerType == variableId) {
            setControllerType((TextControllerType) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
