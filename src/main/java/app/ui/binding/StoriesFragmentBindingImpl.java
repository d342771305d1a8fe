/*
 * Concrete binding for the stories home screen. The constructor locates 36 views and child
 * bindings, strips their binding tags and links the seven included bindings. It then calls
 * invalidateAll, which marks this binding and every child dirty. setViewModel stores a
 * HomePageViewState and sets a dirty bit. executeBindings reads every getter once, pushes the
 * visibilities, texts, colors, drawables and child models onto the views, and then runs each
 * child's pending bindings. hasPendingBindings and invalidateAll both extend to all seven
 * children, so the screen counts as settled only when the parent and every include are clean.
 */
package app.ui.binding;

import app.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ColorBindingAdapter;
import adapters.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.buttons.FiveButtonResolver;
import app.buttons2.ButtonResolver;
import scrollablenbutton.ButtonsModel;
import app.homepage.state.Constants;
import app.homepage.state.HomePageViewState;
import app.homepage.state.IdRes;
import app.homepage.state.LayoutRes;
import app.scrollbutton.ButtonConfigResolver;
import buttons.ButtonDrawableResolver;
import homepage.ButtonResourceProvider;
import threebutton.ThreeButtonResolver;

public class StoriesFragmentBindingImpl extends StoriesFragmentBinding {

    /**
     * The layout has 36 slots. setIncludes places seven included layouts, at slots 18 to 24,
     * inside the view at slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Views found by id instead of by binding tag take slots 25 to 35.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Bit 0x80 means the view model changed and bit 0x100 means invalidateAll ran. executeBindings
     * treats either one as "rebind everything" through the mask 0x180.
     */
    public long dirtyFlags = -1L;

    /**
     * Views below are reached only by this class, and their content comes entirely from the bind
     * pass.
     */
    public final ConstraintLayout rootLayout;

    public final AppCompatTextView textViewName2;

    public final AppCompatImageView imageViewIcon;

    public final AppCompatImageView imageViewBadge;

    public final AppCompatTextView textViewStoriesTitle;

    public final AppCompatTextView textViewTitle2;

    public final FrameLayout frameLayoutStory;

    public final AppCompatImageView imageViewPromotedIcon;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(36);
        // The names, slot numbers and layout ids are matched by array position. For example, the
        // fifth entries tie include_five_buttons to slot 22, which the constructor casts to
        // FiveButtonsBinding.
        INCLUDES.setIncludes(5, new String[]{"include_scrollable_n_buttons", "include_scrollable_six_buttons",
                        "include_scrollable_four_buttons", "include_three_buttons", "include_five_buttons",
                        "include_four_buttons", "include_two_buttons"},
                new int[]{18, 19, 20, 21, 22, 23, 24},
                new int[]{
                        LayoutRes.include_scrollable_n_buttons,
                        LayoutRes.include_scrollable_six_buttons,
                        LayoutRes.include_scrollable_four_buttons,
                        LayoutRes.include_three_buttons,
                        LayoutRes.include_five_buttons,
                        LayoutRes.include_four_buttons,
                        LayoutRes.include_two_buttons});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(IdRes.layoutAppBarActions, 25);
        VIEWS_WITH_IDS.put(IdRes.hintsContainer, 26);
        VIEWS_WITH_IDS.put(IdRes.recyclerViewTips, 27);
        VIEWS_WITH_IDS.put(IdRes.layoutStoriesWithAd, 28);
        VIEWS_WITH_IDS.put(IdRes.recyclerViewStoriesWithAd, 29);
        VIEWS_WITH_IDS.put(IdRes.layoutStories, 30);
        VIEWS_WITH_IDS.put(IdRes.recyclerViewStories, 31);
        VIEWS_WITH_IDS.put(IdRes.bottomContainer, 32);
        VIEWS_WITH_IDS.put(IdRes.imageViewPromotedApp, 33);
        VIEWS_WITH_IDS.put(IdRes.storyContainer, 34);
        VIEWS_WITH_IDS.put(IdRes.layoutLoading, 35);
    }

    public StoriesFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Creates the 36-entry slot array from the root view and delegates to the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, INCLUDES, VIEWS_WITH_IDS));
    }

    public StoriesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes follow the parameter order of StoriesFragmentBinding. For example, slot 32
        // is bottomContainer, 8 is layoutHeader and 22 is the five-button include. The local field
        // count of 7 equals the number of included bindings.
        super(bindingComponent, root, 7, (LinearLayout) bindings[32], (LinearLayout) bindings[8],
                (RelativeLayout) bindings[11], (LinearLayout) bindings[15], (LinearLayout) bindings[13],
                (RelativeLayout) bindings[26], (AppCompatImageView) bindings[33], (RelativeLayout) bindings[25],
                (FiveButtonsBinding) bindings[22], (ActionRowBinding) bindings[23],
                (LinearLayout) bindings[35], (LinearLayout) bindings[2], (ScrollRowBinding) bindings[20],
                (RecyclerButtonBinding) bindings[18], (ScrollDetailBinding) bindings[19],
                (RelativeLayout) bindings[30], (RelativeLayout) bindings[28], (MultiFrameItemBinding) bindings[21],
                (DualFrameBinding) bindings[24], (AppCompatTextView) bindings[6], (RecyclerView) bindings[31],
                (RecyclerView) bindings[29], (RecyclerView) bindings[27], (AppCompatTextView) bindings[4],
                (FrameLayout) bindings[34], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[7]);
        // Clears the binding tags that mapBindings used to locate each tagged view.
        this.layoutHeader.setTag(null);
        this.layoutPromoted.setTag(null);
        this.layoutCategories.setTag(null);
        this.layoutTips.setTag(null);
        // setContainedBinding links each child to this binding so that a child's rebind requests
        // are routed through the parent.
        setContainedBinding(this.includeFiveButtons);
        setContainedBinding(this.includeFourButtons);
        this.layoutStoryRow.setTag(null);
        setContainedBinding(this.includeScrollableFourButtons);
        setContainedBinding(this.includeScrollableNButtons);
        setContainedBinding(this.includeScrollableSixButtons);
        setContainedBinding(this.includeThreeButtons);
        setContainedBinding(this.includeTwoButtons);
        // Slot 0 is the root ConstraintLayout, which receives the mode background color.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewName2 = (AppCompatTextView) bindings[10];
        this.textViewName2.setTag(null);
        this.imageViewIcon = (AppCompatImageView) bindings[14];
        this.imageViewIcon.setTag(null);
        this.imageViewBadge = (AppCompatImageView) bindings[16];
        this.imageViewBadge.setTag(null);
        this.textViewStoriesTitle = (AppCompatTextView) bindings[17];
        this.textViewStoriesTitle.setTag(null);
        this.textViewTitle2 = (AppCompatTextView) bindings[3];
        this.textViewTitle2.setTag(null);
        this.frameLayoutStory = (FrameLayout) bindings[5];
        this.frameLayoutStory.setTag(null);
        this.imageViewPromotedIcon = (AppCompatImageView) bindings[9];
        this.imageViewPromotedIcon.setTag(null);
        this.textViewTitle.setTag(null);
        this.textViewSubtitle.setTag(null);
        this.textViewName.setTag(null);
        this.textViewDescription.setTag(null);
        this.textViewStoryTitle.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then schedules the first
        // full bind, so it must stay last, after every field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(HomePageViewState viewModel) {
        // The field is written before the dirty bit is set under the lock, so the pass that the
        // bit triggers reads the new state.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        // Notifies listeners of the viewModel property, then schedules a pass on the next frame
        // instead of binding immediately.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Copying and clearing under the lock means a setViewModel call made during this pass
            // sets a fresh bit and causes another pass, rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Reads the field once, so every getter in this pass sees the same state object.
        HomePageViewState viewModel = this.viewModel;
        // These defaults are what the views receive when viewModel is null: visibility 0
        // (View.VISIBLE), null texts and drawables, and color 0.
        int twoButtonLayoutVisibility = 0;
        int fiveButtonLayoutVisibility = 0;
        String bottomButtonSubLabel = null;
        int scrollableNButtonLayoutVisibility = 0;
        String bottomButtonAccessibilityText = null;
        Drawable bottomButtonIconTinted = null;
        int modeTextColor = 0;
        ButtonsModel scrollableNButtonLayoutViewState = null;
        int fourButtonLayoutVisibility = 0;
        Drawable bottomButtonDrawable = null;
        int bottomButtonDrawableVisibility = 0;
        ButtonDrawableResolver scrollableFourButtonLayoutViewState = null;
        int bottomBarHiddenVisibility = 0;
        int threeButtonLayoutVisibility = 0;
        ThreeButtonResolver threeButtonLayoutViewState = null;
        int bottomButtonIconVisibility = 0;
        String bottomButtonLabel = null;
        Drawable bottomButtonIcon = null;
        int scrollableSixButtonLayoutVisibility = 0;
        String bottomButtonHint = null;
        String bottomButtonTag = null;
        String bottomButtonSecondaryText = null;
        ButtonResolver fourButtonLayoutViewState = null;
        String bottomButtonDescription = null;
        ButtonConfigResolver scrollableSixButtonLayoutViewState = null;
        FiveButtonResolver fiveButtonLayoutViewState = null;
        int modeBackgroundColor = 0;
        int bottomBarShownVisibility = 0;
        ButtonResourceProvider twoButtonLayoutViewState = null;
        String bottomButtonFooter = null;
        int scrollableFourButtonLayoutVisibility = 0;
        // For example, after setViewModel alone, 0x80 & 0x180 = 0x80, which is not 0, so all views
        // are refreshed. There is no per-property bit, so any change re-applies every value.
        long dirtyFlagsA180 = dirtyFlags & 0x180L;
        if (dirtyFlagsA180 != 0L) {
            if (viewModel != null) {
                twoButtonLayoutVisibility = viewModel.getTwoButtonLayoutVisibility();
                fiveButtonLayoutVisibility = viewModel.getFiveButtonLayoutVisibility();
                // The getters that take a Context get it from the root view, so resource lookups
                // follow that view's configuration.
                bottomButtonSubLabel = viewModel.getBottomButtonSubLabel(getRoot().getContext());
                scrollableNButtonLayoutVisibility = viewModel.getScrollableNButtonLayoutVisibility();
                bottomButtonAccessibilityText = viewModel.getBottomButtonAccessibilityText(getRoot().getContext());
                bottomButtonIconTinted = viewModel.getBottomButtonIconTinted(getRoot().getContext());
                modeTextColor = viewModel.getModeTextColor(getRoot().getContext());
                scrollableNButtonLayoutViewState = viewModel.getScrollableNButtonLayoutViewState();
                fourButtonLayoutVisibility = viewModel.getFourButtonLayoutVisibility();
                bottomButtonDrawable = viewModel.getBottomButtonDrawable(getRoot().getContext());
                bottomButtonDrawableVisibility = viewModel.getBottomButtonDrawableVisibility();
                scrollableFourButtonLayoutViewState = viewModel.getScrollableFourButtonLayoutViewState();
                bottomBarHiddenVisibility = viewModel.getBottomBarHiddenVisibility(getRoot().getContext());
                threeButtonLayoutVisibility = viewModel.getThreeButtonLayoutVisibility();
                threeButtonLayoutViewState = viewModel.getThreeButtonLayoutViewState();
                bottomButtonIconVisibility = viewModel.getBottomButtonIconVisibility();
                bottomButtonLabel = viewModel.getBottomButtonLabel(getRoot().getContext());
                bottomButtonIcon = viewModel.getBottomButtonIcon(getRoot().getContext());
                scrollableSixButtonLayoutVisibility = viewModel.getScrollableSixButtonLayoutVisibility();
                bottomButtonHint = viewModel.getBottomButtonHint(getRoot().getContext());
                bottomButtonTag = viewModel.getBottomButtonTag(getRoot().getContext());
                bottomButtonSecondaryText = viewModel.getBottomButtonSecondaryText(getRoot().getContext());
                fourButtonLayoutViewState = viewModel.getFourButtonLayoutViewState();
                bottomButtonDescription = viewModel.getBottomButtonDescription(getRoot().getContext());
                scrollableSixButtonLayoutViewState = viewModel.getScrollableSixButtonLayoutViewState();
                fiveButtonLayoutViewState = viewModel.getFiveButtonLayoutViewState();
                modeBackgroundColor = viewModel.getModeBackgroundColor(getRoot().getContext());
                bottomBarShownVisibility = viewModel.getBottomBarShownVisibility(getRoot().getContext());
                twoButtonLayoutViewState = viewModel.getTwoButtonLayoutViewState();
                bottomButtonFooter = viewModel.getBottomButtonFooter(getRoot().getContext());
                scrollableFourButtonLayoutVisibility = viewModel.getScrollableFourButtonLayoutVisibility();
            }
        }
        if (dirtyFlagsA180 != 0L) {
            // layoutHeader follows the bottom-bar-hidden visibility, while layoutPromoted and
            // layoutStoryRow both follow the bottom-bar-shown visibility.
            this.layoutHeader.setVisibility(bottomBarHiddenVisibility);
            this.layoutPromoted.setVisibility(bottomBarShownVisibility);
            this.layoutCategories.setVisibility(bottomButtonDrawableVisibility);
            this.layoutTips.setVisibility(bottomButtonIconVisibility);
            // Each include gets its root visibility first and then its model. The model setter
            // only marks the child dirty, and the child is applied by executeBindingsOn below.
            this.includeFiveButtons.getRoot().setVisibility(fiveButtonLayoutVisibility);
            this.includeFiveButtons.setViewModel(fiveButtonLayoutViewState);
            this.includeFourButtons.getRoot().setVisibility(fourButtonLayoutVisibility);
            this.includeFourButtons.setItem(fourButtonLayoutViewState);
            this.layoutStoryRow.setVisibility(bottomBarShownVisibility);
            this.includeScrollableFourButtons.getRoot().setVisibility(scrollableFourButtonLayoutVisibility);
            this.includeScrollableFourButtons.setItem(scrollableFourButtonLayoutViewState);
            this.includeScrollableNButtons.getRoot().setVisibility(scrollableNButtonLayoutVisibility);
            this.includeScrollableNButtons.setItem(scrollableNButtonLayoutViewState);
            this.includeScrollableSixButtons.getRoot().setVisibility(scrollableSixButtonLayoutVisibility);
            this.includeScrollableSixButtons.setItem(scrollableSixButtonLayoutViewState);
            this.includeThreeButtons.getRoot().setVisibility(threeButtonLayoutVisibility);
            this.includeThreeButtons.setModel(threeButtonLayoutViewState);
            this.includeTwoButtons.getRoot().setVisibility(twoButtonLayoutVisibility);
            this.includeTwoButtons.setModel(twoButtonLayoutViewState);
            // The background color integer is turned into a drawable before it is applied to the
            // root layout.
            ImageBindingAdapter.setDrawable(this.rootLayout, ColorBindingAdapter.colorDrawable(modeBackgroundColor));
            TextViewBindingAdapter.setText(this.textViewName2, bottomButtonLabel);
            // modeTextColor is shared by textViewName2, textViewStoriesTitle and textViewName.
            this.textViewName2.setTextColor(modeTextColor);
            ImageBindingAdapter.setDrawable(this.imageViewIcon, bottomButtonIcon);
            ImageBindingAdapter.setDrawable(this.imageViewBadge, bottomButtonDrawable);
            TextViewBindingAdapter.setText(this.textViewStoriesTitle, bottomButtonDescription);
            this.textViewStoriesTitle.setTextColor(modeTextColor);
            TextViewBindingAdapter.setText(this.textViewTitle2, bottomButtonHint);
            ImageBindingAdapter.setDrawable(this.imageViewPromotedIcon, bottomButtonIconTinted);
            TextViewBindingAdapter.setText(this.textViewTitle, bottomButtonSecondaryText);
            TextViewBindingAdapter.setText(this.textViewSubtitle, bottomButtonTag);
            TextViewBindingAdapter.setText(this.textViewName, bottomButtonSubLabel);
            this.textViewName.setTextColor(modeTextColor);
            TextViewBindingAdapter.setText(this.textViewDescription, bottomButtonFooter);
            TextViewBindingAdapter.setText(this.textViewStoryTitle, bottomButtonAccessibilityText);
        }
        // The children run on every pass, even when 0x180 is clear, so a child made dirty on its
        // own still gets applied when this binding executes.
        executeBindingsOn(this.includeScrollableNButtons);
        executeBindingsOn(this.includeScrollableSixButtons);
        executeBindingsOn(this.includeScrollableFourButtons);
        executeBindingsOn(this.includeThreeButtons);
        executeBindingsOn(this.includeFiveButtons);
        executeBindingsOn(this.includeFourButtons);
        executeBindingsOn(this.includeTwoButtons);
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the parent flag is read under the lock. The children are asked afterwards, and the
        // first pending one ends the check.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includeScrollableNButtons.hasPendingBindings()) {
            return true;
        }
        if (this.includeScrollableSixButtons.hasPendingBindings()) {
            return true;
        }
        if (this.includeScrollableFourButtons.hasPendingBindings()) {
            return true;
        }
        if (this.includeThreeButtons.hasPendingBindings()) {
            return true;
        }
        if (this.includeFiveButtons.hasPendingBindings()) {
            return true;
        }
        if (this.includeFourButtons.hasPendingBindings()) {
            return true;
        }
        return this.includeTwoButtons.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, and it is assigned, not OR-ed. A pending 0x80 is dropped, but 256 &
            // 0x180 is still not 0, so the next pass rebinds everything.
            this.dirtyFlags = 256L;
        }
        // Each child is invalidated as well, so its own pass re-applies all of its views and not
        // only its changed parts.
        this.includeScrollableNButtons.invalidateAll();
        this.includeScrollableSixButtons.invalidateAll();
        this.includeScrollableFourButtons.invalidateAll();
        this.includeThreeButtons.invalidateAll();
        this.includeFiveButtons.invalidateAll();
        this.includeFourButtons.invalidateAll();
        this.includeTwoButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted. A variable of any other type under that id fails the
        // cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((HomePageViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
