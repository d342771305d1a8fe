/*
 * Holds the progress bar and RecyclerView that the subclass constructor passes in, plus the bound
 * AdjustListViewState that setAdjustListItem stores and getAdjustListItem returns. Both views are
 * final and set once in the constructor, so they are usable before the first bind.
 */
package app.imagefilter.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import filter.adjust.AdjustListViewState;

public abstract class AdjustListBindingBase extends ViewDataBinding {
	public final ProgressBar progressBar;
	public final RecyclerView recyclerView;
	protected AdjustListViewState adjustListItem;

	public AdjustListBindingBase(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, RecyclerView recyclerView) {
		super(bindingComponent, root, localFieldCount);
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
	}


	public abstract void setAdjustListItem(AdjustListViewState adjustListItems);
	public AdjustListViewState getAdjustListItem() { return adjustListItem; }
}
