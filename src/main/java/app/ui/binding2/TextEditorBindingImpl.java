/*
 * Binds a TextEditorFragmentViewState and a TextToolbarTitleViewState to the text editor layout
 * and drives the included pro card binding alongside its own views. Each setter stores its model,
 * ORs in its own dirty bit and requests a rebind. executeBindings reads only the models whose bit,
 * or the full-rebind bit, is set, writes the matching views, and then lets the included binding
 * run its own pass. invalidateAll and hasPendingBindings forward to the included binding as well,
 * so the two stay in step.
 */
package app.ui.binding2;

import app.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding3.ProRewardBinding;
import app.textedit.TextEditorFragmentViewState;
import app.textedit.TextToolbarTitleViewState;

import net.branera.adlib.LayoutRes;
import net.branera.texteditorlib.sticker.StyleableTextView;
import net.branera.texteditorlib.ui.view.TextControllerView;
import net.branera.texteditorlib.ui.view.addtext.AddTextControllerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.ui.view.ImageViewKt;
import text.editor.res.TextEditorIdRes;

public class TextEditorBindingImpl extends TextEditorBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots cover every view plus the included binding. The include named
        // card_view_pro inside the root (slot 0) fills slot 6 with a ProRewardBinding instead of a
        // View.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"card_view_pro"}, new int[]{6}, new int[]{LayoutRes.card_view_pro});
        sViewsWithIds = new SparseIntArray();
        // Views located by id take slots 7 to 13. Slots 0 to 5 and the include at slot 6 are not
        // in this map.
        sViewsWithIds.put(TextEditorIdRes.toolbar, 7);
        sViewsWithIds.put(TextEditorIdRes.imageViewCancelButton, 8);
        sViewsWithIds.put(TextEditorIdRes.bannerTextEditorAd, 9);
        sViewsWithIds.put(TextEditorIdRes.styleableTextView, 10);
        sViewsWithIds.put(TextEditorIdRes.textControllerView, 11);
        sViewsWithIds.put(TextEditorIdRes.addTextControllerView, 12);
        sViewsWithIds.put(TextEditorIdRes.containerFontMarket, 13);
    }
    // views
    public final RelativeLayout mboundView0;
    public final AppCompatImageView mboundView3;

    public TextEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public TextEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable slot. Slot order differs from parameter
        // order: titleView is slot 1, backgroundLayout 2, the icon image 3, labelView 4 and
        // cardViewPro 5.
        super(bindingComponent, root, 1
            , (AddTextControllerView) bindings[12]
            , (FrameLayout) bindings[9]
            , (CardView) bindings[5]
            , (ProRewardBinding) bindings[6]
            , (FrameLayout) bindings[13]
            , (AppCompatImageView) bindings[8]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (StyleableTextView) bindings[10]
            , (TextControllerView) bindings[11]
            , (Toolbar) bindings[7]
            , (AppCompatTextView) bindings[1]
            );
        this.cardViewPro.setTag(null);
        // Registers the included binding as contained by this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.cardViewProBinding);
        this.backgroundLayout.setTag(null);
        this.labelView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The icon image is not exposed by the base class, so it is held only here as mboundView3.
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Field initializers ran first, so this turns the all-ones default into 0x8 and also
        // invalidates the included binding.
        invalidateAll();
    }
    // 0x2: text model changed, 0x4: style model changed, 0x8: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setTextModel(TextEditorFragmentViewState TextModel) {
        this.mTextModel = TextModel;
        synchronized(this) {
            // Only 0x2 is raised, so the next pass skips the title text and the cardViewPro
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.textModel);
        super.requestRebind();
    }

    @Override
    public void setStyleModel(TextToolbarTitleViewState StyleModel) {
        this.mStyleModel = StyleModel;
        synchronized(this) {
            // Raising 0x4 alone leaves the label, icon, background and included-root visibility
            // untouched in the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.styleModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter called during the pass sets
            // bits for a following pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextEditorFragmentViewState TextModel = mTextModel;
        TextToolbarTitleViewState StyleModel = mStyleModel;
        int styleEditorTitleVisibility = 0;
        int textEditorViewVisibility = 0;
        String textEditorViewLabel = null;
        int textEditorViewIcon = 0;
        Drawable textEditorViewContainerDrawable = null;
        String styleEditorTitleTitle = null;

        // 0xa is 0x8 | 0x2. For example, flags 0x4 from setStyleModel give 0x4 & 0xa = 0, so these
        // reads are skipped. A null TextModel leaves the visibility at 0 (View.VISIBLE), the
        // drawable and label null, and the icon 0.
        if ((dirtyFlags & 0xaL) != 0) {



                if (TextModel != null) {
                    // read TextModel.getVisibility(context)
                    textEditorViewVisibility = TextModel.getVisibility(getRoot().getContext());
                    // read TextModel.getApplyBackground(context)
                    textEditorViewContainerDrawable = TextModel.getApplyBackground(getRoot().getContext());
                    // read TextModel.getIconRes(context)
                    textEditorViewIcon = TextModel.getIconRes(getRoot().getContext());
                    // read TextModel.getLabel(context)
                    textEditorViewLabel = TextModel.getLabel(getRoot().getContext());
                }
        }
        // 0xc is 0x8 | 0x4, so flags 0x2 from setTextModel give 0x2 & 0xc = 0. A null StyleModel
        // yields visibility 0 and a null title.
        if ((dirtyFlags & 0xcL) != 0) {



                if (StyleModel != null) {
                    // read StyleModel.getVisibility(context)
                    styleEditorTitleVisibility = StyleModel.getVisibility(getRoot().getContext());
                    // read StyleModel.getTitle(context)
                    styleEditorTitleTitle = StyleModel.getTitle(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The style model's visibility drives the cardViewPro container, while the text
            // model's visibility drives the included binding's root below.
            this.cardViewPro.setVisibility(styleEditorTitleVisibility);
            TextViewBindingAdapter.setText(this.titleView, styleEditorTitleTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.cardViewProBinding.getRoot().setVisibility(textEditorViewVisibility);
            ViewBindingAdapter.setBackground(this.backgroundLayout, textEditorViewContainerDrawable);
            TextViewBindingAdapter.setText(this.labelView, textEditorViewLabel);
            ImageViewKt.setImageResourceIfNonZero(this.mboundView3, textEditorViewIcon);
        }
        // This sits outside any mask, so the included binding applies its own pending changes,
        // including those from invalidateAll, on every pass of this binding.
        ViewDataBinding.executeBindingsOn(this.cardViewProBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as well, so anything waiting for bindings to
        // settle also waits for the pro card.
        if (cardViewProBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns 0x8 instead of ORing. Any pending 0x2 or 0x4 is still served, because
            // both masks contain 0x8.
            mDirtyFlags = 0x8L;
        }
        cardViewProBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for the two declared ids and false for any other. A value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.textModel == variableId) {
            setTextModel((TextEditorFragmentViewState) variable);
            return true;
        }
        if (BR.styleModel == variableId) {
            setStyleModel((TextToolbarTitleViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
