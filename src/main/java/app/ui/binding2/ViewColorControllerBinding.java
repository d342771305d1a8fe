/*
 * Binds the colour controller layout, which holds a tab bar and the font, stroke and background
 * panels. mapBindings fills a 5-slot array: slot 0 is the root and slots 1 to 4 are the views
 * found by id. The constructor passes the four views to ColorControllerBindingBase and requests a
 * first rebind, which only clears the dirty flag because nothing is bound.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import net.branera.texteditorlib.ui.view.color.background.ColorBackgroundControllerView;
import net.branera.texteditorlib.ui.view.color.font.ColorFontControllerView;
import net.branera.texteditorlib.ui.view.color.stroke.ColorStrokeControllerView;

import text.editor.res.TextEditorIdRes;

/**
 * Binding of view_color_controller, with no variables. The base class gets the tab bar and the
 * three colour panels, and this class keeps only the root.
 */
public class ViewColorControllerBinding extends ColorControllerBindingBase {

	public static final ViewDataBinding.IncludedLayouts includes = null;
	public static final SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(TextEditorIdRes.tabLayoutColorController, 1);
		viewsWithIds.put(TextEditorIdRes.colorFontControllerView, 2);
		viewsWithIds.put(TextEditorIdRes.colorStrokeControllerView, 3);
		viewsWithIds.put(TextEditorIdRes.colorBackgroundControllerView, 4);
	}

	public long dirtyFlags = -1L;
	public final LinearLayout rootView;

	public ViewColorControllerBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
	}

	public ViewColorControllerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// The base constructor takes the background panel first, then the font panel, the stroke
		// panel and the tab bar, so the casts read slots 4, 2, 3 and 1 rather than going in slot
		// order.
		super(bindingComponent, view, 0, (ColorBackgroundControllerView) bindings[4], (ColorFontControllerView) bindings[2], (ColorStrokeControllerView) bindings[3], (TabLayout) bindings[1]);

		this.rootView = (LinearLayout) bindings[0];
		this.rootView.setTag(null);

		setRootTag(view);
		// dirtyFlags starts at -1 and is set to 1 here, and hasPendingBindings reports true until
		// executeBindings resets it to 0.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
