package app.ui.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import net.branera.imagedriplib.view.drip.selection.DripItemViewState;

/**
 * Binding for the item_drip_image_end layout: the start item's views, with its own selection stroke.
 */
public class DripImageEndBinding extends DripImageStartBinding {

    public DripImageEndBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected Drawable strokeDrawable(DripItemViewState item, Context context) {
        return item.getEndRoundedDrawable(context);
    }
}
