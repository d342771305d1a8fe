/*
 * Abstract data-binding base that holds a RecyclerView and a FastSelectionTabView as public final
 * fields. The constructor sets them once from views a subclass has already resolved, and
 * localFieldCount passes straight through to ViewDataBinding.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.branera.stickerkeyboardlib.ui.keyboard.collections.fastselectionview.FastSelectionTabView;

public abstract class BaseCollectionBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final FastSelectionTabView tabView;

    public BaseCollectionBinding(Object _bindingComponent, View root_, int localFieldCount, RecyclerView recyclerView, FastSelectionTabView tabView) {
        super(_bindingComponent, root_, localFieldCount);
        this.recyclerView = recyclerView;
        this.tabView = tabView;
    }
}
