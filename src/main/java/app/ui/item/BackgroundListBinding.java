/*
 * Base binding for the background list layout, holding the back button, the recycler view and the
 * current BackgroundTabViewState, which subclasses store through setModel(). The constructor takes
 * the recycler view before the back button, the reverse of the field order.
 */
package app.ui.item;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.backgroundtab.BackgroundTabViewState;

public abstract class BackgroundListBinding extends androidx.databinding.ViewDataBinding {


    // bindings
    public final AppCompatImageView backButton;
    public final RecyclerView recyclerView;
    // variables
    public BackgroundTabViewState mModel;

    public BackgroundListBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , AppCompatImageView backButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    public abstract void setModel(BackgroundTabViewState Model);


    public BackgroundTabViewState getModel() {
        return mModel;
    }

}
