/*
 * Connects the image poster screen's three models to its views through dirty flags. Each setter
 * stores its model, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears the bits, recomputes only the visibilities whose inputs changed and applies them. Bit
 * 0x2 covers the toolbar state, 0x4 the page model, 0x8 the selection model, and 0x10 a full
 * refresh from invalidateAll. The included pro card binding is invalidated, queried and executed
 * together with this one.
 */
package app.binding2;

import app.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.editor2.ImagePosterSaveViewState;
import app.editor2.SegmentationLoadingViewState;
import app.editor2.ToolbarViewState;
import app.poster.res.PosterDefaults;
import app.poster.res.PosterIdRes;
import app.resources6.Colors;
import app.ui.binding3.ProRewardBinding;
import app.ui.view.ProgressBarKt;

import net.branera.imageposterlib.onboarding.OnboardingGestureView;
import net.branera.imageposterlib.ui.ImagePosterView;
import net.branera.imageposterlib.ui.selection.ItemSelectionView;

public class ActivityImagePosterBindingImpl extends ActivityImagePosterBinding  {

    /**
     * Slot map for mapBindings: slot 0, the root, includes the card_view_pro layout, whose binding
     * lands in slot 9. Views found by id fill slots 10 to 17, and the remaining slots 1 to 8 hold
     * the views located through their binding tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(
            0, new String[]{"card_view_pro"}, new int[]{9}, new int[]{net.branera.adlib.LayoutRes.card_view_pro});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(PosterIdRes.appBarLayout, 10);
        sViewsWithIds.put(PosterIdRes.layoutAppBarActions, 11);
        sViewsWithIds.put(PosterIdRes.imageViewBack, 12);
        sViewsWithIds.put(PosterIdRes.toolbarTitle, 13);
        sViewsWithIds.put(PosterIdRes.bannerAd, 14);
        sViewsWithIds.put(PosterIdRes.imagePosterView, 15);
        sViewsWithIds.put(PosterIdRes.onBoardingGestureView, 16);
        sViewsWithIds.put(PosterIdRes.maskSelectionView, 17);
    }
    // views
    public final RelativeLayout layoutRoot;
    /**
     * The root and both progress bars exist only here, because the abstract binding has no fields
     * for them; both bars get a white tint on each full refresh.
     */
    public final ProgressBar progressBar;
    public final ProgressBar progressBarAd;

    /**
     * Locates all 18 binding slots in root's hierarchy and hands them to the main constructor.
     */
    public ActivityImagePosterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers are not in name order: layoutActionTwo comes from slot 7, Three from slot 2 and
     * Four from slot 3. Each cast must match the view type in its slot, or construction throws
     * ClassCastException.
     */
    public ActivityImagePosterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[10]
            , (FrameLayout) bindings[14]
            , (CardView) bindings[5]
            , (ProRewardBinding) bindings[9]
            , (ImagePosterView) bindings[15]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[6]
            , (RelativeLayout) bindings[11]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (ItemSelectionView) bindings[17]
            , (OnboardingGestureView) bindings[16]
            , (AppCompatTextView) bindings[13]
            );
        // Clears the tags that located the bound views once their slots are read;
        // setContainedBinding registers the included pro card binding as owned by this one.
        this.cardViewPro.setTag(null);
        setContainedBinding(cardViewProBinding);
        this.imageViewOverlay.setTag(null);
        this.layoutActionOne.setTag(null);
        this.layoutActionTwo.setTag(null);
        this.layoutActionThree.setTag(null);
        this.layoutActionFour.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.progressBarAd = (ProgressBar) bindings[8];
        this.progressBarAd.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x10 alone selects every block in executeBindings:
            // each mask there (0x12, 0x1c and 0x10) contains it.
            mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        cardViewProBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit of this binding is set or the included card binding has
            // work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardViewProBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setStateModel(ToolbarViewState StateModel) {
        this.stateModel = StateModel;
        synchronized(this) {
            // Bit 0x2 selects only the toolbar block, which uses mask 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.stateModel);
        super.requestRebind();
    }
    @Override
    public void setPageModel(ImagePosterSaveViewState PageModel) {
        this.pageModel = PageModel;
        synchronized(this) {
            // Bit 0x4 falls in mask 0x1c, so the overlay and the second and fourth action layouts
            // are recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pageModel);
        super.requestRebind();
    }
    @Override
    public void setSelectionModel(SegmentationLoadingViewState SelectionModel) {
        this.selectionModel = SelectionModel;
        synchronized(this) {
            // Bit 0x8 also falls in mask 0x1c, because the selection model feeds the same combined
            // flag as the page model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selectionModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter called while the views update
        // sets its bit in the fresh field and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean PageModelIsReady = false;
        boolean SelectionModelIsLoading = false;
        boolean loadingOrReady = false;
        ToolbarViewState StateModel = this.stateModel;
        ImagePosterSaveViewState PageModel = this.pageModel;
        SegmentationLoadingViewState SelectionModel = this.selectionModel;
        int stateModelProLockedInvisible = 0;
        boolean StateModelProLocked = false;
        int elementStateModelGetAdVisibilityS = 0;
        boolean elementStateModelIsProLocked = false;
        int StateModelGetAdVisibilityS = 0;
        int loadingOrReadyVisible = 0;
        int PageModelIsReadyElement1000PageModelIsReadyElement0 = 0;

        // With a null StateModel, the ad visibility stays 0 (View.VISIBLE) and the pro lock stays
        // false. The pro card is then visible, its included content and layoutActionThree are
        // GONE, and layoutActionOne is VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {

            if (StateModel != null) {
                // read StateModel.getAdVisibility(getRoot().getContext())
                elementStateModelGetAdVisibilityS = StateModel.getAdVisibility(getRoot().getContext());
                // read StateModel.isProLocked(getRoot().getContext())
                StateModelProLocked = StateModel.isProLocked(getRoot().getContext());
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(StateModelProLocked) {
                        dirtyFlags |= 0x440L;
                }
                else {
                        dirtyFlags |= 0x220L;
                }
            }


                // Despite its name, StateModelGetAdVisibilityS comes from isProLocked, not
                // getAdVisibility. A pro lock gives VISIBLE to the card content and
                // layoutActionThree, and INVISIBLE to layoutActionOne, which keeps its layout
                // space.
                elementStateModelIsProLocked = StateModelProLocked ? true : false;
                // read StateModel.isProLocked(getRoot().getContext()) ? View.VISIBLE : View.GONE
                StateModelGetAdVisibilityS = elementStateModelIsProLocked ? View.VISIBLE : View.GONE;
                // read StateModel.isProLocked(getRoot().getContext()) ? View.INVISIBLE : View.VISIBLE
                stateModelProLockedInvisible = elementStateModelIsProLocked ? View.INVISIBLE : View.VISIBLE;
        }
        // Reads the page model first. A ready page sets bit 0x1000, and a null or unready page
        // sets bit 0x800, so that isLoading() is read below.
        if ((dirtyFlags & 0x1cL) != 0) {

            if (PageModel != null) {
                // read PageModel.isReady()
                PageModelIsReady = PageModel.isReady();
                                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(PageModelIsReady) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Bit 0x800 is set only in the block above, so the selection model is asked only when the
        // page is null or not ready.
        if((dirtyFlags & 0x800L) != 0) {

                    if (SelectionModel != null) {
                        // read SelectionModel.isLoading()
                        SelectionModelIsLoading = SelectionModel.isLoading();
                    }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Short-circuits the OR: a ready page counts as loading-or-ready without touching the
            // selection model.
            if (PageModelIsReady) {
                    SelectionModelIsLoading = true;
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(SelectionModelIsLoading) {
                        dirtyFlags |= 0x4100L;
                }
                else {
                        dirtyFlags |= 0x2080L;
                }
            }


                // read SelectionModel.isLoading() || PageModel.isReady()
                loadingOrReady = SelectionModelIsLoading ? true : false;
                // read (SelectionModel.isLoading() || PageModel.isReady()) ? View.GONE : View.VISIBLE
                PageModelIsReadyElement1000PageModelIsReadyElement0 = loadingOrReady ? View.GONE : View.VISIBLE;
                // read (SelectionModel.isLoading() || PageModel.isReady()) ? View.VISIBLE : View.GONE
                loadingOrReadyVisible = loadingOrReady ? View.VISIBLE : View.GONE;
        }
        // cardViewPro takes getAdVisibility's result unchanged, so that value must be one of
        // View's visibility constants.
        if ((dirtyFlags & 0x12L) != 0) {

            this.cardViewPro.setVisibility(elementStateModelGetAdVisibilityS);
            this.cardViewProBinding.getRoot().setVisibility(StateModelGetAdVisibilityS);
            this.layoutActionOne.setVisibility(stateModelProLockedInvisible);
            this.layoutActionThree.setVisibility(StateModelGetAdVisibilityS);
        }
        // Example: if the page is not ready and the selection is not loading, loadingOrReady is
        // false, so imageViewOverlay is VISIBLE and actions two and four are GONE. Either input
        // being true flips all three.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.imageViewOverlay.setVisibility(PageModelIsReadyElement1000PageModelIsReadyElement0);
            this.layoutActionTwo.setVisibility(loadingOrReadyVisible);
            this.layoutActionFour.setVisibility(loadingOrReadyVisible);
        }
        // The tints depend on no model, so they run only on a full refresh, such as the first pass
        // after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            ProgressBarKt.setIndeterminateTint(this.progressBar, ViewDataBinding.getColorFromResource(progressBar, Colors.colorWhite));
            ProgressBarKt.setIndeterminateTint(this.progressBarAd, ViewDataBinding.getColorFromResource(progressBarAd, Colors.colorWhite));
        }
        // Runs the included card binding's pending work in the same pass, after its root
        // visibility has been set above.
        ViewDataBinding.executeBindingsOn(cardViewProBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by BR id to the typed setters. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false to show the value was not taken.
        if (BR.stateModel == variableId) {
            setStateModel((ToolbarViewState) variable);
            return true;
        }
        if (BR.pageModel == variableId) {
            setPageModel((ImagePosterSaveViewState) variable);
            return true;
        }
        if (BR.selectionModel == variableId) {
            setSelectionModel((SegmentationLoadingViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
