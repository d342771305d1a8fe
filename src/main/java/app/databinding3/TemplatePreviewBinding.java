/*
 * Concrete binding for the template preview item, which shows a thumbnail, a loading area with a
 * progress indicator, a name text and a badge container inside the card. The template model
 * supplies seven values, one of them used twice: the configuration size becomes the tint of both
 * the thumbnail and the progress indicator. Setting the model or invalidating marks flags and asks
 * for a rebind. executeBindings applies every value when either bit is set, and a null model
 * yields zero for each int and null text.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.background.BR;
import app.ui.view.ImageViewKt;
import app.ui.view.ProgressBarKt;
import texture.viewstate.ImageTextureItemViewState;

public class TemplatePreviewBinding extends TemplatePreviewBaseBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Three views are found by resource id, in slots 7 to 9; the rest come from binding tags
        // in slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.background.ViewIds.cardViewRoot, 7);
        sViewsWithIds.put(app.background.ViewIds.containerItem, 8);
        sViewsWithIds.put(app.background.ViewIds.imageViewPreview, 9);
    }
    /**
     * The views from rootLayout to badgeContainer exist only in this subclass and take slots 0 to
     * 4 and 6; slot 5 is imageContainer from the base.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatImageView thumbnail;
    @NonNull
    public final RelativeLayout loadingContainer;
    @NonNull
    public final ProgressBar loadingIndicator;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final LinearLayout badgeContainer;
    // bit 1: templateModel, bit 2: invalidate all
    public long dirtyFlags = -1L;

    public TemplatePreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9, as the next constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public TemplatePreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // cardRoot, containerItem and previewImage come from the id table, so only imageContainer
        // among the base views has a tag to clear.
        super(bindingComponent, root, 0, (CardView) bindings[7], (FrameLayout) bindings[8], (FrameLayout)
                bindings[5], (AppCompatImageView) bindings[9]);
        this.imageContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnail = (AppCompatImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.loadingContainer = (RelativeLayout) bindings[2];
        this.loadingContainer.setTag(null);
        this.loadingIndicator = (ProgressBar) bindings[3];
        this.loadingIndicator.setTag(null);
        this.nameText = (AppCompatTextView) bindings[4];
        this.nameText.setTag(null);
        this.badgeContainer = (LinearLayout) bindings[6];
        this.badgeContainer.setTag(null);
        setRootTag(root);
        // Flag 0x2 makes the first pass write every view, even before a model exists.
        invalidateAll();
    }

    /**
     * Sets bit 0x1 under the lock, notifies observers of BR.templateModel and schedules a rebind.
     */
    @Override
    public void setTemplateModel(@Nullable ImageTextureItemViewState templateModel) {
        this.templateModel = templateModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.templateModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The local names do not match the getters they hold, so trace values by assignment. For
        // example, getThumbnailSize lands in templateModelImageResourceJavaLangInt and becomes the
        // image resource. getConfigurationSize passes through templateModelImageSizeJavaLangInt
        // into templateModelVisibilityJavaLangInt, which is used as the tint.
        int templateModelProgressVisibilityJavaLangIntTemplateModelGetProgressVisibilityLoadingIndicator2 = 0;
        int templateModelImageResourceJavaLangInt = 0;
        int templateModelPremiumLockVisibilityAppCompatContextGet = 0;
        int templateModelVisibilityJavaLangInt = 0;
        java.lang.String templateModelPercentTextJavaLangStringTemplateModelGetPercentTextNameText2 = null;
        int templateModelPremiumLockVisibilityAppCompatContextGetTemplateModel2 = 0;
        int templateModelCheckVisibilityJavaLangIntTemplateModelDisposableTemplateModelGetCheckVisibility = 0;
        int templateModelImageSizeJavaLangIntTextColor2 = 0;
        int templateModelPremiumLockVisibilityAppCompatContextGet2 = 0;
        ImageTextureItemViewState templateModel = this.templateModel;
        java.lang.String templateModelPercentTextJavaLangStringTemplateModelGetPercentTextNameText = null;
        int templateModelCheckVisibilityJavaLangInt = 0;
        int templateModelImageSizeJavaLangInt = 0;
        int templateModelImageSizeJavaLangIntTextColor = 0;

        // Mask 0x3 joins the model bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {



                if (templateModel != null) {
                    // read templateModel.premiumLockVisibility
                    templateModelPremiumLockVisibilityAppCompatContextGetTemplateModel2 = templateModel.getPremiumLockVisibility(getRoot().getContext());
                    // read templateModel.percentText
                    templateModelPercentTextJavaLangStringTemplateModelGetPercentTextNameText2 = templateModel.getPercentText();
                    // read templateModel.checkVisibility
                    templateModelCheckVisibilityJavaLangIntTemplateModelDisposableTemplateModelGetCheckVisibility = templateModel.getCheckVisibility();
                    // read templateModel.thumbnailSize
                    templateModelImageResourceJavaLangInt = templateModel.getThumbnailSize();
                    // read templateModel.badgeVisibility
                    templateModelProgressVisibilityJavaLangIntTemplateModelGetProgressVisibilityLoadingIndicator2 = templateModel.getBadgeVisibility();
                    // read templateModel.configurationSize
                    templateModelImageSizeJavaLangInt = templateModel.getConfigurationSize();
                    // read templateModel.visibility
                    templateModelImageSizeJavaLangIntTextColor2 = templateModel.getVisibility();
                }
                // These copies run even when the model is null, carrying the zero and null
                // defaults to the view updates below.
                templateModelPercentTextJavaLangStringTemplateModelGetPercentTextNameText = templateModelPercentTextJavaLangStringTemplateModelGetPercentTextNameText2;
                templateModelPremiumLockVisibilityAppCompatContextGet2 = templateModelPremiumLockVisibilityAppCompatContextGetTemplateModel2;
                templateModelCheckVisibilityJavaLangInt = templateModelCheckVisibilityJavaLangIntTemplateModelDisposableTemplateModelGetCheckVisibility;
                templateModelImageSizeJavaLangIntTextColor = templateModelImageSizeJavaLangIntTextColor2;
                templateModelPremiumLockVisibilityAppCompatContextGet = templateModelPremiumLockVisibilityAppCompatContextGet2;
                templateModelVisibilityJavaLangInt = templateModelImageSizeJavaLangInt;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The value from getVisibility controls imageContainer.
            this.imageContainer.setVisibility(templateModelImageSizeJavaLangIntTextColor);
            // The thumbnail's visibility comes from getCheckVisibility.
            this.thumbnail.setVisibility(templateModelCheckVisibilityJavaLangInt);
            // This tint and the progress tint below both use the configuration size value; with a
            // null model both get 0.
            ImageViewKt.setImageTint(this.thumbnail, templateModelVisibilityJavaLangInt);
            // The value read from getThumbnailSize is passed to setImageResourceIfNonZero as the
            // resource.
            ImageViewKt.setImageResourceIfNonZero(this.thumbnail, templateModelImageResourceJavaLangInt);
            // The loading container's visibility comes from getBadgeVisibility.
            this.loadingContainer.setVisibility(templateModelProgressVisibilityJavaLangIntTemplateModelGetProgressVisibilityLoadingIndicator2);
            ProgressBarKt.setIndeterminateTint(this.loadingIndicator, templateModelVisibilityJavaLangInt);
            // nameText shows getPercentText; null clears it.
            TextViewBindingAdapter.setText(this.nameText, templateModelPercentTextJavaLangStringTemplateModelGetPercentTextNameText);
            // The badge container follows getPremiumLockVisibility.
            this.badgeContainer.setVisibility(templateModelPremiumLockVisibilityAppCompatContextGet);
        }
    }
    /**
     * Returns true from any setter or invalidateAll call until the next executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces pending bits with 0x2, which the 0x3 mask covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {

            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only BR.templateModel is handled; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.templateModel == variableId) {
            setTemplateModel((ImageTextureItemViewState) variable);
            return true;
        }
        return false;
    }

    /**
     * Nothing is observed field by field, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
