/*
 * Declares the poster list fragment's data binding, with a fixed handle to its RecyclerView and a
 * public slot for the list state, whose storage is left to the subclass setter.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.itemstate.ItemListState;

public abstract class FragmentPosterListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public ItemListState viewModel;

    public FragmentPosterListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(ItemListState ViewModel);

}
