/*
 * Abstract binding for an image-and-text layout. It holds the image and text views from its
 * subclass and a feature item state, which ImageTextCardBinding reads to set the drawable and the
 * label.
 */
package app.databinding;

import android.view.View;

public abstract class BaseImageTextBinding extends androidx.databinding.ViewDataBinding {
  // views
  public final androidx.appcompat.widget.AppCompatImageView imageView;
  public final androidx.appcompat.widget.AppCompatTextView textView;
  // variables
  public app.feature.FeatureItemViewState mItem;

public BaseImageTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount
      , androidx.appcompat.widget.AppCompatImageView imageView
      , androidx.appcompat.widget.AppCompatTextView textView
) {
    super(_bindingComponent, _root, _localFieldCount);

    this.imageView = imageView;
    this.textView = textView;

  }

}
