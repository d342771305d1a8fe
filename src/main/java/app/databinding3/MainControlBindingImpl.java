/*
 * Binds an ImageFitViewState to the main controller layout. setViewModel and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * reads visibilities and colors from the state, and pushes them onto the views. onFieldChange
 * watches nothing, so the views change only when a new pass runs.
 */
package app.databinding3;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import net.branera.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import net.branera.imagefitlib.bottomcontroller.background.backgroundselection.BackgroundTextureSelectionView;
import net.branera.imagefitlib.bottomcontroller.border.BorderScaleView;
import net.branera.imagefitlib.bottomcontroller.main.ImageFitViewState;

import app.background.SizeConstants;
import app.background.ViewIds;
import app.ui.view.ImageViewKt;

public class MainControlBindingImpl
        extends MainControlBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    
    @NonNull
    public final RelativeLayout mRootLayout;
    
    /**
     * The first icon and label take the state's ratio color. The second pair takes its background
     * color.
     */
    @NonNull
    public final AppCompatImageView mFirstIcon;
    
    @NonNull
    public final AppCompatTextView mFirstLabel;
    
    @NonNull
    public final AppCompatImageView mSecondIcon;
    
    @NonNull
    public final AppCompatTextView mSecondLabel;
    
    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 0x2. setViewModel ORs in
     * 0x1, so both bits can be pending at once.
     */
    public long mDirtyFlags = -1;
    
    public MainControlBindingImpl(DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Slots 8 and 9 are found through sViewsWithIds, and the others by their binding tags. 10
        // is one more than the highest slot.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        10, sIncludes, sViewsWithIds
                )
        );
    }
    
    public MainControlBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (BackgroundTextureSelectionView) bindings[6],
                (BorderScaleView) bindings[7],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[9],
                (AspectRatioRecyclerView) bindings[5]
        );
        // Clearing each tag frees the tag that mapBindings read. The two LinearLayouts in slots 8
        // and 9 were found by id and keep their tags.
        this.backgroundTextureView.setTag(null);
        this.borderScaleView.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        
        this.mFirstIcon = (AppCompatImageView) bindings[1];
        this.mFirstIcon.setTag(null);
        this.mFirstLabel = (AppCompatTextView) bindings[2];
        this.mFirstLabel.setTag(null);
        this.mSecondIcon = (AppCompatImageView) bindings[3];
        this.mSecondIcon.setTag(null);
        this.mSecondLabel = (AppCompatTextView) bindings[4];
        this.mSecondLabel.setTag(null);
        this.aspectRatioRecyclerView.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }
    
    static {
        sIncludes = null;
        
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.layoutAspectRatio, 8);
        sViewsWithIds.put(ViewIds.layoutBackground, 9);
    }
    
    
    @Override
    public void setViewModel(@Nullable ImageFitViewState mainController) {
        // The state is stored before the dirty bit is set, so the requested pass reads it. A null
        // state leaves every value at 0 in executeBindings.
        this.mMainController = mainController;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a bit set while the views are updated
        // stays pending for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageFitViewState mainController = this.mMainController;
        // These defaults remain when mainController is null. 0 is View.VISIBLE, so all three views
        // show, and the icons and labels receive color 0.
        int ratioVisibility = 0;
        int borderVisibility = 0;
        int backgroundColor = 0;
        int backgroundVisibility = 0;
        int textColor = 0;
        
        // bit 0: view model changed, bit 1: everything invalidated
        if ((dirtyFlags & 0x3L) != 0) {
            
            if (mainController != null) {
                // read mainController.ratioVisibility
                ratioVisibility = mainController.getRatioVisibility();
                // read mainController.borderVisibility
                borderVisibility = mainController.getBorderVisibility();
                // read mainController.getBackgroundColor(getRoot().getContext())
                backgroundColor = mainController.getBackgroundColor(getRoot().getContext());
                // read mainController.backgroundVisibility
                backgroundVisibility = mainController.getBackgroundVisibility();
                // read mainController.getRatioColor(getRoot().getContext())
                textColor = mainController.getRatioColor(getRoot().getContext());
            }
        }
        // After setViewModel alone, 0x1 & 0x3 = 1. After invalidateAll, 0x2 & 0x3 = 2. Either way
        // the views are updated.
        if ((dirtyFlags & 0x3L) != 0) {
            
            this.backgroundTextureView.setVisibility(backgroundVisibility);
            this.borderScaleView.setVisibility(borderVisibility);
            ImageViewKt.setImageTint(this.mFirstIcon, textColor);
            this.mFirstLabel.setTextColor(textColor);
            ImageViewKt.setImageTint(this.mSecondIcon, backgroundColor);
            this.mSecondLabel.setTextColor(backgroundColor);
            this.aspectRatioRecyclerView.setVisibility(ratioVisibility);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is replaced. The 0x3 mask still runs
            // the full update.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted. The cast throws ClassCastException for any other non-null
        // type.
        if (BR.viewModel == variableId) {
            setViewModel((ImageFitViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
