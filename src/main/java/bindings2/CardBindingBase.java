/*
 * Abstract data-binding base for a card layout. Its constructor stores non-null references to the
 * card, its content container and its footer, which a subclass passes in, along with a nullable
 * item view state. getViewModel reads that state, and a subclass must implement setViewModel to
 * write it.
 */
package bindings2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import fonts.FontsMarketItemViewState;

public abstract class CardBindingBase extends ViewDataBinding {
    @NonNull public final CardView card;
    @NonNull public final RelativeLayout contentContainer;
    @NonNull public final LinearLayout footerLayout;

    /**
     * Public and nullable, so it starts as null; getViewModel returns it unchanged.
     */
    @Nullable public FontsMarketItemViewState viewModel;

    public CardBindingBase(Object bindingComponent,
                              View root,
                              int localFieldCount,
                              CardView card,
                              RelativeLayout contentContainer,
                              LinearLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.contentContainer = contentContainer;
        this.footerLayout = footerLayout;
    }

    @Nullable
    public FontsMarketItemViewState getViewModel() {
        return viewModel;
    }

    /**
     * Abstract, so each concrete binding decides how it stores the state and whether storing it
     * triggers a refresh.
     */
    public abstract void setViewModel(@Nullable FontsMarketItemViewState viewModel);
}
