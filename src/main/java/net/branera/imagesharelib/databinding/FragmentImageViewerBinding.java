/*
 * Holds the four views of the image viewer layout, each handed in once through the constructor.
 * This binding has no variable, so there is no state to set.
 */
package net.branera.imagesharelib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_image_viewer: the full-screen image preview, its loading indicator and close
 * button.
 */
public abstract class FragmentImageViewerBinding extends ViewDataBinding {

    public final ImageView closeButton;

    public final FrameLayout contentContainer;

    public final ProgressBar loadingIndicator;

    public final ImageView previewImage;

    /**
     * contentContainer comes second in the argument list, after closeButton.
     */
    protected FragmentImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, FrameLayout contentContainer, ProgressBar loadingIndicator, ImageView previewImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.contentContainer = contentContainer;
        this.loadingIndicator = loadingIndicator;
        this.previewImage = previewImage;
    }
}
