/*
 * Base data-binding class for a swatch item, holding its ImageBackgroundItemViewState and two
 * views. The subclass's setColor stores the state and schedules a rebind.
 */
package app.ui.item;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import net.branera.imagedriplib.view.background.selection.ImageBackgroundItemViewState;

public abstract class ColorSwatchBinding extends androidx.databinding.ViewDataBinding {
    public abstract void setColor(ImageBackgroundItemViewState color);

    public ImageBackgroundItemViewState getColor() {
        return color;
    }

    public final View swatchView;
    public final ShapeableImageView swatchImage;
    /**
     * Set by the subclass's setColor; executeBindings reads it once per pass.
     */
    protected ImageBackgroundItemViewState color;

    public ColorSwatchBinding(Object _bindingComponent, View _root, int _localFieldCount, View swatchView, ShapeableImageView swatchImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swatchView = swatchView;
        this.swatchImage = swatchImage;
    }

}
