/*
 * Renders a ButtonResourceProvider as two buttons, each a FrameLayout plus an image and a label.
 * Setting the model sets bit 0x1 and requests a rebind. executeBindings then fetches six values
 * from the model, each through the root view's Context, and applies backgrounds and text in one
 * pass. A null model clears every background and label.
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
import homepage.ButtonResourceProvider;

public class DualFrameBindingImpl extends DualFrameBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * This is null because every view in the layout is reached through its binding slot and none by
   * id alone.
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

  /**
   * Bit 0x1 means the model changed and bit 0x2 a full invalidate. -1 marks everything pending
   * until the first pass.
   */
  public long mDirtyFlags = -1L;

  public DualFrameBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7-slot array holds the root at 0, the two containers at 1 and 4, the images at 2 and 5,
    // and the labels at 3 and 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public DualFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (FrameLayout) bindings[4]
        );
    // Clearing each tag drops the layout marker that mapBindings matched on, so later getTag calls
    // on these views return null.
    this.containerEnd.setTag(null);
    this.containerStart.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // mboundView1 holds slot 2, the first button's image; slot 1 is already containerEnd.
    this.mboundView1 = (AppCompatImageView) bindings[2];
    this.mboundView1.setTag(null);
    this.mboundView3 = (AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (AppCompatImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (AppCompatTextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A pending model bit is overwritten here, but 2 still passes the 0x3 test, which re-reads
      // every value anyway.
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
    if (BR.model == variableId) {
      // Any id other than BR.model returns false and changes nothing. A value of the wrong type
      // fails the cast with ClassCastException.
      setModel((ButtonResourceProvider) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ButtonResourceProvider Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers hear BR.model before the views change, because requestRebind only schedules
    // executeBindings.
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
    synchronized(this) {
      // Copying and clearing under the lock means a setModel that races this pass sets a fresh bit
      // and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable drawableValueButtonOneDrawable = null;
    android.graphics.drawable.Drawable drawableValueButtonTwoTintedDrawable = null;
    java.lang.String stringValueButtonOneLabel = null;
    android.graphics.drawable.Drawable drawableValueButtonOneTintedDrawable = null;
    homepage.ButtonResourceProvider model = mModel;
    java.lang.String stringValueButtonTwoLabel = null;
    android.graphics.drawable.Drawable drawableValueButtonTwoDrawable = null;

    // Each getter receives the root view's Context, so resources resolve against that view's
    // configuration.
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        // read model.getButtonTwoTintedDrawable(getRoot().getContext())
        drawableValueButtonTwoTintedDrawable = model.getButtonTwoTintedDrawable(getRoot().getContext());
        // read model.getButtonOneDrawable(getRoot().getContext())
        drawableValueButtonOneDrawable = model.getButtonOneDrawable(getRoot().getContext());
        // read model.getButtonTwoDrawable(getRoot().getContext())
        drawableValueButtonTwoDrawable = model.getButtonTwoDrawable(getRoot().getContext());
        // read model.getButtonTwoLabel(getRoot().getContext())
        stringValueButtonTwoLabel = model.getButtonTwoLabel(getRoot().getContext());
        // read model.getButtonOneLabel(getRoot().getContext())
        stringValueButtonOneLabel = model.getButtonOneLabel(getRoot().getContext());
        // read model.getButtonOneTintedDrawable(getRoot().getContext())
        drawableValueButtonOneTintedDrawable = model.getButtonOneTintedDrawable(getRoot().getContext());
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Button one's plain drawable backs containerEnd and button two's backs containerStart. The
      // tinted drawables and labels follow the same one-then-two order across slots 2-3 and 5-6.
      ViewBindingAdapter.setBackground(this.containerEnd, drawableValueButtonOneDrawable);
      ViewBindingAdapter.setBackground(this.containerStart, drawableValueButtonTwoDrawable);
      ViewBindingAdapter.setBackground(this.mboundView1, drawableValueButtonOneTintedDrawable);
      TextViewBindingAdapter.setText(this.mboundView3, stringValueButtonOneLabel);
      ViewBindingAdapter.setBackground(this.mboundView5, drawableValueButtonTwoTintedDrawable);
      TextViewBindingAdapter.setText(this.mboundView6, stringValueButtonTwoLabel);
    }
  }
}
