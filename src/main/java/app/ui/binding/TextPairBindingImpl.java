/*
 * Fills a hint feed row from a HintFeedItemViewState: title and subtitle text plus an icon
 * drawable loaded through the root view's Context. setModel sets bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the flags, reads the three values when the model is
 * non-null and applies them together. A null model clears both texts and the icon background.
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
import app.hints.feed.HintFeedItemViewState;

public class TextPairBindingImpl extends TextPairBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final FrameLayout mboundView0;

  /**
   * Bit 0x1 marks a new model and bit 0x2 a full invalidate. -1 holds every bit until the first
   * pass.
   */
  public long mDirtyFlags = -1L;

  public TextPairBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // There are four slots: 0 the FrameLayout root, 1 icon, 2 subtitle, 3 title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public TextPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatImageView) bindings[1]
        );
    this.icon.setTag(null);
    this.subtitleText.setTag(null);
    this.titleText.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This replaces the flags. 2 and 1 both sit inside the 0x3 mask, so either one triggers the
      // same full read.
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
      setModel((HintFeedItemViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable HintFeedItemViewState Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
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
      // Copying and then zeroing under one lock means a setModel during the pass leaves a new bit
      // and causes another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stringModelSubtitle = null;
    java.lang.String stringModelTitle = null;
    android.graphics.drawable.Drawable drawableValueLoadIconModelLoadIcon = null;
    app.hints.feed.HintFeedItemViewState model = mModel;

    // For example, construction plus setModel gives flags 3, and 3 & 0x3 = 3, so all three values
    // are re-read even when only the model changed.
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        // read model.subtitle
        stringModelSubtitle = model.getSubtitle();
        // read model.title
        stringModelTitle = model.getTitle();
        // read model.loadIcon(getRoot().getContext())
        drawableValueLoadIconModelLoadIcon = model.loadIcon(getRoot().getContext());
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, stringModelSubtitle);
      TextViewBindingAdapter.setText(this.titleText, stringModelTitle);
      // The loaded icon is set as the image view's background, not as its image source.
      ViewBindingAdapter.setBackground(this.icon, drawableValueLoadIconModelLoadIcon);
    }
  }
}
