/*
 * Applies two state objects to the crop screen's views through a dirty-bit scheme. Each setter
 * stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears the bits under the instance lock and updates only the views whose inputs
 * changed. Bit 1 is the text state, bit 2 the visibility state, and bit 4 forces everything,
 * including the progress bar tints. The constructor resolves views from the root and then
 * invalidates all, so the first pass fills every view.
 */
package ui.binding.crop;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.view.ProgressBarKt;

import crop.state.CropFragmentViewState;
import crop.state.CroppedBitmapSaveViewState;

import crop2.BR;
import imagecrop.resources.ColorIds;
import imagecrop.resources.ViewIds;

import androidx.databinding.adapters.TextViewBindingAdapter;

import net.branera.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import net.branera.croprectlib.cropview.CropView;

public class CropBindingImpl extends CropBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views located by id. Slots 8 to 12 are
     * filled this way, and none of those views is written in executeBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    public final CoordinatorLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 4 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 8);
        sViewsWithIds.put(ViewIds.imageViewCancel, 9);
        sViewsWithIds.put(ViewIds.layoutBitmapSizeDisplayer, 10);
        sViewsWithIds.put(ViewIds.cropView, 11);
        sViewsWithIds.put(ViewIds.recyclerViewAspectRatios, 12);
    }

    public CropBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings resolves the layout into a 13-slot array. Index 0 is the root
        // CoordinatorLayout, slots 1 to 7 are the views with bound values, and 8 to 12 come from
        // the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public CropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order. For example, slot 1 is the width text and slot 2 the
        // height text, while slot 5 is progressBar2 and slot 7 is progressBar1. These indexes must
        // stay aligned with the layout.
        super(bindingComponent, root, 0, (AppBarLayout)bindings[8], (FrameLayout)bindings[4], (ProgressBar)bindings[5], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1], (CropView)bindings[11], (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[9], (LinearLayout)bindings[10], (ProgressBar)bindings[7], (AspectRatioRecyclerView)bindings[12], (FrameLayout)bindings[6]);
        this.bottomContainer3.setTag(null);
        this.progressBar1.setTag(null);
        this.textViewBitmapSizeHeight.setTag(null);
        this.textViewBitmapSizeWidth.setTag(null);
        this.imageViewSaveCroppedImage.setTag(null);
        this.mboundView0 = (CoordinatorLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar2.setTag(null);
        this.imageViewContainer.setTag(null);
        this.setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings writes the tints, the texts and
        // the visibilities.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or invalidateAll, means a pass is still owed.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long $dirty;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs during the pass
            // sets its bit again and triggers another pass, so the change is not lost.
            $dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Spannable textStateHeight = null;
        int visibilityStateProgressVisibility = 0;
        Spannable textStateWidth = null;
        CropFragmentViewState textState = this.mTextState;
        CroppedBitmapSaveViewState visibilityState = this.mVisibilityState;
        // Mask 5 selects the text bit or the full bit. For example, after only setTextState the
        // dirty value is 1: 1 & 5 = 1 rebuilds the texts, while 1 & 6 = 0 and 1 & 4 = 0 skip
        // visibility and tints.
        long dirtyFlag = $dirty & 5L;
        int visibilityStateSaveVisibility = 0;
        // With a null text state both texts stay null, and the text views are cleared below.
        if (dirtyFlag != 0L && textState != null) {
            textStateWidth = textState.buildWidthText(this.getRoot().getContext());
            textStateHeight = textState.buildHeightText(this.getRoot().getContext());
        }

        dirtyFlag = $dirty & 6L;
        // With a null visibility state both values stay 0, which is View.VISIBLE.
        if (dirtyFlag != 0L && visibilityState != null) {
            visibilityStateProgressVisibility = visibilityState.getProgressVisibility();
            visibilityStateSaveVisibility = visibilityState.getSavedVisibility();
        }

        // bottomContainer3 and imageViewContainer are both set from the progress visibility, so
        // they show or hide together.
        if (dirtyFlag != 0L) {
            this.bottomContainer3.setVisibility(visibilityStateProgressVisibility);
            this.imageViewSaveCroppedImage.setVisibility(visibilityStateSaveVisibility);
            this.imageViewContainer.setVisibility(visibilityStateProgressVisibility);
        }

        if ((4L & $dirty) != 0L) {
            ProgressBar progressBar = this.progressBar1;
            // progressBar1 is tinted with ColorIds.white and progressBar2 with
            // ColorIds.progressBarColor.
            ProgressBarKt.setIndeterminateTint(progressBar, getColorFromResource(progressBar, ColorIds.white));
            progressBar = this.progressBar2;
            ProgressBarKt.setIndeterminateTint(progressBar, getColorFromResource(progressBar, ColorIds.progressBarColor));
        }

        // Texts are written only when mask 5 matched, using values computed under the same
        // condition in the first block.
        if ((5L & $dirty) != 0L) {
            TextViewBindingAdapter.setText(this.textViewBitmapSizeHeight, textStateHeight);
            TextViewBindingAdapter.setText(this.textViewBitmapSizeWidth, textStateWidth);
        }
    }

    @Override
    public void setVisibilityState(CroppedBitmapSaveViewState visibilityState) {
        this.mVisibilityState = visibilityState;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.visibilityState);
        super.requestRebind();
    }

    @Override
    public void setTextState(CropFragmentViewState textState) {
        this.mTextState = textState;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.textState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.visibilityState == variableId) {
            setVisibilityState((CroppedBitmapSaveViewState) variable);
            return true;
        }
        if (BR.textState == variableId) {
            setTextState((CropFragmentViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the constructor passed a
        // local field count of 0.
        return false;
    }
}
