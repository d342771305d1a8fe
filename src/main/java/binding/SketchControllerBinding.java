/*
 * Concrete DualFrameBinding that resolves a 4-slot view array. The header and footer frames come
 * from slots 2 and 3, slot 1 is bound as a nested ExitScreenBinding when present, and slot 0 is
 * kept as the controller frame. It has no variables, so its single dirty flag only tracks whether
 * a pass is pending.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.ui.binding3.ExitScreenBinding;
import app.sketch.IdRes;

public class SketchControllerBinding extends DualFrameBinding {

	public static final IncludedLayouts includedLayouts = null;
	public static final SparseIntArray viewIdMap = new SparseIntArray();

	/**
	 * All bits are set until the constructor's invalidateAll() call replaces them with 0x1.
	 */
	public long dirtyFlags = -1;

	public final ExitScreenBinding controllerBinding;
	public final FrameLayout controllerFrame;

	static {
		// containerSketchController fills slot 2, which becomes headerFrame, and pro_container
		// fills slot 3, which becomes footerFrame.
		viewIdMap.put(IdRes.containerSketchController, 2);
		viewIdMap.put(IdRes.pro_container, 3);
	}

	public SketchControllerBinding(DataBindingComponent data_binding_component, View view) {
		this(data_binding_component, view, mapBindings(data_binding_component, view, 4, includedLayouts, viewIdMap));
	}

	public SketchControllerBinding(DataBindingComponent data_binding_component, View view, Object[] bind) {
		super(data_binding_component, view, 0, (FrameLayout) bind[2], (FrameLayout) bind[3]);
		// A missing slot-1 view leaves controllerBinding null rather than binding a null view, so
		// callers must check it before use.
		this.controllerBinding = bind[1] != null ? ExitScreenBinding.bind((View) bind[1]) : null;
		this.controllerFrame = (FrameLayout) bind[0];
		// Only this frame has its tag cleared; the two frames passed to the superclass keep
		// theirs.
		this.controllerFrame.setTag(null);
		setRootTag(view);

		// Moves the flag from -1 to 0x1 and asks for the first pass.
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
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
