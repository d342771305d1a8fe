/*
 * Binds a FiveButtonResolver view model to a row of five buttons, each a frame holding an image
 * view and a label. The constructor takes the views out of the sixteen-slot array that mapBindings
 * returns and hands the five frames to FiveButtonsBinding. setViewModel and invalidateAll then set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later reads every value from the view
 * model and writes it onto the views. After construction, mDirtyFlags is only read or written
 * while holding the binding's own lock.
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
import app.buttons.FiveButtonResolver;

public class FiveButtonsBindingImpl extends FiveButtonsBinding {
  /**
   * Null because the layout includes no other layout and has no view that is bound only by its id,
   * so mapBindings finds all sixteen views by their binding tags.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  /**
   * The root row from slot 0; it receives no values, and only its tag is cleared.
   */
  @NonNull
  public final LinearLayout mboundView0;

  /**
   * The image and label views of the five buttons sit in the two slots after each frame, so slots
   * 2 and 3 belong to buttonOne, 5 and 6 to buttonTwo, and 14 and 15 to buttonFive.
   */
  @NonNull
  public final AppCompatImageView mboundView2;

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

  @NonNull
  public final AppCompatImageView mboundView11;

  @NonNull
  public final AppCompatTextView mboundView12;

  @NonNull
  public final AppCompatImageView mboundView14;

  @NonNull
  public final AppCompatTextView mboundView15;

  /**
   * Starts at -1, with all bits set, so it would pass the 0x3 check in any case; the constructor's
   * final invalidateAll narrows it to 2.
   */
  public long mDirtyFlags = -1L;

  public FiveButtonsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots: slot 0 is the root, and each button takes three slots in a row: its frame,
    // then its image and its text (frames at 1, 4, 7, 10 and 13).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  /**
   * buttonOne to buttonFive come from slots 1, 4, 7, 10 and 13, in the order the parent
   * constructor expects.
   */
  public FiveButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (FrameLayout) bindings[4]
        , (FrameLayout) bindings[7]
        , (FrameLayout) bindings[10]
        , (FrameLayout) bindings[13]
        );
    // Clears the tags that the layout placed on the views for mapBindings to find them, once each
    // view has been looked up.
    this.buttonOne.setTag(null);
    this.buttonTwo.setTag(null);
    this.buttonThree.setTag(null);
    this.buttonFour.setTag(null);
    this.buttonFive.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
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
    this.mboundView11 = (AppCompatImageView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (AppCompatTextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView14 = (AppCompatImageView) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (AppCompatTextView) bindings[15];
    this.mboundView15.setTag(null);
    // Stores this binding on the root view so that it can be looked up from that view later.
    setRootTag(root);
    // This must come after every field is assigned, because the rebind it schedules runs
    // executeBindings, which writes to all of these views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2 requests a full rebind; 0x1 is kept for view model changes, and both pass the 0x3 check
      // in executeBindings.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, whether it is 2 from invalidateAll or 0x1 from
      // setViewModel.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the viewModel id is handled; other ids return false.
    if (BR.viewModel == variableId) {
      // Null passes the cast and clears the buttons on the next pass; an object of another type
      // throws ClassCastException here instead of returning false.
      setViewModel((FiveButtonResolver) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FiveButtonResolver ViewModel) {
    // The field is stored before the bit is set, so the pass that the bit triggers reads this view
    // model; setting the same object again still triggers a full pass.
    this.viewModel = ViewModel;
    synchronized(this) {
      // Example: after a finished pass the flags are 0, and this makes them 1; since 1 & 0x3 = 1,
      // the next executeBindings rebinds all five buttons. If an invalidateAll is also pending,
      // the flags become 3, which still gives a single pass.
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners on this binding's viewModel property that it changed.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The parent constructor was given 0 as its field count, so nothing is observed and no field
    // change ever asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setViewModel during binding leaves its bit set
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.graphics.drawable.Drawable drawableValueMainButtonBackground = null;
    android.graphics.drawable.Drawable drawableValueMainButtonImage = null;
    java.lang.String stringValueMainButtonText = null;
    android.graphics.drawable.Drawable drawableValueSideButtonOneBackground = null;
    android.graphics.drawable.Drawable drawableValueSideButtonOneImage = null;
    java.lang.String stringValueSideButtonOneText = null;
    android.graphics.drawable.Drawable drawableValueSideButtonTwoBackground = null;
    android.graphics.drawable.Drawable drawableValueSideButtonTwoImage = null;
    java.lang.String stringValueSideButtonTwoText = null;
    android.graphics.drawable.Drawable drawableValueSideButtonThreeBackground = null;
    android.graphics.drawable.Drawable drawableValueSideButtonThreeImage = null;
    java.lang.String stringValueSideButtonThreeText = null;
    android.graphics.drawable.Drawable drawableValueSideButtonFourBackground = null;
    android.graphics.drawable.Drawable drawableValueSideButtonFourImage = null;
    java.lang.String stringValueSideButtonFourText = null;
    int intValueSideButtonFourVisibility = 0;
    // The view model is read into a local once, so all sixteen values below come from the same
    // object even if setViewModel runs during the pass.
    app.buttons.FiveButtonResolver viewModel = this.viewModel;

    // Each getter receives the root view's context to resolve its drawable or text, and every
    // value is read anew on each pass; nothing is cached between passes.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null view model leaves every value null and the visibility 0 (VISIBLE), which clears
      // the frames, images and labels.
      if (viewModel != null) {
        // read viewModel.getMainButtonBackgroundDrawable(getRoot().getContext())
        drawableValueMainButtonBackground = viewModel.getMainButtonBackgroundDrawable(getRoot().getContext());
        // read viewModel.getMainButtonImageDrawable(getRoot().getContext())
        drawableValueMainButtonImage = viewModel.getMainButtonImageDrawable(getRoot().getContext());
        // read viewModel.getMainButtonText(getRoot().getContext())
        stringValueMainButtonText = viewModel.getMainButtonText(getRoot().getContext());
        // read viewModel.getSideButtonOneBackgroundDrawable(getRoot().getContext())
        drawableValueSideButtonOneBackground = viewModel.getSideButtonOneBackgroundDrawable(getRoot().getContext());
        // read viewModel.getSideButtonOneImageDrawable(getRoot().getContext())
        drawableValueSideButtonOneImage = viewModel.getSideButtonOneImageDrawable(getRoot().getContext());
        // read viewModel.getSideButtonOneText(getRoot().getContext())
        stringValueSideButtonOneText = viewModel.getSideButtonOneText(getRoot().getContext());
        // read viewModel.getSideButtonTwoBackgroundDrawable(getRoot().getContext())
        drawableValueSideButtonTwoBackground = viewModel.getSideButtonTwoBackgroundDrawable(getRoot().getContext());
        // read viewModel.getSideButtonTwoImageDrawable(getRoot().getContext())
        drawableValueSideButtonTwoImage = viewModel.getSideButtonTwoImageDrawable(getRoot().getContext());
        // read viewModel.getSideButtonTwoText(getRoot().getContext())
        stringValueSideButtonTwoText = viewModel.getSideButtonTwoText(getRoot().getContext());
        // read viewModel.getSideButtonThreeBackgroundDrawable(getRoot().getContext())
        drawableValueSideButtonThreeBackground = viewModel.getSideButtonThreeBackgroundDrawable(getRoot().getContext());
        // read viewModel.getSideButtonThreeImageDrawable(getRoot().getContext())
        drawableValueSideButtonThreeImage = viewModel.getSideButtonThreeImageDrawable(getRoot().getContext());
        // read viewModel.getSideButtonThreeText(getRoot().getContext())
        stringValueSideButtonThreeText = viewModel.getSideButtonThreeText(getRoot().getContext());
        // read viewModel.getSideButtonFourBackgroundDrawable(getRoot().getContext())
        drawableValueSideButtonFourBackground = viewModel.getSideButtonFourBackgroundDrawable(getRoot().getContext());
        // read viewModel.getSideButtonFourImageDrawable(getRoot().getContext())
        drawableValueSideButtonFourImage = viewModel.getSideButtonFourImageDrawable(getRoot().getContext());
        // read viewModel.getSideButtonFourText(getRoot().getContext())
        stringValueSideButtonFourText = viewModel.getSideButtonFourText(getRoot().getContext());
        // read viewModel.getSideButtonFourVisibility()
        intValueSideButtonFourVisibility = viewModel.getSideButtonFourVisibility();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The main button fills buttonOne and side buttons one to four fill buttonTwo to buttonFive;
      // buttonFive, the fourth side button, shows only while its ad flag is set.
      ViewBindingAdapter.setBackground(this.buttonOne, drawableValueMainButtonBackground);
      // The image drawable is set as the image view's background, not its source, so it is drawn
      // stretched to that view's bounds.
      ViewBindingAdapter.setBackground(this.mboundView2, drawableValueMainButtonImage);
      // TextViewBindingAdapter.setText skips the write when the label already shows equal text, so
      // rebinding an unchanged label leaves the view alone.
      TextViewBindingAdapter.setText(this.mboundView3, stringValueMainButtonText);
      ViewBindingAdapter.setBackground(this.buttonTwo, drawableValueSideButtonOneBackground);
      ViewBindingAdapter.setBackground(this.mboundView5, drawableValueSideButtonOneImage);
      TextViewBindingAdapter.setText(this.mboundView6, stringValueSideButtonOneText);
      ViewBindingAdapter.setBackground(this.buttonThree, drawableValueSideButtonTwoBackground);
      ViewBindingAdapter.setBackground(this.mboundView8, drawableValueSideButtonTwoImage);
      TextViewBindingAdapter.setText(this.mboundView9, stringValueSideButtonTwoText);
      ViewBindingAdapter.setBackground(this.buttonFour, drawableValueSideButtonThreeBackground);
      ViewBindingAdapter.setBackground(this.mboundView11, drawableValueSideButtonThreeImage);
      TextViewBindingAdapter.setText(this.mboundView12, stringValueSideButtonThreeText);
      ViewBindingAdapter.setBackground(this.buttonFive, drawableValueSideButtonFourBackground);
      // The int from getSideButtonFourVisibility goes straight to setVisibility, so it has to be
      // one of the View visibility constants; the image and label inside this frame are still
      // updated while it is hidden.
      this.buttonFive.setVisibility(intValueSideButtonFourVisibility);
      ViewBindingAdapter.setBackground(this.mboundView14, drawableValueSideButtonFourImage);
      TextViewBindingAdapter.setText(this.mboundView15, stringValueSideButtonFourText);
    }
  }
}
