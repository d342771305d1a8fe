/*
 * Abstract binding base holding four LinearLayout action views that ActionsBinding supplies. The
 * parameters run crop, flip, rotate, transform, so a subclass must pass its views in that order or
 * the fields will point at the wrong rows.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutsBinding extends ViewDataBinding {

  public final LinearLayout layoutActionCrop;
  public final LinearLayout layoutActionFlip;
  public final LinearLayout layoutActionRotate;
  public final LinearLayout layoutActionTransform;

  public LinearLayoutsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutActionCrop, LinearLayout layoutActionFlip, LinearLayout layoutActionRotate,
      LinearLayout layoutActionTransform) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutActionCrop = layoutActionCrop;
    this.layoutActionFlip = layoutActionFlip;
    this.layoutActionRotate = layoutActionRotate;
    this.layoutActionTransform = layoutActionTransform;
  }
}
