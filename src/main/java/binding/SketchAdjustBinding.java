/*
 * Binds a layout of five views (a root frame, a shapeable image, a holder frame, a stroke view and
 * an adjust image) and styles the shapeable image. The constructor maps views into a five-slot
 * array, hands them to the parent and calls invalidateAll, which sets dirty bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and, if that bit is set,
 * applies the corner radius. No variables are bound, so that bit is the only work it does.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sketch.DimenRes;
import app.sketch.IdRes;
import app.ui.tabs.ShapeableImageViewKt;

import com.google.android.material.imageview.ShapeableImageView;

public class SketchAdjustBinding extends ShapeImageBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to slots in the bindings array; slots 0 and 1 are absent here, and the second
     * constructor reads them as the root frame and the shapeable image.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    /**
     * Starts with all bits set, so every check passes until the constructor's invalidateAll resets
     * it to 0x1.
     */
    public long dirtyFlags = -1L;
    static
    {
        viewIndexById.put(IdRes.frameSketchAdjustHolder, 2);
        viewIndexById.put(IdRes.viewSketchSelectedStroke, 3);
        viewIndexById.put(IdRes.imgSketchAdjust, 4);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so an invalidation that arrives during this
        // pass sets new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Corner radius is applied once, on the first binding pass
        if ((dirtyFlags & 0x1L) != 0) {
            ShapeableImageViewKt.setCornerRadius(this.shapeImage, this.shapeImage.getResources().getDimension(DimenRes.modeCornerRadius));
        }
    }

    public SketchAdjustBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count and matches the highest index used, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes,
                viewIndexById));
    }
    public SketchAdjustBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (AppCompatImageView) bindings[4], (ShapeableImageView) bindings[1]
                ,

                (FrameLayout) bindings[0], (View) bindings[3]);

        this.shapeImage.setTag(null);
        this.frameLayoutSecondary.setTag(null);
        setRootTag(root);
        // Marks the view dirty, so the first executeBindings applies the corner radius.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so this reports false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
