/*
 * Base for the mirror editing screen. It holds typed references to the app bar, action buttons,
 * banner container, tool lists, mirror view, tab layout and view pager, plus two state objects.
 * The constructor stores views already resolved by a subclass, so the references stay fixed.
 * mPageState and mItemState are set through abstract setters so the subclass can mark them dirty
 * and schedule a rebind, and the getters return whatever was last stored.
 */
package ui.binding.mirror;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import mirror.MirrorFragmentViewState;
import mirror.MirrorPageState;

import net.branera.imagemirrorlib.ui.mirrorlist.MirrorListView;
import net.branera.imagemirrorlib.ui.view.MirrorView;
import net.branera.imagemirrorlib.util.view.NonSwipeViewPager;

public abstract class MirrorBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final FrameLayout bannerMirrorAd;
    /**
     * Item-level state. Writing this field directly rather than through setItemState marks nothing
     * dirty and updates no views until some later pass.
     */
    public MirrorFragmentViewState mItemState;
    public final AppCompatImageView imageViewBack;
    public final AppCompatImageView applyMirroredImage;
    public final LinearLayout layoutApply;
    public final RelativeLayout layoutAppBarActions;
    public final LinearLayout layoutBottom;
    public final CardView layoutCard;
    public final MirrorListView leftToolList;
    /**
     * Page-level state. The same rule applies: use setPageState to trigger a rebind.
     */
    public MirrorPageState mPageState;
    public final MirrorListView rightToolList;
    public final MirrorView mirrorView;
    public final TabLayout tabLayout;
    public final AppCompatTextView toolbarTitle;
    public final NonSwipeViewPager viewPager;

    /**
     * Two MirrorListView, two LinearLayout and two AppCompatImageView parameters sit next to each
     * other. Passing any pair in the wrong order still compiles but wires the wrong views.
     */
    public MirrorBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppBarLayout appBarLayout,
            FrameLayout bannerMirrorAd,
            CardView layoutCard,
            AppCompatImageView imageViewBack,
            AppCompatImageView applyMirroredImage,
            RelativeLayout layoutAppBarActions,
            LinearLayout layoutApply,
            LinearLayout layoutBottom,
            MirrorListView leftToolList,
            MirrorListView rightToolList,
            MirrorView mirrorView,
            TabLayout tabLayout,
            AppCompatTextView toolbarTitle,
            NonSwipeViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bannerMirrorAd = bannerMirrorAd;
        this.layoutCard = layoutCard;
        this.imageViewBack = imageViewBack;
        this.applyMirroredImage = applyMirroredImage;
        this.layoutAppBarActions = layoutAppBarActions;
        this.layoutApply = layoutApply;
        this.layoutBottom = layoutBottom;
        this.leftToolList = leftToolList;
        this.rightToolList = rightToolList;
        this.mirrorView = mirrorView;
        this.tabLayout = tabLayout;
        this.toolbarTitle = toolbarTitle;
        this.viewPager = viewPager;
    }

    public abstract void setPageState(MirrorPageState pageState);

    public abstract void setItemState(MirrorFragmentViewState itemState);

    public MirrorPageState getPageState() {
        return mPageState;
    }

    public MirrorFragmentViewState getItemState() {
        return mItemState;
    }
}
