package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binding of activity_image_share: the container of the share fragment and, above it, the
 * container the subscription screen opens in.
 */
public abstract class ActivityImageShareBinding extends ViewDataBinding {

    public final FrameLayout containerSubscription;

    public final FrameLayout fragmentContainer;

    protected ActivityImageShareBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout containerSubscription, FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerSubscription = containerSubscription;
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Ties the binding to the owner's lifecycle, so LiveData bound later follows it.
     */
    public void bind(LifecycleOwner owner) {
        setLifecycleOwner(owner);
    }
}
