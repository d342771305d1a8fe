/*
 * Abstract binding for the sketch screen. It holds twelve views, from the app bar and banner frame
 * to the sketch edit, mode and drawing views, plus three variables: an ads header state, a loading
 * state and an app bar visibility state. Each variable has an abstract setter that the subclass
 * implements to store it, set its own dirty bit and request a rebind. As a result, changing one
 * variable refreshes only the views that read it.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.sketch.AppBarVisibilityState;
import app.sketch.AdsViewState;
import com.google.android.material.appbar.AppBarLayout;

import net.branera.imagesketchlib.SketchLoadingViewState;
import net.branera.imagesketchlib.editview.SketchEditView;
import net.branera.imagesketchlib.sketchmodelayout.SketchModeLayout;
import net.branera.imagesketchlib.sketchview.SketchView;

public abstract class SketchScreenBinding extends androidx.databinding.ViewDataBinding {

	public final AppBarLayout appBar;
	public final FrameLayout bannerAdFrame;
	public final CardView cardView;
	public final RelativeLayout appActionsLayout;
	public final AppCompatImageView cancelImage;
	public final RelativeLayout toolbarLayout;
	public final FrameLayout saveLayout;
	public final LinearLayout linearActions;
	public final ProgressBar progressBar;
	public final SketchEditView sketchEditView;
	public final SketchModeLayout sketchModeLayout;
	public final SketchView sketchView;
	/**
	 * These stay null until their setters run, and executeBindings then falls back to 0 or false
	 * for every value they would supply. Because they are public, assigning them directly bypasses
	 * the dirty bits.
	 */
	public AdsViewState headerModel;
	public SketchLoadingViewState settings;
	public AppBarVisibilityState toolState;

	public SketchScreenBinding(Object data_binding_component, View view, int number_of_bindable_fields, AppBarLayout appBar, FrameLayout bannerAdFrame, CardView cardView,
			RelativeLayout appActionsLayout, AppCompatImageView cancelImage, RelativeLayout toolbarLayout, FrameLayout saveLayout, LinearLayout linearActions, ProgressBar progressBar,
			SketchEditView sketchEditView, SketchModeLayout sketchModeLayout, SketchView sketchView) {
		super(data_binding_component, view, number_of_bindable_fields);
		this.appBar = appBar;
		this.bannerAdFrame = bannerAdFrame;
		this.cardView = cardView;
		this.appActionsLayout = appActionsLayout;
		this.cancelImage = cancelImage;
		this.toolbarLayout = toolbarLayout;
		this.saveLayout = saveLayout;
		this.linearActions = linearActions;
		this.progressBar = progressBar;
		this.sketchEditView = sketchEditView;
		this.sketchModeLayout = sketchModeLayout;
		this.sketchView = sketchView;
	}

	/**
	 * In the subclass, the header state drives the card, the save layout and the sketch view's top
	 * margin. The tool state drives the app bar and the sketch view, and the settings drive the
	 * progress bar's visibility.
	 */
	public abstract void setHeaderModel(AdsViewState headerModel);

	public abstract void setToolState(AppBarVisibilityState toolState);

	public abstract void setSettings(SketchLoadingViewState settings);
}
