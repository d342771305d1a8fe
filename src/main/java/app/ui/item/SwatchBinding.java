/*
 * Base data-binding class for a swatch item with its ImageBackgroundItemViewState and two views; a
 * subclass implements setColor to store the state.
 */
package app.ui.item;

import android.view.View;

import net.branera.imagedriplib.view.background.selection.ImageBackgroundItemViewState;

public abstract class SwatchBinding extends androidx.databinding.ViewDataBinding {

    public ImageBackgroundItemViewState getColor() {
        return color;
    }

    public abstract void setColor(ImageBackgroundItemViewState color);

    public final View swatchView;
    public final com.google.android.material.imageview.ShapeableImageView swatchImage;
    /**
     * Assigned by the subclass's setColor; getColor returns it as stored.
     */
    protected ImageBackgroundItemViewState color;

    public SwatchBinding(Object _bindingComponent, View _root, int _localFieldCount, View swatchView, com.google.android.material.imageview.ShapeableImageView swatchImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swatchView = swatchView;
        this.swatchImage = swatchImage;
    }

}
