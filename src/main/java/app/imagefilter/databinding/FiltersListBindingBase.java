/*
 * Holds the progress bar and RecyclerView that the subclass constructor passes in, and the
 * FilterListViewState that setFiltersListItem stores and getFiltersListItem returns. Both views
 * are final and set once at construction, so they are available before any bind runs.
 */
package app.imagefilter.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.filter4.FilterListViewState;

public abstract class FiltersListBindingBase extends ViewDataBinding {
	public final ProgressBar progressBar;
	public final RecyclerView recyclerView;
	protected FilterListViewState filtersListItem;

	public FiltersListBindingBase(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, RecyclerView recyclerView) {
		super(bindingComponent, root, localFieldCount);
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
	}


	public abstract void setFiltersListItem(FilterListViewState filterListItems);
	public FilterListViewState getFiltersListItem() { return filtersListItem; }
}
