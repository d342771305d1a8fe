/*
 * Tints three icons and colours three labels from an ImageTransformViewState. The constructor
 * takes views out of the array that mapBindings fills, clears their tags and calls invalidateAll.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears those bits under the lock. If bit 0x1 or 0x2 was set, it reads six
 * colours and applies them. After construction, every read or write of mDirtyFlags happens inside
 * synchronized(this).
 */
package databinding.transform;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.view.ImageViewKt;

import com.google.android.material.appbar.AppBarLayout;

import imagetransform.ImageTransformViewState;

import net.branera.imagetransformlib.ui.view.AngleTextView;
import net.branera.imagetransformlib.ui.view.AngleView;
import net.branera.imagetransformlib.ui.view.TransformView;

import transformlib.BR;
import transformlib.TransformIdRes;

public class TransformBindingImpl extends TransformBindingBase {

	/**
	 * There are no included layouts, so null is passed to mapBindings.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps a view id to its slot in the bindings array. Views listed here take slots 7 to 18,
	 * while slots 0 to 6 hold the root and the six views whose tags the constructor clears.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(TransformIdRes.appBarLayout, 7);
		sViewsWithIds.put(TransformIdRes.imageViewBack, 8);
		sViewsWithIds.put(TransformIdRes.toolbarTitle, 9);
		sViewsWithIds.put(TransformIdRes.layoutApply, 10);
		sViewsWithIds.put(TransformIdRes.transformView, 11);
		sViewsWithIds.put(TransformIdRes.angleTextView, 12);
		sViewsWithIds.put(TransformIdRes.layoutAngleView, 13);
		sViewsWithIds.put(TransformIdRes.angleView, 14);
		sViewsWithIds.put(TransformIdRes.layoutTransformControl, 15);
		sViewsWithIds.put(TransformIdRes.layoutTransformHorizontal, 16);
		sViewsWithIds.put(TransformIdRes.layoutTransformRotation, 17);
		sViewsWithIds.put(TransformIdRes.layoutTransformVertical, 18);
	}
	// views
	public final RelativeLayout rootLayout;
	public final AppCompatTextView textViewFirst;
	public final AppCompatTextView textViewSecond;
	public final AppCompatTextView textViewThird;
	/**
	 * Bit 0x1 marks a new viewModel and bit 0x2 a full invalidation. Starting at -1 sets every
	 * bit, and the constructor's invalidateAll then replaces that with 0x2.
	 */
	public long mDirtyFlags = -1;

	public TransformBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 19 is the length of the bindings array, covering slots 0 to 18 read by the other
		// constructor.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	}

	public TransformBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order differs from parameter order: imageViewRotate, imageViewScale and
		// imageViewSnap come from slots 1, 3 and 5, and their labels from slots 2, 4 and 6.
		super(bindingComponent, root, 0,
				(AngleTextView) bindings[12],
				(AngleView) bindings[14],
				(AppBarLayout) bindings[7],
				(AppCompatImageView) bindings[8],
				(AppCompatImageView) bindings[1],
				(AppCompatImageView) bindings[3],
				(AppCompatImageView) bindings[5],
				(RelativeLayout) bindings[13],
				(LinearLayout) bindings[10],
				(LinearLayout) bindings[15],
				(LinearLayout) bindings[16],
				(LinearLayout) bindings[17],
				(LinearLayout) bindings[18],
				(AppCompatTextView) bindings[9],
				(TransformView) bindings[11]);
		// Tags are reset to null once the views are captured, so no leftover tag remains on them.
		this.imageViewRotate.setTag(null);
		this.imageViewScale.setTag(null);
		this.imageViewSnap.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.textViewFirst = (AppCompatTextView) bindings[2];
		this.textViewFirst.setTag(null);
		this.textViewSecond = (AppCompatTextView) bindings[4];
		this.textViewSecond.setTag(null);
		this.textViewThird = (AppCompatTextView) bindings[6];
		this.textViewThird.setTag(null);

		// setRootTag links the root view to this binding, and invalidateAll then makes the first
		// executeBindings apply the colours.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setViewModel(ImageTransformViewState viewModel) {

		// The state is stored before the dirty bit is set, so a rebind triggered by that bit reads
		// the new state.
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// Notifies listeners of this binding's viewModel property, then asks for executeBindings
		// to run rather than running it here.
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// Copying and clearing under the lock means a bit set during this pass is not lost; it
		// triggers the next pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int viewModelVerticalColor = 0;
		int viewModelRotationIndicatorColor = 0;
		int viewModelFlipColor = 0;
		int viewModelRotationColor = 0;
		int viewModelVerticalIndicatorColor = 0;
		int viewModelFlipIndicatorColor = 0;
		ImageTransformViewState viewModel = this.viewModel;

		// Mask 0x3 covers both the new-viewModel bit and the invalidateAll bit; the getters are
		// called only when a view state is present.
		if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {

			// read viewModel.verticalColor
			viewModelVerticalColor = viewModel.getVerticalColor(getRoot().getContext());
			// read viewModel.rotationIndicatorColor
			viewModelRotationIndicatorColor = viewModel.getRotationIndicatorColor(getRoot().getContext());
			// read viewModel.flipColor
			viewModelFlipColor = viewModel.getFlipColor(getRoot().getContext());
			// read viewModel.rotationColor
			viewModelRotationColor = viewModel.getRotationColor(getRoot().getContext());
			// read viewModel.verticalIndicatorColor
			viewModelVerticalIndicatorColor = viewModel.getVerticalIndicatorColor(getRoot().getContext());
			// read viewModel.flipIndicatorColor
			viewModelFlipIndicatorColor = viewModel.getFlipIndicatorColor(getRoot().getContext());
		}
		// Runs even when viewModel is null, in which case every tint and text colour is set to 0.
		if ((dirtyFlags & 0x3L) != 0) {

			// Colours pair up as follows: rotate gets the rotation colour, scale the vertical
			// colour and snap the flip colour, and each label gets the matching indicator colour.
			ImageViewKt.setImageTint(this.imageViewRotate, viewModelRotationColor);
			ImageViewKt.setImageTint(this.imageViewScale, viewModelVerticalColor);
			ImageViewKt.setImageTint(this.imageViewSnap, viewModelFlipColor);
			this.textViewFirst.setTextColor(viewModelRotationIndicatorColor);
			this.textViewSecond.setTextColor(viewModelVerticalIndicatorColor);
			this.textViewThird.setTextColor(viewModelFlipIndicatorColor);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// True after invalidateAll or setViewModel until executeBindings clears the bits.
			return mDirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This is an assignment, not an OR, so a pending 0x1 bit is dropped; 0x2 alone still
			// passes the 0x3 check in executeBindings.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted, and any other id returns false. A non-null
        // value of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ImageTransformViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass received a count of 0), so no field
        // change triggers a rebind.
        return false;
    }
}
