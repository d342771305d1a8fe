/*
 * Binds a StoryFeedItemViewState to a card made of a CardView root, a RelativeLayout, a headline
 * text view and an avatar image that is passed up as icon. setModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock. It then reads background color, title visibility and headline from the model and pushes
 * all three to the views in one pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.BR;
import app.R;
import app.story.ui.StoryFeedItemViewState;

public class CardTextBindingImpl extends IconBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // This view is found by id alone. Slot 3 is the entry the constructor casts to the avatar
    // image and passes up as icon.
    sViewsWithIds.put(R.id.imageViewAvatar, 3);
  }
  // views
  @NonNull
  public final CardView mboundView0;
  @NonNull
  public final RelativeLayout mboundView1;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mboundView2;

  /**
   * Bit 0x1 marks a new model and bit 0x2 a full invalidate. Starting at -1 sets every bit, so the
   * binding counts as pending until the first executeBindings.
   */
  public long mDirtyFlags = -1;
  public CardTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a 4-slot array: 0 card, 1 relative layout, 2 text view, 3
    // avatar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public CardTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
    // initialize view nodes
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, which drops the -1 start value. The value 2 still falls
      // inside the 0x3 mask that executeBindings tests.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((app.story.ui.StoryFeedItemViewState) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable StoryFeedItemViewState Model) {
    this.mModel = Model;
    synchronized (this) {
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
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int colorValue = 0;
    int modelTitleVisibility = 0;
    java.lang.String modelHeadline = null;
    app.story.ui.StoryFeedItemViewState model = mModel;


    // Either bit passes the test. After invalidateAll then setModel the flags are 2 | 1 = 3, and 3
    // & 0x3 is nonzero. With a null model the locals keep 0 and null, so the layout gets
    // visibility 0 (View.VISIBLE), no text and text color 0, which is fully transparent.
    if ((dirtyFlags & 0x3L) != 0) {



        if (model != null) {
          // read model.backgroundColor
          colorValue = model.getBackgroundColor(getRoot().getContext());
          // read model.titleVisibility
          modelTitleVisibility = model.getTitleVisibility();
          // read model.headline
          modelHeadline = model.getHeadline();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setVisibility(modelTitleVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelHeadline);
      this.mboundView2.setTextColor(colorValue);
    }
  }
}
