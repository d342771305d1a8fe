/*
 * Stores the panel's six child views as final public fields, filled once by the subclass
 * constructor from the mapped bindings: the adjust, filter, glitch and overlay list views, the tab
 * layout and the view pager. Callers reach the panel's views through these fields; no bound
 * variable or dirty state lives here. The order of the constructor parameters must match the order
 * in which the subclass passes the slots.
 */
package app.imagefilter.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import net.branera.imagefilterlib.ui.adjust.AdjustListView;
import net.branera.imagefilterlib.ui.filter.FilterListView;
import net.branera.imagefilterlib.ui.glitch.GlitchListView;
import net.branera.imagefilterlib.ui.overlay.OverlayListView;
import net.branera.imagefilterlib.util.view.NonSwipeViewPager;

public abstract class FilterPanelBindingBase extends ViewDataBinding {
	public final AdjustListView adjustListView;
	public final FilterListView filterListView;
	public final GlitchListView glitchListView;
	public final OverlayListView overlayListView;
	public final TabLayout tabLayout;
	public final NonSwipeViewPager viewPager;

	public FilterPanelBindingBase(Object bindingComponent, View root, int localFieldCount, AdjustListView adjustListView, FilterListView filterListView,
			GlitchListView glitchListView, OverlayListView overlayListView, TabLayout tabLayout, NonSwipeViewPager viewPager) {
		super(bindingComponent, root, localFieldCount);
		this.adjustListView = adjustListView;
		this.filterListView = filterListView;
		this.glitchListView = glitchListView;
		this.overlayListView = overlayListView;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}
}
