package app.ui.item;

import android.view.View;

import app.drip.DripControllerInitialViewState;
import net.branera.imagedriplib.util.view.SelectableTabLayout;
import net.branera.imagedriplib.view.background.selection.ImageBackgroundSelectionView;
import net.branera.imagedriplib.view.drip.colorpicker.ColorPickerRecyclerView;
import net.branera.imagedriplib.view.drip.selection.DripSelectionView;

/**
 * Base for the background editor layout. It holds the four id-mapped views and the current
 * DripControllerInitialViewState.
 */
public abstract class BackgroundEditorBinding extends androidx.databinding.ViewDataBinding {


    // bindings
    public final ImageBackgroundSelectionView backgroundSelectionView;
    public final ColorPickerRecyclerView colorPickerRecyclerView;
    public final DripSelectionView zenlaNiaSelectionView;
    public final SelectableTabLayout tabLayoutDrip;
    // variables
    public DripControllerInitialViewState mModel;

    /**
     * The parameter order is backgroundSelection, colorPicker, dripSelection, tabs, and subclasses
     * must pass views in exactly this order.
     */
    public BackgroundEditorBinding(Object bindingComponent, View root, int localFieldCount
        , ImageBackgroundSelectionView backgroundSelection
        , ColorPickerRecyclerView colorPicker
        , DripSelectionView dripSelection
        , SelectableTabLayout tabs
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundSelectionView = backgroundSelection;
        this.colorPickerRecyclerView = colorPicker;
        this.zenlaNiaSelectionView = dripSelection;
        this.tabLayoutDrip = tabs;
    }

    /**
     * Implementations store the model and set flag 0x1 so the tabs are rebound.
     */
    public abstract void setModel(DripControllerInitialViewState Model);

    public DripControllerInitialViewState getModel() {
        return mModel;
    }

}
