/*
 * Abstract base for the market screen binding. Its constructor stores non-null references to the
 * back image, the container layout, two frame containers, the tab layout, the toolbar and the view
 * pager, in parameter order. It also holds two nullable models, a market view state and a
 * bottom-bar state. Each has an abstract setter that MarketDetailBinding implements to store the
 * value and mark its own dirty bit.
 */
package bindings2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.market2.MarketProViewState;

import net.branera.marketlibrary.ui.MarketFragmentViewState;

public abstract class MarketBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final FrameLayout marketContainer;
    @NonNull
    public final FrameLayout subscriptionContainer;
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Read by MarketDetailBinding's executeBindings to set the tab layout's visibility.
     */
    @Nullable
    public MarketFragmentViewState viewState;

    /**
     * Read by MarketDetailBinding's executeBindings to set the container layout's visibility.
     */
    @Nullable
    public MarketProViewState bottomBarModel;

    public MarketBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backImage, LinearLayout containerLayout, FrameLayout marketContainer, FrameLayout subscriptionContainer, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.containerLayout = containerLayout;
        this.marketContainer = marketContainer;
        this.subscriptionContainer = subscriptionContainer;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /**
     * MarketDetailBinding sets dirty bit 0x1 here.
     */
    public abstract void setViewState(MarketFragmentViewState viewState);

    /**
     * MarketDetailBinding sets dirty bit 0x2 here.
     */
    public abstract void setBottomBarModel(MarketProViewState model);
}
