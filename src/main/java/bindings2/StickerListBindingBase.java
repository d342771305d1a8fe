/*
 * Abstract binding base that holds only the sticker list's RecyclerView, passed in by the subclass
 * constructor. It has no model field or setter.
 */
package bindings2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StickerListBindingBase extends ViewDataBinding {
    @NonNull public final RecyclerView recyclerView;

    public StickerListBindingBase(Object bindingComponent, View root, int localFieldCount,
                                     RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
