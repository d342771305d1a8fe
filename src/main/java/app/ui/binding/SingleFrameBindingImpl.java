/*
 * Renders a ButtonModel as a single button: a FrameLayout root with an image and a label. setModel
 * and invalidateAll mark the binding dirty and request a rebind. executeBindings then reads a
 * background, an icon, a label and a boxed text color from the model using the root's Context, and
 * applies them to the three views. A null model ends as a cleared background, no icon, no label
 * and text color 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.BR;
import singlebutton.ButtonModel;

public class SingleFrameBindingImpl extends SingleFrameBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final AppCompatImageView mboundView1;

  @NonNull
  public final AppCompatTextView mboundView2;

  /**
   * Bit 0x1 is a model change and bit 0x2 a full invalidate. -1 keeps the binding pending until
   * the first pass.
   */
  public long mDirtyFlags = -1L;

  public SingleFrameBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // There are three slots: 0 is the root FrameLayout that becomes container, 1 the image and 2
    // the label.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public SingleFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        );
    this.container.setTag(null);
    this.mboundView1 = (AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the flags with the full-invalidate bit; any value inside 0x3 triggers the same
      // full rebind.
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
    // This layout's variable id is BR.model; any other id returns
    // false.
    if (BR.model == variableId) {
      // A value of another type fails this cast with ClassCastException.
      setModel((ButtonModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ButtonModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // ORing keeps an earlier invalidate bit: after construction's 2, this gives 3.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers under the same model id that setVariable accepts.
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
      // The snapshot and reset happen under the lock, so a concurrent setModel produces a new
      // pending bit instead of vanishing.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable drawableValueModelGetBackgroundDrawableGetRootContext = null;
    android.graphics.drawable.Drawable drawableValueModelGetIconDrawableGetRootContext = null;
    singlebutton.ButtonModel model = mModel;
    // The color is held as an Integer so that a null from the model survives until safeUnbox; the
    // int copy is what setTextColor takes.
    Integer boxedValueModelGetTextColorGetRootContext = null;
    int intValueModelGetTextColorGetRootContext = 0;
    java.lang.String stringNullValueModelGetLabelGetRootContext = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        // read model.getBackgroundDrawable(getRoot().getContext())
        drawableValueModelGetBackgroundDrawableGetRootContext = model.getBackgroundDrawable(getRoot().getContext());
        // read model.getTextColor(getRoot().getContext())
        boxedValueModelGetTextColorGetRootContext = model.getTextColor(getRoot().getContext());
        // read model.getIconDrawable(getRoot().getContext())
        drawableValueModelGetIconDrawableGetRootContext = model.getIconDrawable(getRoot().getContext());
        // read model.getLabel(getRoot().getContext())
        stringNullValueModelGetLabelGetRootContext = model.getLabel(getRoot().getContext());
      }
      // a missing text color becomes 0
      intValueModelGetTextColorGetRootContext = safeUnbox(boxedValueModelGetTextColorGetRootContext);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindingAdapter.setBackground(this.container, drawableValueModelGetBackgroundDrawableGetRootContext);
      ViewBindingAdapter.setBackground(this.mboundView1, drawableValueModelGetIconDrawableGetRootContext);
      TextViewBindingAdapter.setText(this.mboundView2, stringNullValueModelGetLabelGetRootContext);
      // Color 0 has alpha 0, so a missing color makes the label transparent rather than keeping
      // its previous color.
      this.mboundView2.setTextColor(intValueModelGetTextColorGetRootContext);
    }
  }
}
