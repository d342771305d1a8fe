package net.branera.maskeditlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.branera.maskeditlib.R;
import net.branera.maskeditlib.ui.view.MaskEditView;

import state.BrushTypeState;
import state.SaveState;
import state.UndoRedoCount;

/**
 * Dirty bits: 1 brushTypeState, 2 undoRedoCount, 4 saveState, 8 full rebind.
 */
public class FragmentMaskEditBindingImpl extends FragmentMaskEditBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewBack, 1);
        sViewsWithIds.put(R.id.imageViewApply, 2);
        sViewsWithIds.put(R.id.maskEditView, 3);
        sViewsWithIds.put(R.id.seekBarThickness, 4);
        sViewsWithIds.put(R.id.undoHolder, 5);
        sViewsWithIds.put(R.id.redoHolder, 6);
        sViewsWithIds.put(R.id.paintHolder, 7);
        sViewsWithIds.put(R.id.clearHolder, 8);
        sViewsWithIds.put(R.id.layoutMainLoading, 9);
    }

    public long mDirtyFlags = -1L;

    public FragmentMaskEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentMaskEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2],
                (MaskEditView) bindings[3], (SeekBar) bindings[4], (LinearLayout) bindings[5],
                (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8],
                (FrameLayout) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBrushTypeState(BrushTypeState brushTypeState) {
        this.mBrushTypeState = brushTypeState;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setUndoRedoCount(UndoRedoCount undoRedoCount) {
        this.mUndoRedoCount = undoRedoCount;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void setSaveState(SaveState saveState) {
        this.mSaveState = saveState;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The selected brush button is marked selected; with no state the paint button is.
        if ((dirty & 9L) != 0L) {
            BrushTypeState state = mBrushTypeState;
            boolean clear = state != null && state.isClearSelected();
            paintBrushButton.setSelected(!clear);
            clearBrushButton.setSelected(clear);
        }
        // A button with nothing to undo or redo is disabled and dimmed.
        if ((dirty & 10L) != 0L) {
            UndoRedoCount count = mUndoRedoCount;
            boolean undo = count != null && count.isUndoEnabled();
            boolean redo = count != null && count.isRedoEnabled();
            undoButton.setEnabled(undo);
            undoButton.setAlpha(undo ? 1f : 0.4f);
            redoButton.setEnabled(redo);
            redoButton.setAlpha(redo ? 1f : 0.4f);
        }
        // The overlay covers the screen while a save runs, which also blocks further clicks.
        if ((dirty & 12L) != 0L) {
            SaveState save = mSaveState;
            loadingLayout.setVisibility(save != null && save.isLoadingVisible() ? View.VISIBLE : View.GONE);
        }
    }
}
