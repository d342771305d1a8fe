/*
 * Abstract binding for the stories home screen. It keeps typed references to its header, promoted,
 * categories, tips and story-row containers, the seven included button-layout bindings, the
 * RecyclerViews and the text views, plus a HomePageViewState. StoriesFragmentBindingImpl fills
 * every field from its bindings array and drives the visibility, text and child view models from
 * that state. Fields the bind pass never writes, such as the RecyclerViews, bottomContainer,
 * storyContainer and layoutLoading, are only located by id and exposed for direct access.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.homepage.state.HomePageViewState;

public abstract class StoriesFragmentBinding extends ViewDataBinding {

    /**
     * Set through setViewModel. While it is null, a bind pass leaves the visibilities at 0, the
     * texts and drawables at null, and the colors at 0.
     */
    public HomePageViewState viewModel;

    public final LinearLayout bottomContainer;

    /**
     * Its visibility comes from getBottomBarHiddenVisibility.
     */
    public final LinearLayout layoutHeader;

    /**
     * Its visibility comes from getBottomBarShownVisibility, the same value used for
     * layoutStoryRow.
     */
    public final RelativeLayout layoutPromoted;

    /**
     * Its visibility comes from getBottomButtonDrawableVisibility.
     */
    public final LinearLayout layoutCategories;

    /**
     * Its visibility comes from getBottomButtonIconVisibility.
     */
    public final LinearLayout layoutTips;

    public final RelativeLayout hintsContainer;

    public final AppCompatImageView imageViewPromotedApp;

    public final RelativeLayout layoutAppBarActions;

    /**
     * Each include field is a child binding. The bind pass sets its root visibility and its model
     * from the matching getters on viewModel, then runs the child's own bindings.
     */
    public final FiveButtonsBinding includeFiveButtons;

    public final ActionRowBinding includeFourButtons;

    public final LinearLayout layoutLoading;

    public final LinearLayout layoutStoryRow;

    public final ScrollRowBinding includeScrollableFourButtons;

    public final RecyclerButtonBinding includeScrollableNButtons;

    public final ScrollDetailBinding includeScrollableSixButtons;

    public final RelativeLayout layoutStories;

    public final RelativeLayout layoutStoriesWithAd;

    public final MultiFrameItemBinding includeThreeButtons;

    public final DualFrameBinding includeTwoButtons;

    /**
     * Shows getBottomButtonSecondaryText.
     */
    public final AppCompatTextView textViewTitle;

    /**
     * The three RecyclerViews are taken from id slots 31, 29 and 27 and are never written by the
     * bind pass.
     */
    public final RecyclerView recyclerViewStories;

    public final RecyclerView recyclerViewStoriesWithAd;

    public final RecyclerView recyclerViewTips;

    /**
     * Shows getBottomButtonTag.
     */
    public final AppCompatTextView textViewSubtitle;

    public final FrameLayout storyContainer;

    /**
     * Shows getBottomButtonSubLabel in the mode text color.
     */
    public final AppCompatTextView textViewName;

    /**
     * Shows getBottomButtonFooter.
     */
    public final AppCompatTextView textViewDescription;

    /**
     * Shows getBottomButtonAccessibilityText.
     */
    public final AppCompatTextView textViewStoryTitle;

    /**
     * StoriesFragmentBindingImpl implements this by storing the state, setting dirty bit 0x80 and
     * requesting a rebind.
     */
    public abstract void setViewModel(HomePageViewState viewModel);

    /**
     * The parameters are matched only by position against the casts in StoriesFragmentBindingImpl.
     * Neighbours of the same type, such as the three RecyclerViews or the text views, would be
     * silently swapped if either list were reordered.
     */
    public StoriesFragmentBinding(Object bindingComponent, View root, int localFieldCount,
                                  LinearLayout bottomContainer, LinearLayout layoutHeader,
                                  RelativeLayout layoutPromoted,
                                  LinearLayout layoutCategories,
                                  LinearLayout layoutTips, RelativeLayout hintsContainer,
                                  AppCompatImageView imageViewPromotedApp,
                                  RelativeLayout layoutAppBarActions,
                                  FiveButtonsBinding includeFiveButtons,
                                  ActionRowBinding includeFourButtons,
                                  LinearLayout layoutLoading,
                                  LinearLayout layoutStoryRow,
                                  ScrollRowBinding includeScrollableFourButtons,
                                  RecyclerButtonBinding includeScrollableNButtons,
                                  ScrollDetailBinding includeScrollableSixButtons,
                                  RelativeLayout layoutStories,
                                  RelativeLayout layoutStoriesWithAd,
                                  MultiFrameItemBinding includeThreeButtons,
                                  DualFrameBinding includeTwoButtons,
                                  AppCompatTextView textViewTitle,
                                  RecyclerView recyclerViewStories,
                                  RecyclerView recyclerViewStoriesWithAd,
                                  RecyclerView recyclerViewTips,
                                  AppCompatTextView textViewSubtitle,
                                  FrameLayout storyContainer,
                                  AppCompatTextView textViewName,
                                  AppCompatTextView textViewDescription,
                                  AppCompatTextView textViewStoryTitle) {
        super(bindingComponent, root, localFieldCount);
        this.bottomContainer = bottomContainer;
        this.layoutHeader = layoutHeader;
        this.layoutPromoted = layoutPromoted;
        this.layoutCategories = layoutCategories;
        this.layoutTips = layoutTips;
        this.hintsContainer = hintsContainer;
        this.imageViewPromotedApp = imageViewPromotedApp;
        this.layoutAppBarActions = layoutAppBarActions;
        this.includeFiveButtons = includeFiveButtons;
        this.includeFourButtons = includeFourButtons;
        this.layoutLoading = layoutLoading;
        this.layoutStoryRow = layoutStoryRow;
        this.includeScrollableFourButtons = includeScrollableFourButtons;
        this.includeScrollableNButtons = includeScrollableNButtons;
        this.includeScrollableSixButtons = includeScrollableSixButtons;
        this.layoutStories = layoutStories;
        this.layoutStoriesWithAd = layoutStoriesWithAd;
        this.includeThreeButtons = includeThreeButtons;
        this.includeTwoButtons = includeTwoButtons;
        this.textViewTitle = textViewTitle;
        this.recyclerViewStories = recyclerViewStories;
        this.recyclerViewStoriesWithAd = recyclerViewStoriesWithAd;
        this.recyclerViewTips = recyclerViewTips;
        this.textViewSubtitle = textViewSubtitle;
        this.storyContainer = storyContainer;
        this.textViewName = textViewName;
        this.textViewDescription = textViewDescription;
        this.textViewStoryTitle = textViewStoryTitle;
    }
}
