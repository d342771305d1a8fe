/*
 * Holds the progress bar and RecyclerView that the subclass constructor passes in, and the
 * GlitchListViewState that setGlitchesListItem stores and getGlitchesListItem returns. Both views
 * are final and set once at construction, so they are available before any bind runs.
 */
package app.imagefilter.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.glitch2.GlitchListViewState;

public abstract class GlitchesListBindingBase extends ViewDataBinding {
	public final ProgressBar progressBar;
	public final RecyclerView recyclerView;
	protected GlitchListViewState glitchesListItem;

	public GlitchesListBindingBase(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, RecyclerView recyclerView) {
		super(bindingComponent, root, localFieldCount);
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
	}


	public abstract void setGlitchesListItem(GlitchListViewState glitchesListItems);
	public GlitchListViewState getGlitchesListItem() { return glitchesListItem; }
}
