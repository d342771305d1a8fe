/*
 * Binds a ColorPickerItemViewState to a color-picker item made of a root layout, a plain view and
 * two images, none of them with ids. setState raises bit 0x1 and invalidateAll sets 0x2. A pass
 * under mask 0x3 reads the alpha and three drawables, each drawable obtained with the root view's
 * Context. It then applies the alpha to the root and sets the drawables as backgrounds.
 */
package portrait.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.colorpicker3.ColorPickerItemViewState;
import portrait.BR;

public class StateBindingImpl extends StateBindingBase {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sLeftIncludedLayouts = null;

  /**
   * No view has an id mapping, so mapBindings locates all four views by their binding tags.
   */
  @Nullable
  public static final SparseIntArray sRightViewsWithIds = null;

  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  @NonNull
  public final android.view.View mboundView1;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mboundView2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mboundView3;

  public long mDirtyFlags = -1L;

  public StateBindingImpl(@Nullable
  androidx.databinding.DataBindingComponent bindingComponent, @NonNull
  View root) {
    // Four slots, one for each tagged view, at indexes 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sLeftIncludedLayouts, sRightViewsWithIds));
  }

  public StateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.view.View) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending 0x1 with 0x2; the pass still binds everything because it tests 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setState(@Nullable
  ColorPickerItemViewState State) {
    this.mState = State;
    synchronized(this) {
      // OR keeps a pending refresh bit; notifyPropertyChanged reports the state property to
      // registered listeners before the rebind is scheduled.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ColorPickerItemViewState state = mState;

    Drawable stateGetStrokeDrawableRootViewContext = null;
    float stateGetAlpha = 0f;
    Drawable stateCreateInnerDrawableRootViewContext = null;
    Drawable stateCreateOuterDrawableRootViewContext = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null state leaves the alpha at 0f, making the root fully transparent, and leaves the
        // drawables null, so all three backgrounds are cleared.
        if (state != null) {
            // read state.getStrokeDrawable(getRoot().getContext())
            stateGetStrokeDrawableRootViewContext = state.getStrokeDrawable(getRoot().getContext());
            // read state.getAlpha()
            stateGetAlpha = state.getAlpha();
            // read state.createInnerDrawable(getRoot().getContext())
            stateCreateInnerDrawableRootViewContext = state.createInnerDrawable(getRoot().getContext());
            // read state.createOuterDrawable(getRoot().getContext())
            stateCreateOuterDrawableRootViewContext = state.createOuterDrawable(getRoot().getContext());
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // View.setAlpha needs API 11
        if (getBuildSdkInt() >= 11) {
            // On older builds the root keeps its current alpha.
            this.mboundView0.setAlpha(stateGetAlpha);
        }
        // The stroke goes to the plain view at slot 1, the outer drawable to the image at slot 2,
        // and the inner drawable to the image at slot 3.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, stateGetStrokeDrawableRootViewContext);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, stateCreateOuterDrawableRootViewContext);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, stateCreateInnerDrawableRootViewContext);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.state is accepted; a value of another type fails the cast with
        // ClassCastException, and other ids return false.
        if (BR.state == variableId) {
            setState((ColorPickerItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
