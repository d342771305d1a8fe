/*
 * Base binding type for a toolbar activity screen with an app bar, a banner card, a DuoToneView,
 * an item selection view, four linear layouts and an included ProRewardBinding. It carries three
 * view-state variables (palette, content and data) that the subclass turns into view visibilities
 * when they are passed to the abstract setters. The view references are final and set once in the
 * constructor, while the three state fields are public and can be reassigned.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.filter.items.DuoToneSaveViewState;
import app.filter.items.ToolbarViewState;
import app.ui.binding3.ProRewardBinding;

import net.branera.duotonelib.ui.HdrLoadingViewState;
import net.branera.duotonelib.ui.selection.ItemSelectionView;
import net.branera.duotonelib.ui.view.DuoToneView;

public abstract class ToolbarActivityBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final FrameLayout frameContainer;

    public final CardView cardBanner;

    /**
     * This is a nested binding, not a view. The subclass shows or hides its root view.
     */
    public final ProRewardBinding duoToneSwitch;

    public final DuoToneView duoToneView;

    public final AppCompatImageView imageBack;

    public final AppCompatImageView imageEdit;

    public final ItemSelectionView itemSelection;

    public final RelativeLayout actionsLayout;

    public final LinearLayout layoutOne;

    public final LinearLayout layoutTwo;

    public final LinearLayout layoutThree;

    public final LinearLayout layoutFour;

    public final AppCompatTextView toolbarTitle;

    /**
     * setPalette assigns this. Its loading state can turn on the two progress layouts.
     */
    public HdrLoadingViewState palette;

    /**
     * setContent assigns this. When it reports save-ready, the same progress layouts are forced
     * visible.
     */
    public DuoToneSaveViewState content;

    /**
     * setData assigns this. It needs a Context to report the banner visibility and the pro lock.
     */
    public ToolbarViewState data;

    public ToolbarActivityBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final AppBarLayout appBar,
            final FrameLayout frameContainer,
            final CardView cardBanner,
            final ProRewardBinding duoToneSwitch,
            final DuoToneView duoToneView,
            final AppCompatImageView imageBack,
            final AppCompatImageView imageEdit,
            final ItemSelectionView itemSelection,
            final RelativeLayout actionsLayout,
            final LinearLayout layoutOne,
            final LinearLayout layoutTwo,
            final LinearLayout layoutThree,
            final LinearLayout layoutFour,
            final AppCompatTextView toolbarTitle) {

        super(bindingComponent, root, localFieldCount);

        this.appBar = appBar;
        this.frameContainer = frameContainer;
        this.cardBanner = cardBanner;
        this.duoToneSwitch = duoToneSwitch;
        this.duoToneView = duoToneView;
        this.imageBack = imageBack;
        this.imageEdit = imageEdit;
        this.itemSelection = itemSelection;
        this.actionsLayout = actionsLayout;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.toolbarTitle = toolbarTitle;
    }

    public ToolbarViewState getData() {
        return data;
    }

    /**
     * Each implementation stores its value, sets its own dirty bit and requests a rebind.
     */
    public abstract void setPalette(final HdrLoadingViewState palette);

    public abstract void setContent(final DuoToneSaveViewState content);

    public abstract void setData(final ToolbarViewState data);
}
