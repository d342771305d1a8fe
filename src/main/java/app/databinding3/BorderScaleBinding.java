/*
 * Keeps final references to a border-scale panel's container layout, seek bar and scale text view.
 * BorderScaleBindingImpl finds these in the inflated tree and passes them to the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BorderScaleBinding extends ViewDataBinding {

    @NonNull public final RelativeLayout borderLayout;
    @NonNull public final AppCompatSeekBar borderSeekBar;
    @NonNull public final AppCompatTextView scaleTextView;
    /**
     * Calls ViewDataBinding's constructor first, then stores the three views.
     */
    public BorderScaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout borderLayout, AppCompatSeekBar borderSeekBar, AppCompatTextView scaleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.borderLayout = borderLayout;
        this.borderSeekBar = borderSeekBar;
        this.scaleTextView = scaleTextView;
    }

}
