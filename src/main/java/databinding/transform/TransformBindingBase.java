/*
 * Base data-binding class for a transform screen. It keeps final references to fifteen views,
 * which a subclass constructor passes in, and a protected view-state reference. The base never
 * assigns viewModel itself. A subclass stores it in setViewModel, and getViewModel then returns
 * that field, so it stays null until setViewModel runs.
 */
package databinding.transform;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import imagetransform.ImageTransformViewState;

import net.branera.imagetransformlib.ui.view.AngleTextView;
import net.branera.imagetransformlib.ui.view.AngleView;
import net.branera.imagetransformlib.ui.view.TransformView;

public abstract class TransformBindingBase extends ViewDataBinding {

	protected ImageTransformViewState viewModel;

	public TransformBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
			AngleTextView angleTextView, AngleView angleView, AppBarLayout appBarLayout,
			AppCompatImageView imageViewBack, AppCompatImageView imageViewRotate,
			AppCompatImageView imageViewScale, AppCompatImageView imageViewSnap,
			RelativeLayout layoutAngleView, LinearLayout layoutApply, LinearLayout layoutTransformControl,
			LinearLayout layoutTransformHorizontal, LinearLayout layoutTransformRotation, LinearLayout layoutTransformVertical,
			AppCompatTextView toolbarTitle, TransformView transformView) {
		// _localFieldCount is the number of observable fields ViewDataBinding tracks; the subclass
		// shown passes 0.
		super(_bindingComponent, _root, _localFieldCount);
		this.angleTextView = angleTextView;
		this.angleView = angleView;
		this.appBarLayout = appBarLayout;
		this.imageViewBack = imageViewBack;
		this.imageViewRotate = imageViewRotate;
		this.imageViewScale = imageViewScale;
		this.imageViewSnap = imageViewSnap;
		this.layoutAngleView = layoutAngleView;
		this.layoutApply = layoutApply;
		this.layoutTransformControl = layoutTransformControl;
		this.layoutTransformHorizontal = layoutTransformHorizontal;
		this.layoutTransformRotation = layoutTransformRotation;
		this.layoutTransformVertical = layoutTransformVertical;
		this.toolbarTitle = toolbarTitle;
		this.transformView = transformView;
	}

	/**
	 * Implementations must assign the viewModel field, since getViewModel reads only that field.
	 */
	public abstract void setViewModel(ImageTransformViewState viewModel);

	public ImageTransformViewState getViewModel() {
		return viewModel;
	}

	/**
	 * Each reference is final, so it is set exactly once by the constructor, and later rebinds
	 * update these views but never replace them.
	 */
	public final AngleTextView angleTextView;
	public final AngleView angleView;
	public final AppBarLayout appBarLayout;
	public final AppCompatImageView imageViewBack;
	public final AppCompatImageView imageViewRotate;
	public final AppCompatImageView imageViewScale;
	public final AppCompatImageView imageViewSnap;
	public final RelativeLayout layoutAngleView;
	public final LinearLayout layoutApply;
	public final LinearLayout layoutTransformControl;
	public final LinearLayout layoutTransformHorizontal;
	public final LinearLayout layoutTransformRotation;
	public final LinearLayout layoutTransformVertical;
	public final AppCompatTextView toolbarTitle;
	public final TransformView transformView;
}
