/*
 * Base binding type that exposes one RecyclerView and keeps a CropViewState view model. The
 * subclass decides what setViewModel does with it, and getViewModel returns whatever was last
 * stored.
 */
package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import crop.state2.CropViewState;

public abstract class RecyclerBinding extends ViewDataBinding {

    protected CropViewState viewModel;

    public final RecyclerView maskRecycler;

    public RecyclerBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final RecyclerView maskRecycler) {

        super(bindingComponent, root, localFieldCount);

        this.maskRecycler = maskRecycler;
    }

    public abstract void setViewModel(final CropViewState viewModel);

    public CropViewState getViewModel() {
        return viewModel;
    }
}
