/*
 * Binds an AdViewModel to a row of four text views and two side layouts, taking texts, text
 * colors, visibilities and gravities from the model. The model arrives through setViewModel,
 * either directly or through setVariable with BR.viewModel. setViewModel stores it, raises dirty
 * value 1, notifies observers and requests a rebind. executeBindings then snapshots and clears the
 * flags under the lock and rewrites every view when value 1 or 2 is set.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import appresources.BR;

import viewmodel.AdViewModel;
import viewmodel.LayoutBindingAdapter;

public class AdDetailsViewModelBinding extends ViewModelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Without an id table, each of the 7 slots comes from a binding tag in the layout.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout layoutContainer;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView badgeText;

    /**
     * Value 1 marks a new view model and value 2 a full invalidation; the constructor replaces the
     * initial all-ones value with 2.
     */
    public long mDirtyFlags = -1L;

    public AdDetailsViewModelBinding(DataBindingComponent bindingComponent, View root ) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AdDetailsViewModelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // Slots: 5 is leftLayout and 3 is rightLayout, then 0 the container, 1 and 2 the primary
        // and secondary text, 4 the detail text and 6 the badge text.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (LinearLayout) bindings[3]);

        this.leftLayout.setTag( null );
        this.rightLayout.setTag( null );

        layoutContainer = (LinearLayout) bindings[0];
        layoutContainer.setTag( null );

        primaryText = (AppCompatTextView) bindings[1];
        primaryText.setTag( null );

        secondaryText = (AppCompatTextView) bindings[2];
        secondaryText.setTag( null );

        detailText = (AppCompatTextView) bindings[4];
        detailText.setTag( null );

        badgeText = (AppCompatTextView) bindings[6];
        badgeText.setTag( null );

        setRootTag( root );

        invalidateAll();
    }

    @Override
    public void setViewModel(AdViewModel viewModel ) {
        this.viewModel = viewModel;

        synchronized (this) {
            // ORed in so that a pending invalidation bit is kept. From a clean state the flags
            // become 1, and 1 & 3 passes the check in executeBindings.
            mDirtyFlags |= 1;
        }

        // Observers hear of the new model at once, while the views themselves change only when
        // executeBindings runs.
        notifyPropertyChanged( BR.viewModel );
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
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

        // Both triggers lead to the same full rewrite; no view is updated selectively.
        long dirtyFlagsMasked = dirtyFlags & 3;

        if (0 != dirtyFlagsMasked ) {
            // A null model, as after setViewModel(null), leaves the defaults: texts cleared, views
            // visible, gravity 0, and text color 0, which is transparent in ARGB.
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
            leftLayout.setVisibility(leftLayoutVisibility);
            LayoutBindingAdapter.setGravity(leftLayout, leftLayoutGravity);
            rightLayout.setVisibility(rightLayoutVisibility);
            LayoutBindingAdapter.setGravity(rightLayout, rightLayoutGravity);
            TextViewBindingAdapter.setText(this.primaryText, primaryText);
            TextViewBindingAdapter.setText(this.secondaryText, secondaryText);
            this.secondaryText.setVisibility(secondaryTextVisibility);
            TextViewBindingAdapter.setText(this.detailText, detailText);
            this.detailText.setTextColor(detailTextColor);
            TextViewBindingAdapter.setText(this.badgeText, badgeText);
            this.badgeText.setTextColor(badgeTextColor);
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
            // Assigns rather than ORs, so a pending value 1 is overwritten; either value triggers
            // the same full rewrite.
            mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException when a non-null value of another type is bound to
            // this id.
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
