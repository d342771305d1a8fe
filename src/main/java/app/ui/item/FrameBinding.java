/*
 * Base binding for a layout whose only exposed view is a FrameLayout container, with no variables
 * to bind.
 */
package app.ui.item;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameBinding extends androidx.databinding.ViewDataBinding {


    // bindings
    public final FrameLayout frameContainer;

    public FrameBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout frameContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
    }

}
