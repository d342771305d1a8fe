/*
 * Abstract binding base that holds the font list's RecyclerView, supplied by the subclass
 * constructor, and a public nullable presenter view state.
 */
package bindings2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fonts.FontsMarketFragmentViewState;

public abstract class FontListBindingBase extends ViewDataBinding {
    @NonNull public final RecyclerView recyclerView;
    @Nullable public FontsMarketFragmentViewState presenter;

    public FontListBindingBase(Object bindingComponent, View root, int localFieldCount,
                                  RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * FontListBinding implements this by assigning presenter and nothing more.
     */
    public abstract void setPresenter(@Nullable FontsMarketFragmentViewState presenter);
}
