/*
 * Holds final references to a blur-level panel's action bar, apply and cancel buttons and seek
 * bar. BlurLevelBindingImpl finds these views and passes them in through the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

public abstract class BlurLevelBinding extends ViewDataBinding {

    @NonNull public final RelativeLayout actionBar;
    @NonNull public final AppCompatImageView applyButton;
    @NonNull public final AppCompatImageView cancelButton;
    @NonNull public final AppCompatSeekBar blurLevelSeekBar;
    /**
     * ViewDataBinding's constructor takes the component, root and field count before the four
     * views are stored.
     */
    public BlurLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout actionBar, AppCompatImageView applyButton, AppCompatImageView cancelButton, AppCompatSeekBar blurLevelSeekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.blurLevelSeekBar = blurLevelSeekBar;
    }

}
