/*
 * Abstract base for the detail app-bar binding. Its constructor stores non-null references to the
 * app bar, two guidelines, the back button, the background layout, the subtitle text and the
 * toolbar, in parameter order, after a subclass has looked them up. The public nullable
 * detailModel is written through the abstract setDetailModel.
 */
package bindings2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import fontmarket.FontMarketDetailFragmentViewState;

public abstract class DetailAppBarBindingBase extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Guideline guideStart;
    @NonNull
    public final Guideline guideEnd;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final LinearLayout backgroundLayout;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final Toolbar toolbar;

    @Nullable
    public FontMarketDetailFragmentViewState detailModel;

    public DetailAppBarBindingBase(Object component, View root, int localFieldCount, AppBarLayout appBar, Guideline guideStart, Guideline guideEnd, AppCompatImageView backButton, LinearLayout backgroundLayout, AppCompatTextView subtitleText, Toolbar toolbar) {
        super(component, root, localFieldCount);
        this.appBar = appBar;
        this.guideStart = guideStart;
        this.guideEnd = guideEnd;
        this.backButton = backButton;
        this.backgroundLayout = backgroundLayout;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    /**
     * DetailAppBarBinding implements this by storing the value, setting dirty bit 0x1 and
     * requesting a rebind.
     */
    public abstract void setDetailModel(@Nullable FontMarketDetailFragmentViewState detailModel);
}
