/*
 * Abstract data binding for a template preview layout with a card root, two frame containers and a
 * preview image. It also holds an ImageTextureItemViewState variable that is set only through the
 * abstract setTemplateModel. The fields match the template card binding's views but carry a
 * different model type.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import texture.viewstate.ImageTextureItemViewState;

public abstract class TemplatePreviewBaseBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final CardView cardRoot;
    @NonNull
    public final FrameLayout containerItem;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final AppCompatImageView previewImage;
    // variables
    protected ImageTextureItemViewState templateModel;

    //setters
    public abstract void setTemplateModel(@Nullable ImageTextureItemViewState templateModel);
    // getters
    @Nullable
    public ImageTextureItemViewState getTemplateModel() {
        return templateModel;
    }

    /**
     * Views arrive already cast. The two FrameLayout parameters can be swapped without a compile
     * error, so their order must follow the subclass.
     */
    public TemplatePreviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardRoot, FrameLayout containerItem, FrameLayout imageContainer
        , AppCompatImageView previewImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.containerItem = containerItem;
        this.imageContainer = imageContainer;
        this.previewImage = previewImage;
    }
}
