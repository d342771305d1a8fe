package net.branera.maskeditlib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.branera.maskeditlib.ui.view.MaskEditView;

import state.BrushTypeState;
import state.SaveState;
import state.UndoRedoCount;

/**
 * Binding of fragment_mask_edit: the mask editor, its top bar, the brush size bar and the
 * undo/redo/paint/clear buttons. The three states drive which buttons are selected or enabled and
 * whether the save overlay shows.
 */
public abstract class FragmentMaskEditBinding extends ViewDataBinding {
    public final ImageView cancelButton;
    public final ImageView saveButton;
    public final MaskEditView maskEditView;
    public final SeekBar brushSizeSeekBar;
    public final LinearLayout undoButton;
    public final LinearLayout redoButton;
    public final LinearLayout paintBrushButton;
    public final LinearLayout clearBrushButton;
    public final FrameLayout loadingLayout;

    @Bindable
    protected BrushTypeState mBrushTypeState;
    @Bindable
    protected UndoRedoCount mUndoRedoCount;
    @Bindable
    protected SaveState mSaveState;

    protected FragmentMaskEditBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView cancelButton, ImageView saveButton, MaskEditView maskEditView,
            SeekBar brushSizeSeekBar, LinearLayout undoButton, LinearLayout redoButton,
            LinearLayout paintBrushButton, LinearLayout clearBrushButton, FrameLayout loadingLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.maskEditView = maskEditView;
        this.brushSizeSeekBar = brushSizeSeekBar;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.paintBrushButton = paintBrushButton;
        this.clearBrushButton = clearBrushButton;
        this.loadingLayout = loadingLayout;
    }

    public BrushTypeState getBrushTypeState() {
        return mBrushTypeState;
    }

    public UndoRedoCount getUndoRedoCount() {
        return mUndoRedoCount;
    }

    public SaveState getSaveState() {
        return mSaveState;
    }

    public abstract void setBrushTypeState(BrushTypeState brushTypeState);

    public abstract void setUndoRedoCount(UndoRedoCount undoRedoCount);

    public abstract void setSaveState(SaveState saveState);
}
