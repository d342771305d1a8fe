/*
 * Abstract binding that exposes a single SelectiveViewPager, handed in by a subclass constructor
 * once the views are located.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.branera.homepagelib.utils.SelectiveViewPager;

public abstract class ViewPagerBinding extends ViewDataBinding {

    public final SelectiveViewPager viewPager;

    public ViewPagerBinding(Object obj, View root, int i, SelectiveViewPager viewPager) {
        super(obj, root, i);
        this.viewPager = viewPager;
    }
}
