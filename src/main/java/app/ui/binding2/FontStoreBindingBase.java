/*
 * Exposes the store icon image and the fonts RecyclerView as final fields of a binding, each set
 * once in the constructor. The base declares no variables or data-driven behavior.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FontStoreBindingBase extends androidx.databinding.ViewDataBinding {

  public final AppCompatImageView imageViewStoreFont;

  public final RecyclerView recyclerViewFonts;

  public FontStoreBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewStoreFont, RecyclerView recyclerViewFonts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewStoreFont = imageViewStoreFont;
    this.recyclerViewFonts = recyclerViewFonts;
  }

}
