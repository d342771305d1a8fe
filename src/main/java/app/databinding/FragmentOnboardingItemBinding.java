/*
 * Base for an onboarding page binding. It keeps the page's image view and two text views, which a
 * subclass passes in constructor order, and the current view state.
 */
package app.databinding;

import android.view.View;

/**
 * Base for one onboarding page: its image, title and description. setViewState is the path that
 * marks the page dirty.
 */
public abstract class FragmentOnboardingItemBinding extends androidx.databinding.ViewDataBinding {
  // views
  public final android.widget.ImageView imageViewOnBoarding;
  public final android.widget.TextView textViewOnBoardingTitle;
  public final android.widget.TextView textViewOnBoardingDescription;
  // variables
  public onboarding.OnBoardingItemFragmentViewState mViewState;

public FragmentOnboardingItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount
      , android.widget.ImageView imageViewOnBoarding
      , android.widget.TextView textViewOnBoardingTitle
      , android.widget.TextView textViewOnBoardingDescription
) {
    super(_bindingComponent, _root, _localFieldCount);

    this.imageViewOnBoarding = imageViewOnBoarding;
    this.textViewOnBoardingTitle = textViewOnBoardingTitle;
    this.textViewOnBoardingDescription = textViewOnBoardingDescription;
  }
  /**
   * The implementation in this package stores the state, sets dirty bit 1 and requests a rebind; a
   * direct write to mViewState does none of that.
   */
  public abstract void setViewState(onboarding.OnBoardingItemFragmentViewState ViewState);

  public onboarding.OnBoardingItemFragmentViewState getViewState() {
    return mViewState;
  }

}
