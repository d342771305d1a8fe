/*
 * Abstract data binding for a textures panel with apply and cancel buttons and a recycler list. It
 * declares no variables, so subclasses only locate the views.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TexturesBaseBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView applyButton;
    @NonNull
    public final AppCompatImageView cancelButton;
    @NonNull
    public final RecyclerView texturesList;

    /**
     * applyButton and cancelButton share a type, so the compiler does not check their order in a
     * super call.
     */
    public TexturesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView applyButton, AppCompatImageView cancelButton, RecyclerView texturesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.cancelButton = cancelButton;
        this.texturesList = texturesList;
    }
}
