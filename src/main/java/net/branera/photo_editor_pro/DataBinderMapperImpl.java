/*
 * Maps layout resource ids to the generated binding classes for this module's data-binding
 * layouts. The static layoutIds table turns a layout resource id into a small local index.
 * getDataBinder switches on that index, checks the inflated root's tag and builds the matching
 * binding. collectDependencies lists the mappers of the other modules, so layouts not registered
 * here can still be resolved by those mappers. The array overload, getLayoutId and
 * convertBrIdToString never produce a binding, id or name.
 */
package net.branera.photo_editor_pro;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.res2.LayoutRes;

import app.databinding.PickerOptionsBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 always
     * means "not one of this module's layouts". Only dialog_picker_options is registered.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(LayoutRes.dialog_picker_options, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 35 equals the number of mappers added below, so the list never has to
        // grow.
        final ArrayList<DataBinderMapper> result = new ArrayList<>(35);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new net.branera.adlib.DataBinderMapperImpl());
        result.add(new net.branera.analyticslib.DataBinderMapperImpl());
        result.add(new net.branera.android_core.DataBinderMapperImpl());
        result.add(new net.branera.aspectratiorecyclerviewlib.DataBinderMapperImpl());
        result.add(new net.branera.billinglib.DataBinderMapperImpl());
        result.add(new net.branera.billinguilib.DataBinderMapperImpl());
        result.add(new net.branera.croppylib.DataBinderMapperImpl());
        result.add(new net.branera.croprectlib.DataBinderMapperImpl());
        result.add(new net.branera.deeplinklib.DataBinderMapperImpl());
        result.add(new net.branera.dialogslib.DataBinderMapperImpl());
        result.add(new net.branera.duotonelib.DataBinderMapperImpl());
        result.add(new net.branera.filterdatalib.DataBinderMapperImpl());
        result.add(new net.branera.fontslib.DataBinderMapperImpl());
        result.add(new net.branera.homepagelib.DataBinderMapperImpl());
        result.add(new net.branera.imagedriplib.DataBinderMapperImpl());
        result.add(new net.branera.imagefilterlib.DataBinderMapperImpl());
        result.add(new net.branera.imagefitlib.DataBinderMapperImpl());
        result.add(new net.branera.imagefxlib.DataBinderMapperImpl());
        result.add(new net.branera.imagemirrorlib.DataBinderMapperImpl());
        result.add(new net.branera.imageposterlib.DataBinderMapperImpl());
        result.add(new net.branera.imagesharelib.DataBinderMapperImpl());
        result.add(new net.branera.imagesketchlib.DataBinderMapperImpl());
        result.add(new net.branera.imagespiralactivity.DataBinderMapperImpl());
        result.add(new net.branera.imagestickerlib.DataBinderMapperImpl());
        result.add(new net.branera.imagetransformlib.DataBinderMapperImpl());
        result.add(new net.branera.magiclib.magiclibdata.DataBinderMapperImpl());
        result.add(new net.branera.marketlibrary.DataBinderMapperImpl());
        result.add(new net.branera.maskeditlib.DataBinderMapperImpl());
        result.add(new net.branera.photoeditorlib.DataBinderMapperImpl());
        result.add(new net.branera.portraitlib.DataBinderMapperImpl());
        result.add(new net.branera.reviewlib.DataBinderMapperImpl());
        result.add(new net.branera.segmentationuilib.DataBinderMapperImpl());
        result.add(new net.branera.stickerkeyboardlib.DataBinderMapperImpl());
        result.add(new net.branera.texteditorlib.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view,
                                   int layoutId) {
        // For a layout id not in the table this yields 0, the if is skipped and the method returns
        // null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The root tag written into the inflated layout is what ties the view to a layout
            // variant; without it the binding cannot be chosen, so this fails hard.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only this exact tag is accepted. Any other non-null tag reaches the
                    // IllegalArgumentException below instead of building a binding over the wrong
                    // view tree.
                    if ("layout/dialog_picker_options_0".equals(tag)) {
                        return new PickerOptionsBinding(mapper, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_picker_options is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views,
                                   int layoutId) {
        // A null or empty array returns before views[0] is read, which would otherwise throw.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. A missing tag throws, but a present tag still
            // falls through to null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag, so no tag resolves to a layout id through this mapper.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id.
    return null;
  }
}
