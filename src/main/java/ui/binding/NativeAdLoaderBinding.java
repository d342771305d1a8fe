/*
 * Binds an AdViewModel to a native ad layout. The model's primary, secondary, detail and badge
 * values become the headline, body, advertiser and call-to-action texts. The secondary visibility
 * goes to the body, the detail and badge colors go to the advertiser and call-to-action views, and
 * the model also sets the visibility and gravity of the left and right layouts. setViewModel, or
 * setVariable with BR.viewModel, stores the model, sets dirty value 1 and requests a rebind.
 * executeBindings snapshots and clears the flags, then rewrites all these views together.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import appresources.BR;
import app.res.promo.IdRes;

import viewmodel.AdViewModel;
import viewmodel.LayoutBindingAdapter;

public class NativeAdLoaderBinding extends NativeAdLoaderBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray tmp_sViewsWithIds = new SparseIntArray();
        // Slots 7 to 9 are found by id and hold the loader container, the progress bar and the ad
        // container; slots 0 to 6 come from the layout's binding tags.
        tmp_sViewsWithIds.put( IdRes.ad_container_with_loader, 7 );
        tmp_sViewsWithIds.put( IdRes.icon_loading, 8 );
        tmp_sViewsWithIds.put( IdRes.native_ad_container, 9 );

        sViewsWithIds = tmp_sViewsWithIds;
    }

    public final AppCompatTextView headlineText;
    public final AppCompatTextView bodyText;
    public final AppCompatTextView advertiserText;
    public final AppCompatTextView callToActionText;

    public long mDirtyFlags = -1L;

    public NativeAdLoaderBinding(DataBindingComponent bindingComponent, View root ) {

        // Ten slots cover indexes 0 to 9; the highest one used is 9, from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public NativeAdLoaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // Order in the base constructor: slot 7 is the container with loader, 0 the content
        // layout, 8 the loading bar, 5 the left layout, 3 the right layout and 9 the native ad
        // container.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (LinearLayout) bindings[0], (ContentLoadingProgressBar) bindings[8], (LinearLayout) bindings[5], (LinearLayout) bindings[3], (LinearLayout) bindings[9]);

        // Only views found through binding tags have their tag cleared; slots 7, 8 and 9 came from
        // the id table and are left untouched.
        this.contentLayout.setTag( null );
        this.layoutLeft.setTag( null );
        this.layoutRight.setTag( null );

        headlineText = (AppCompatTextView) bindings[1];
        headlineText.setTag( null );

        bodyText = (AppCompatTextView) bindings[2];
        bodyText.setTag( null );

        advertiserText = (AppCompatTextView) bindings[4];
        advertiserText.setTag( null );

        callToActionText = (AppCompatTextView) bindings[6];
        callToActionText.setTag( null );

        setRootTag( root );

        invalidateAll();
    }

    @Override
    public void setViewModel(AdViewModel viewModel ) {
        this.viewModel = viewModel;

        synchronized (this) {
            // From a clean state the flags become 1, and 1 & 3 is nonzero, so the next pass
            // rewrites every view.
            mDirtyFlags |= 1;
        }

        notifyPropertyChanged( BR.viewModel );
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Snapshot and reset happen in one locked block. A setViewModel that races with this
            // pass adds value 1 afterwards and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AdViewModel viewModel = this.viewModel;

        String primaryText = null;
        String secondaryText = null;
        int secondaryTextVisibility = 0;
        String detailText = null;
        int detailTextColor = 0;
        String badgeText = null;
        int badgeTextColor = 0;
        int leftLayoutVisibility = 0;
        int leftLayoutGravity = 0;
        int rightLayoutVisibility = 0;
        int rightLayoutGravity = 0;

        // After construction only values 1 and 2 are ever set, and either one causes the same full
        // rewrite below.
        long dirtyFlagsMasked = dirtyFlags & 3;

        if (0 != dirtyFlagsMasked ) {
            // If the model is null, texts are cleared, the body and both layouts become visible,
            // gravity is 0, and both text colors are 0, which is transparent.
            if (viewModel != null) {
                secondaryTextVisibility = viewModel.getSecondaryTextVisibility();
                detailText = viewModel.getDetailText(this.getRoot().getContext());
                detailTextColor = viewModel.getDetailTextColor(this.getRoot().getContext());
                rightLayoutGravity = viewModel.getRightLayoutGravity();
                badgeText = viewModel.getBadgeText(this.getRoot().getContext());
                leftLayoutGravity = viewModel.getLeftLayoutGravity();
                badgeTextColor = viewModel.getBadgeTextColor(this.getRoot().getContext());
                leftLayoutVisibility = viewModel.getLeftLayoutVisibility();
                secondaryText = viewModel.getSecondaryText(this.getRoot().getContext());
                rightLayoutVisibility = viewModel.getRightLayoutVisibility();
                primaryText = viewModel.getPrimaryText(this.getRoot().getContext());
            }
        }

        if (0 != dirtyFlagsMasked ) {
            layoutLeft.setVisibility(leftLayoutVisibility);
            LayoutBindingAdapter.setGravity(layoutLeft, leftLayoutGravity);
            layoutRight.setVisibility(rightLayoutVisibility);
            LayoutBindingAdapter.setGravity(layoutRight, rightLayoutGravity);
            // Names differ from the model's: primary feeds the headline, secondary the body,
            // detail the advertiser and badge the call to action.
            TextViewBindingAdapter.setText(headlineText, primaryText);
            TextViewBindingAdapter.setText(bodyText, secondaryText);
            bodyText.setVisibility(secondaryTextVisibility);
            TextViewBindingAdapter.setText(advertiserText, detailText);
            advertiserText.setTextColor(detailTextColor);
            TextViewBindingAdapter.setText(callToActionText, badgeText);
            callToActionText.setTextColor(badgeTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2 rather than ORing them; 2 still passes the mask of
            // 3.
            mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((AdViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
