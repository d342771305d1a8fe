/*
 * Abstract binding for a page item row that holds seven views, among them a title text, a progress
 * bar and two image views, plus a PageItemModel variable. The subclass implements setModel, which
 * stores the model and marks it dirty so the views refresh on the next binding pass. getModel
 * returns whatever was last stored, which is null initially.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.sketchmodel.PageItemModel;

public abstract class SingleImageBinding extends androidx.databinding.ViewDataBinding {

	public final AppCompatImageView backgroundImage;
	public final AppCompatImageView iconImage;
	public final FrameLayout topFrame;
	public final FrameLayout bottomFrame;
	public final ProgressBar progressBar;
	public final TextView titleText;
	public final View dividerView;
	/**
	 * Public and writable, so setting it directly skips the dirty bit and the rebind request that
	 * setModel raises.
	 */
	public PageItemModel model;

	public SingleImageBinding(Object data_binding_component, View view, int number_of_bindable_fields, AppCompatImageView backgroundImage, AppCompatImageView iconImage, FrameLayout topFrame,
			FrameLayout bottomFrame, ProgressBar progressBar, TextView titleText, View dividerView) {
		super(data_binding_component, view, number_of_bindable_fields);
		this.backgroundImage = backgroundImage;
		this.iconImage = iconImage;
		this.topFrame = topFrame;
		this.bottomFrame = bottomFrame;
		this.progressBar = progressBar;
		this.titleText = titleText;
		this.dividerView = dividerView;
	}

	public PageItemModel getModel() {
		return this.model;
	}

	public abstract void setModel(PageItemModel model);

}
