/*
 * Binds one onboarding page. The constructor maps the root and three views and marks everything
 * dirty, setViewState stores a state and sets bit 1, and executeBindings copies the state's image,
 * title and description into the views. Until a state is set, the views keep their layout content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.R;

/**
 * Binding of fragment_onboarding_item: the page's image resource, and its title and description
 * resolved with the root's context.
 */
public class FragmentOnboardingItemBindingImpl extends FragmentOnboardingItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageViewOnBoarding, 1);
        viewsWithIds.put(R.id.textViewOnBoardingTitle, 2);
        viewsWithIds.put(R.id.textViewOnBoardingDescription, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout mboundView0;

    public FragmentOnboardingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the image view and two text views listed in viewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    public FragmentOnboardingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewState(onboarding.OnBoardingItemFragmentViewState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            // Unlike the sticker bindings, no property change is notified here; only the flag and
            // the rebind follow.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        onboarding.OnBoardingItemFragmentViewState vMViewState = mViewState;

        // Mask 0x3 passes after invalidateAll (2) or setViewState (1 or 3). A null state leaves
        // the page as it is.
        if ((dirtyFlags & 0x3L) != 0 && vMViewState != null) {
            // The root's context is handed to the state to build the title and description.
            android.content.Context context = getRoot().getContext();
            this.imageViewOnBoarding.setImageResource(vMViewState.getImageRes());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewOnBoardingTitle, vMViewState.getTitle(context));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewOnBoardingDescription, vMViewState.getDescription(context));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only app.BR.viewState is accepted. Any other id returns false, and the cast fails on a
        // value of another type.
        if (app.BR.viewState == variableId) {
            setViewState((onboarding.OnBoardingItemFragmentViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
