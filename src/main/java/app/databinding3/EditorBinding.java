/*
 * Concrete binding for the editor screen, with separate dirty bits for two independent variables:
 * 0x1 for widgetModel, 0x2 for viewModel and 0x4 for invalidate all. executeBindings reads a
 * variable only when its own bit or the invalidate bit is set, so changing one variable leaves the
 * other's views alone. viewModel supplies the promo card visibility and the title text.
 * widgetModel supplies one visibility that the pro container and pro card share.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.background.BR;
import app.background.FitToolbarTitleViewState;
import app.background.ImageFitFragmentViewState;
import net.branera.imagefitlib.backgroundview.BackgroundView;
import net.branera.imagefitlib.bottomcontroller.main.ImageFitCompoundView;

public class EditorBinding extends EditorBaseBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight views are found by resource id rather than by binding tag; each id maps to a slot
        // from 5 to 12 in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.background.ViewIds.appBarLayout, 5);
        sViewsWithIds.put(app.background.ViewIds.layoutAppBarActions, 6);
        sViewsWithIds.put(app.background.ViewIds.imageViewBack, 7);
        sViewsWithIds.put(app.background.ViewIds.layoutApply, 8);
        sViewsWithIds.put(app.background.ViewIds.bannerFitAd, 9);
        sViewsWithIds.put(app.background.ViewIds.backgroundView, 10);
        sViewsWithIds.put(app.background.ViewIds.button_promo_pro, 11);
        sViewsWithIds.put(app.background.ViewIds.imageFitCompoundView, 12);
    }
    /**
     * The layout's root, from slot 0, is held only in this subclass.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;
    // bit 1: widgetModel, bit 2: viewModel, bit 4: invalidate all
    public long dirtyFlags = -1L;

    public EditorBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 0 to 4 come from binding tags and 5 to 12 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public EditorBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot numbers do not follow the parameter order; for example, slot 11 is
        // promoButtonContainer and slot 3 is promoCard. Several parameters share LinearLayout or
        // CardView, so a wrong slot still compiles and only shows at runtime as the wrong view.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[5], (BackgroundView) bindings[10]
                , (FrameLayout) bindings[9], (LinearLayout) bindings[11], (CardView) bindings[3]
                , (ImageFitCompoundView) bindings[12], (AppCompatImageView) bindings[7],
                (RelativeLayout) bindings[6], (LinearLayout) bindings[8], (LinearLayout) bindings[2]
                , (CardView) bindings[4], (AppCompatTextView) bindings[1]);
        // The tag-mapped views, slots 0 to 4, are the ones whose binding tags are cleared here;
        // the id-mapped views are left as they are.
        this.promoCard.setTag(null);
        this.proContainer.setTag(null);
        this.proCard.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts from flag 0x4, so the first pass applies both variables, including null ones.
        invalidateAll();
    }

    /**
     * Sets bit 0x2 under the lock and leaves bit 0x1 untouched, so a pending widget update is
     * kept.
     */
    @Override
    public void setViewModel(FitToolbarTitleViewState viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Sets bit 0x1 under the lock, then notifies and requests a rebind the same way setViewModel
     * does.
     */
    @Override
    public void setWidgetModel(ImageFitFragmentViewState widgetModel) {
        this.widgetModel = widgetModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.widgetModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageFitFragmentViewState widgetModel = this.widgetModel;
        FitToolbarTitleViewState viewModel = this.viewModel;
        int widgetModelProBadgeVisibilityJavaLangInt = 0;
        java.lang.String viewModelTitleAppCompatContextGet = null;
        int viewModelVisibilityAppCompatContextGet = 0;

        // Mask 0x5 is the widgetModel bit plus invalidate all. The badge visibility needs a
        // Context from the root view.
        if ((dirtyFlags & 0x5L) != 0) {



                if (widgetModel != null) {
                    // read widgetModel.proBadgeVisibility
                    widgetModelProBadgeVisibilityJavaLangInt = widgetModel.getProBadgeVisibility(getRoot().getContext());
                }
        }
        // Mask 0x6 is the viewModel bit plus invalidate all. For example, after only setViewModel
        // the flags are 0x2: 0x2 & 0x6 enters here, while 0x2 & 0x5 is 0, so the pro views keep
        // their last state.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibilityAppCompatContextGet = viewModel.getVisibility(getRoot().getContext());
                    // read viewModel.title
                    viewModelTitleAppCompatContextGet = viewModel.getTitle(getRoot().getContext());
                }
        }
        // With a null viewModel, the promo card gets visibility 0 and the title is cleared.
        if ((dirtyFlags & 0x6L) != 0) {

            this.promoCard.setVisibility(viewModelVisibilityAppCompatContextGet);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleAppCompatContextGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both pro views receive the same visibility from the widget model.
            this.proContainer.setVisibility(widgetModelProBadgeVisibilityJavaLangInt);
            this.proCard.setVisibility(widgetModelProBadgeVisibilityJavaLangInt);
        }
    }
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
     * Assigns 0x4 and discards bits 0x1 and 0x2; 0x4 falls inside both masks, so nothing is
     * skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {

            this.dirtyFlags = 0x4;
        }
        requestRebind();
    }

    /**
     * Dispatches by BR id to the matching setter; an unknown id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((FitToolbarTitleViewState) variable);
            return true;
        }
        if (BR.widgetModel == variableId) {
            setWidgetModel((ImageFitFragmentViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
