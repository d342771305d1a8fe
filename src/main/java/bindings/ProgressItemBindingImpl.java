/*
 * Binds an ImageFxItemViewState to an item layout with a tinted result image, a progress container
 * holding a ProgressBar and percentage text, a badge container and a selection frame. The
 * constructor maps ten slots and invalidates, and setViewModel sets the model bit and requests a
 * rebind. executeBindings reads seven values from the model in one pass. It applies them directly
 * or through the ImageViewBindingAdapter, ProgressBarBindingAdapter and TextBindingAdapter
 * helpers.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import adapters.ImageViewBindingAdapter;
import adapters.ProgressBarBindingAdapter;
import imagefx.BR;
import app.filter.res.FxIdRes;
import app.selection.ui.ImageFxItemViewState;

import adapters.TextBindingAdapter;

public class ProgressItemBindingImpl extends ProgressItemBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIdMap;
    static {
        sIncludes = null;
        sViewIdMap = new SparseIntArray();
        // Only slots 7, 8 and 9 have ids here; slots 0 to 6 hold views without one.
        sViewIdMap.put(FxIdRes.cardViewRoot, 7);
        sViewIdMap.put(FxIdRes.containerItem, 8);
        sViewIdMap.put(FxIdRes.imageViewPreview, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    @NonNull
    public final android.widget.ProgressBar mboundView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView6;

    public ProgressItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewIdMap));
    }
    public ProgressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are: 0 root RelativeLayout, 1 result image, 2 progress container, 3
        // ProgressBar, 4 percent text, 5 frameContainer, 6 badge container, 7 card, 8
        // containerItem, 9 preview image. The root is not the card, so getRoot() returns the
        // RelativeLayout.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            );
        this.frameContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone triggers a full rebind because the 0x3 mask in executeBindings
                // covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ImageFxItemViewState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a model set while binding runs
            // marks them again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPercentText = null;
        int viewModelLoadResultVisibilityInt0 = 0;
        int viewModelProBadgeVisibilityInt0 = 0;
        int viewModelConfigSizeAndroidStringDrawableMViewModelConfigSizeInt = 0;
        int viewModelProgressVisibilityInt0 = 0;
        int viewModelConfigValueAndroidGraphicsColorMViewModelConfigValueInt = 0;
        ImageFxItemViewState viewModel = this.viewModel;
        int viewModelSelectedVisibilityInt0 = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model the text stays null and every int stays 0. Each container then
                // shows as View.VISIBLE, both tint calls receive 0, and the image call receives a
                // resource value of 0.
                if (viewModel != null) {
                    // read viewModel.getPercentText()
                    viewModelPercentText = viewModel.getPercentText();
                    // read viewModel.getLoadResultVisibility()
                    viewModelLoadResultVisibilityInt0 = viewModel.getLoadResultVisibility();
                    // read viewModel.getProBadgeVisibility()
                    viewModelProBadgeVisibilityInt0 = viewModel.getProBadgeVisibility();
                    // read viewModel.getConfigSize()
                    viewModelConfigSizeAndroidStringDrawableMViewModelConfigSizeInt = viewModel.getConfigSize();
                    // read viewModel.getProgressVisibility()
                    viewModelProgressVisibilityInt0 = viewModel.getProgressVisibility();
                    // read viewModel.getConfigValue()
                    viewModelConfigValueAndroidGraphicsColorMViewModelConfigValueInt = viewModel.getConfigValue();
                    // read viewModel.getSelectedVisibility()
                    viewModelSelectedVisibilityInt0 = viewModel.getSelectedVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.frameContainer.setVisibility(viewModelSelectedVisibilityInt0);
            this.mboundView1.setVisibility(viewModelLoadResultVisibilityInt0);
            // The same config value tints the result image and the ProgressBar, so the two always
            // share one color.
            ImageViewBindingAdapter.setImageTint(this.mboundView1, viewModelConfigValueAndroidGraphicsColorMViewModelConfigValueInt);
            ImageViewBindingAdapter.setImageResourceIfNonZero(this.mboundView1, viewModelConfigSizeAndroidStringDrawableMViewModelConfigSizeInt);
            this.mboundView2.setVisibility(viewModelProgressVisibilityInt0);
            ProgressBarBindingAdapter.setIndeterminateTint(this.mboundView3, viewModelConfigValueAndroidGraphicsColorMViewModelConfigValueInt);
            // The percent text goes through TextBindingAdapter rather than setText, so that
            // adapter decides what a null text shows.
            TextBindingAdapter.setTextValue(this.mboundView4, viewModelPercentText);
            // The badge container's visibility is set independently of the progress container, so
            // both can be visible at once if the model says so.
            this.mboundView6.setVisibility(viewModelProBadgeVisibilityInt0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // Any variable id other than BR.viewModel returns false; a value that is not an
            // ImageFxItemViewState throws ClassCastException in the cast.
            setViewModel((ImageFxItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
