/*
 * Abstract binding base that stores five views a subclass has resolved as public final fields: two
 * image views, a LinearLayout, a TabLayout and a ViewPager.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseMarketTabBinding extends ViewDataBinding {
    public final AppCompatImageView doneImage;
    public final LinearLayout layoutDone;
    public final AppCompatImageView marketImage;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * The parameter order differs from the slot order MarketTabBinding reads, so each argument
     * must match its field's type and role.
     */
    public BaseMarketTabBinding(Object _bindingComponent, View root_, int localFieldCount, AppCompatImageView doneImage, LinearLayout layoutDone, AppCompatImageView marketImage, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, root_, localFieldCount);
        this.doneImage = doneImage;
        this.layoutDone = layoutDone;
        this.marketImage = marketImage;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
