/*
 * Base data-binding class for a card layout with a pro promotion area and a reward area, exposing
 * ten views as final fields. It declares no binding variables; the generated subclass locates the
 * views and passes them in.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class ProRewardBinding extends ViewDataBinding {
    public final AppCompatImageView adLogo;
    public final CardView rootCard;
    public final AppCompatImageView crownLogo;
    public final ContentLoadingProgressBar loadingIcon;
    public final AppCompatImageView rewardIcon;
    public final ConstraintLayout promoProContainer;
    public final LinearLayout promoProLayout;
    public final ConstraintLayout rewardContainer;
    public final LinearLayout rewardLayout;
    public final AppCompatTextView proContentTitle;

    /**
     * The parameter order differs from the field order: each LinearLayout comes before its
     * ConstraintLayout, so positional callers must follow this list, as ProRewardBindingImpl does.
     */
    public ProRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView adLogo, CardView rootCard, AppCompatImageView crownLogo, ContentLoadingProgressBar loadingIcon, AppCompatImageView rewardIcon, LinearLayout promoProLayout, ConstraintLayout promoProContainer, LinearLayout rewardLayout, ConstraintLayout rewardContainer, AppCompatTextView proContentTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adLogo = adLogo;
        this.rootCard = rootCard;
        this.crownLogo = crownLogo;
        this.loadingIcon = loadingIcon;
        this.rewardIcon = rewardIcon;
        this.promoProLayout = promoProLayout;
        this.promoProContainer = promoProContainer;
        this.rewardLayout = rewardLayout;
        this.rewardContainer = rewardContainer;
        this.proContentTitle = proContentTitle;
    }
}
