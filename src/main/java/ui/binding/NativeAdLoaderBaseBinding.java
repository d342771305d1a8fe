/*
 * Abstract base for a native ad binding with a loader. It keeps six views as final fields, set
 * once by the constructor, and the AdViewModel in a public field. It also declares setViewModel as
 * the abstract entry point for supplying the model.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import viewmodel.AdViewModel;

public abstract class NativeAdLoaderBaseBinding extends ViewDataBinding {
    public final ConstraintLayout adContainerWithLoader;
    public final LinearLayout contentLayout;
    public final ContentLoadingProgressBar loadingBar;
    public final LinearLayout layoutLeft;
    public final LinearLayout layoutRight;
    public final LinearLayout nativeAdContainer;

    public AdViewModel viewModel;

    public NativeAdLoaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout adContainerWithLoader, LinearLayout contentLayout, ContentLoadingProgressBar loadingBar, LinearLayout layoutLeft, LinearLayout layoutRight, LinearLayout nativeAdContainer ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.adContainerWithLoader = adContainerWithLoader;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.nativeAdContainer = nativeAdContainer;
    }

    /**
     * In NativeAdLoaderBinding this stores the model, flags it dirty and requests a rebind.
     */
    public abstract void setViewModel( AdViewModel viewModel );
}
