package app.databinding;

import android.view.View;

/**
 * Base for the onboarding screen: the pager of onboarding pages and the button that moves on.
 */
public abstract class FragmentOnboardingBinding extends androidx.databinding.ViewDataBinding {
  // views
  public final androidx.viewpager.widget.ViewPager viewPagerOnBoarding;
  public final android.widget.Button buttonNext;

public FragmentOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount
      , androidx.viewpager.widget.ViewPager viewPagerOnBoarding
      , android.widget.Button buttonNext
) {
    super(_bindingComponent, _root, _localFieldCount);

    this.viewPagerOnBoarding = viewPagerOnBoarding;
    this.buttonNext = buttonNext;
  }

}
