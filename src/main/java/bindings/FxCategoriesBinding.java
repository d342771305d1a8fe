/*
 * Abstract data-binding class for a layout with two TabLayouts and a RecyclerView. It keeps final
 * references to those views and the current SelectedItemLoadingStatus. Subclasses implement
 * setViewModel to store that status and schedule a rebind.
 */
package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.fxselection.SelectedItemLoadingStatus;

public abstract class FxCategoriesBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout categoriesTabLayout;

    @NonNull
    public final RecyclerView fxRecyclerView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Holds the last value passed to setViewModel; it is null until one is set, and getViewModel
     * returns it unchanged.
     */
    protected SelectedItemLoadingStatus viewModel;

    public FxCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TabLayout tabLayout, TabLayout categoriesTabLayout, RecyclerView fxRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.categoriesTabLayout = categoriesTabLayout;
        this.fxRecyclerView = fxRecyclerView;
    }

    public abstract void setViewModel(@Nullable SelectedItemLoadingStatus viewModel);
    public SelectedItemLoadingStatus getViewModel() { return viewModel; }
}
