/*
 * Holds the progress bar and RecyclerView that the subclass constructor passes in, and the
 * OverlayListViewState that setOverlaysListItem stores and getOverlaysListItem returns. Both views
 * are final and set once at construction, so they can be used before the first bind.
 */
package app.imagefilter.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.branera.imagefilterlib.ui.overlay.viewstate.OverlayListViewState;

public abstract class OverlaysListBindingBase extends ViewDataBinding {
	public final ProgressBar progressBar;
	public final RecyclerView recyclerView;
	protected OverlayListViewState overlaysListItem;

	public OverlaysListBindingBase(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, RecyclerView recyclerView) {
		super(bindingComponent, root, localFieldCount);
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
	}


	public abstract void setOverlaysListItem(OverlayListViewState overlaysListItems);
	public OverlayListViewState getOverlaysListItem() { return overlaysListItem; }
}
