/*
 * Keeps final references to the views of a panel: two dividers, an image, two LinearLayouts, a
 * RecyclerView, a seek bar and three text views, all passed in by a subclass constructor. It
 * declares no variables and no binding steps. It only stores each argument in the field of the
 * same name, so callers can reach the views directly.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBindingBase extends ViewDataBinding {

	public final View divider;
	public final View divider1;
	public final AppCompatImageView image;
	public final LinearLayout layout;
	public final LinearLayout layout1;
	public final RecyclerView recyclerView;
	public final AppCompatSeekBar seekBar;
	public final AppCompatTextView label;
	public final AppCompatTextView value;
	public final AppCompatTextView title;

	/**
	 * The ViewDataBinding constructor runs first with the component and root. Each view argument
	 * is then stored as given.
	 */
	public RecyclerPanelBindingBase(Object bindingComponent, View root, int bindingComponentIndex, View divider, View divider1, AppCompatImageView image, LinearLayout layout, LinearLayout layout1, RecyclerView recyclerView, AppCompatSeekBar seekBar, AppCompatTextView label, AppCompatTextView value, AppCompatTextView title) {
		super(bindingComponent, root, bindingComponentIndex);
		this.divider = divider;
		this.divider1 = divider1;
		this.image = image;
		this.layout = layout;
		this.layout1 = layout1;
		this.recyclerView = recyclerView;
		this.seekBar = seekBar;
		this.label = label;
		this.value = value;
		this.title = title;
	}
}
