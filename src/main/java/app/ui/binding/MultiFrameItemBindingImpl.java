/*
 * Renders a ThreeButtonResolver as three buttons, each a FrameLayout plus an image and a label.
 * setModel and invalidateAll set flag bits and request a rebind. executeBindings later snapshots
 * and clears the bits and asks the model for nine values through the root view's Context. It then
 * writes three container backgrounds, three image backgrounds and three labels in one pass. A null
 * model leaves every value null, so all backgrounds and labels are cleared together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.BR;
import threebutton.ThreeButtonResolver;

public class MultiFrameItemBindingImpl extends MultiFrameItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * This is null because every view in the layout is reached by its binding slot and none by id
   * alone.
   */
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final LinearLayout mboundView0;

  @NonNull
  public final AppCompatImageView mboundView1;

  @NonNull
  public final AppCompatTextView mboundView3;

  @NonNull
  public final AppCompatImageView mboundView5;

  @NonNull
  public final AppCompatTextView mboundView6;

  @NonNull
  public final AppCompatImageView mboundView8;

  @NonNull
  public final AppCompatTextView mboundView9;

  /**
   * Bit 0x1 marks a new model and bit 0x2 a full invalidate. -1 sets all bits, so
   * hasPendingBindings is true before the first pass.
   */
  public long mDirtyFlags = -1L;

  public MultiFrameItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 10 slots are the root at 0, the frames at 1, 4 and 7, and image/label pairs at 2-3, 5-6
    // and 8-9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public MultiFrameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 goes to containerBottom, slot 7 to containerEnd and slot 4 to containerStart,
    // following the base constructor's bottom, end, start order.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (FrameLayout) bindings[7]
        , (FrameLayout) bindings[4]
        );
    this.containerBottom.setTag(null);
    this.containerEnd.setTag(null);
    this.containerStart.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Field names match slot indices except mboundView1, which holds slot 2, the image listed just
    // before slot 3's label.
    this.mboundView1 = (AppCompatImageView) bindings[2];
    this.mboundView1.setTag(null);
    this.mboundView3 = (AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (AppCompatImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (AppCompatTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView8 = (AppCompatImageView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (AppCompatTextView) bindings[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This replaces any bits rather than ORing. Because executeBindings treats 0x1 and 0x2
      // alike, an overwritten model bit still leads to a full rebind.
      mDirtyFlags = 2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.model is accepted; a value of the wrong type throws ClassCastException from the
    // cast.
    if (BR.model == variableId) {
      setModel((ThreeButtonResolver) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ThreeButtonResolver Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers are notified right away, while the views change only when the scheduled
    // executeBindings runs.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the same lock that setModel uses means a model set during
    // this pass raises a new bit and another rebind rather than being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stringValueButtonTwoText = null;
    java.lang.String stringValueButtonOneText = null;
    android.graphics.drawable.Drawable drawableValueButtonTwoTintedDrawable = null;
    android.graphics.drawable.Drawable drawableValueButtonThreeDrawable = null;
    android.graphics.drawable.Drawable drawableValueButtonOneTintedDrawable = null;
    android.graphics.drawable.Drawable drawableValueButtonThreeTintedDrawable = null;
    java.lang.String stringValueButtonThreeText = null;
    android.graphics.drawable.Drawable drawableValueButtonOneDrawable = null;
    android.graphics.drawable.Drawable drawableValueButtonTwoDrawable = null;
    threebutton.ThreeButtonResolver model = mModel;

    // For example, construction leaves 2 and a later setModel makes it 3. Both 2 & 0x3 and 3 & 0x3
    // are nonzero, so any pending change re-reads all nine values.
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        // read model.buttonTwoTintedDrawable(getRoot().getContext())
        drawableValueButtonTwoTintedDrawable = model.buttonTwoTintedDrawable(getRoot().getContext());
        // read model.buttonOneDrawable(getRoot().getContext())
        drawableValueButtonOneDrawable = model.buttonOneDrawable(getRoot().getContext());
        // read model.buttonTwoDrawable(getRoot().getContext())
        drawableValueButtonTwoDrawable = model.buttonTwoDrawable(getRoot().getContext());
        // read model.buttonThreeTintedDrawable(getRoot().getContext())
        drawableValueButtonThreeTintedDrawable = model.buttonThreeTintedDrawable(getRoot().getContext());
        // read model.buttonThreeDrawable(getRoot().getContext())
        drawableValueButtonThreeDrawable = model.buttonThreeDrawable(getRoot().getContext());
        // read model.buttonTwoText(getRoot().getContext())
        stringValueButtonTwoText = model.buttonTwoText(getRoot().getContext());
        // read model.buttonOneText(getRoot().getContext())
        stringValueButtonOneText = model.buttonOneText(getRoot().getContext());
        // read model.buttonThreeText(getRoot().getContext())
        stringValueButtonThreeText = model.buttonThreeText(getRoot().getContext());
        // read model.buttonOneTintedDrawable(getRoot().getContext())
        drawableValueButtonOneTintedDrawable = model.buttonOneTintedDrawable(getRoot().getContext());
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Button one's drawable backs containerBottom, button three's backs containerEnd and button
      // two's backs containerStart. The tinted drawables and labels follow the button one, two,
      // three order across slots 2-3, 5-6 and 8-9.
      ViewBindingAdapter.setBackground(this.containerBottom, drawableValueButtonOneDrawable);
      ViewBindingAdapter.setBackground(this.containerEnd, drawableValueButtonThreeDrawable);
      ViewBindingAdapter.setBackground(this.containerStart, drawableValueButtonTwoDrawable);
      ViewBindingAdapter.setBackground(this.mboundView1, drawableValueButtonOneTintedDrawable);
      TextViewBindingAdapter.setText(this.mboundView3, stringValueButtonOneText);
      ViewBindingAdapter.setBackground(this.mboundView5, drawableValueButtonTwoTintedDrawable);
      TextViewBindingAdapter.setText(this.mboundView6, stringValueButtonTwoText);
      ViewBindingAdapter.setBackground(this.mboundView8, drawableValueButtonThreeTintedDrawable);
      TextViewBindingAdapter.setText(this.mboundView9, stringValueButtonThreeText);
    }
  }
}
