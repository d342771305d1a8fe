/*
 * Finds the views of the background-detail layout and fills the fields of BackgroundDetailBinding.
 * The short constructor calls mapBindings with sViewsWithIds, which gives each child view id a
 * slot in a six-element array. The long constructor casts those slots into the typed fields. The
 * layout binds no variables, so binding passes only set and clear mDirtyFlags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.blur.BlurSelectionView;
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.color.ColorSelectionView;
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.gradient.GradientSelectionView;
import net.branera.imagefitlib.bottomcontroller.background.backgroundselectiondetail.texture.selection.ImageTextureSelectionView;

import app.background.ViewIds;

public class BackgroundDetailBindingImpl
        extends BackgroundDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    
    @NonNull
    public final RelativeLayout mRootLayout;
    
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 0x1. It is read and written under this instance's lock.
     */
    public long mDirtyFlags = -1;
    
    public BackgroundDetailBindingImpl(DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // The count 6 is one more than the highest slot in sViewsWithIds (5), so the array has
        // room for the blur view.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        6, sIncludes, sViewsWithIds
                )
        );
    }
    
    public BackgroundDetailBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Slots follow sViewsWithIds, not the parameter order. For example, blurSelectionView maps
        // to 5, so bindings[5] is passed as the blur view.
        super(
                bindingComponent,
                root,
                0,
                (BlurSelectionView) bindings[5],
                (ColorSelectionView) bindings[2],
                (GradientSelectionView) bindings[3],
                (RecyclerView) bindings[1],
                (ImageTextureSelectionView) bindings[4]
        );
        // Slot 0 holds the layout root. Clearing its tag frees the tag that mapBindings read.
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        
        // setRootTag stores this binding on the root view so it can be fetched from that view.
        // invalidateAll then schedules the first binding pass, which changes no view.
        setRootTag(root);
        invalidateAll();
    }
    
    static {
        sIncludes = null;
        
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recyclerViewBackgrounds, 1);
        sViewsWithIds.put(ViewIds.colorSelectionView, 2);
        sViewsWithIds.put(ViewIds.gradientSelectionView, 3);
        sViewsWithIds.put(ViewIds.textureSelectionView, 4);
        sViewsWithIds.put(ViewIds.blurSelectionView, 5);
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no layout variables, every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
