/*
 * Holds typed references to the five child views of a background-detail screen: blur, color,
 * gradient and texture pickers plus a RecyclerView. BackgroundDetailBindingImpl finds these views
 * in the inflated tree and passes them to this constructor, so callers reach each picker through a
 * final field.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurSelectionView;
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorSelectionView;
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientSelectionView;
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.ImageTextureSelectionView;

public abstract class BackgroundDetailBinding extends ViewDataBinding {

    @NonNull public final BlurSelectionView blurSelectionView;
    @NonNull public final ColorSelectionView colorSelectionView;
    @NonNull public final GradientSelectionView gradientSelectionView;
    @NonNull public final RecyclerView backgroundsRecyclerView;
    @NonNull public final ImageTextureSelectionView textureSelectionView;
    /**
     * ViewDataBinding's constructor takes the component, root and observable-field count before
     * the views are stored. BackgroundDetailBindingImpl passes 0 for that count because it
     * observes no fields.
     */
    public BackgroundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BlurSelectionView blurSelectionView, ColorSelectionView colorSelectionView, GradientSelectionView gradientSelectionView, RecyclerView backgroundsRecyclerView, ImageTextureSelectionView textureSelectionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurSelectionView = blurSelectionView;
        this.colorSelectionView = colorSelectionView;
        this.gradientSelectionView = gradientSelectionView;
        this.backgroundsRecyclerView = backgroundsRecyclerView;
        this.textureSelectionView = textureSelectionView;
    }

}
