/*
 * Connects this module's layouts to their generated data-binding classes and lists the binder
 * mappers of the modules it depends on, so lookups can reach those too. A resource layout id is
 * first mapped to a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The single-view
 * getDataBinder then checks that the root view's tag is the expected "layout/<name>_0" string
 * before creating the binding. Layout ids that are not in the table give null, so a caller can try
 * other mappers. The multi-view binder, getLayoutId and convertBrIdToString return null or 0 for
 * every input.
 */
package net.branera.photoeditorlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.photo2.PhotoEditorLayouts;
import app.ui.binding5.ActionsBinding;
import app.ui.binding5.ContainerPhotoEditorBinding;
import app.ui.binding5.EditorContentBinding;
import app.ui.binding5.MainBottomBinding;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // There are 29 dependency mappers, one per library module. The initial capacity of 29
        // matches that count.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(29);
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
        result.add(new net.branera.filterdatalib.DataBinderMapperImpl());
        result.add(new net.branera.fontslib.DataBinderMapperImpl());
        result.add(new net.branera.imagedriplib.DataBinderMapperImpl());
        result.add(new net.branera.imagefilterlib.DataBinderMapperImpl());
        result.add(new net.branera.imagefitlib.DataBinderMapperImpl());
        result.add(new net.branera.imagefxlib.DataBinderMapperImpl());
        result.add(new net.branera.imagemirrorlib.DataBinderMapperImpl());
        result.add(new net.branera.imagesharelib.DataBinderMapperImpl());
        result.add(new net.branera.imagesketchlib.DataBinderMapperImpl());
        result.add(new net.branera.imagestickerlib.DataBinderMapperImpl());
        result.add(new net.branera.imagetransformlib.DataBinderMapperImpl());
        result.add(new net.branera.marketlibrary.DataBinderMapperImpl());
        result.add(new net.branera.maskeditlib.DataBinderMapperImpl());
        result.add(new net.branera.portraitlib.DataBinderMapperImpl());
        result.add(new net.branera.reviewlib.DataBinderMapperImpl());
        result.add(new net.branera.segmentationuilib.DataBinderMapperImpl());
        result.add(new net.branera.stickerkeyboardlib.DataBinderMapperImpl());
        result.add(new net.branera.texteditorlib.DataBinderMapperImpl());
        return result;
    }

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key. In
     * getDataBinder, 0 therefore means the layout does not belong to this module.
     */
    private static final int LAYOUT_ACTIVITYPHOTOEDITOR = 1;

    private static final int LAYOUT_FRAGMENTPHOTOEDITOR = 2;

    private static final int LAYOUT_VIEWCROPCONTROLLER = 3;

    private static final int LAYOUT_VIEWMAINBOTTOM = 4;

    /**
     * The keys are resource layout ids from PhotoEditorLayouts, and the values are the local codes
     * above. There are four entries, matching the initial capacity.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(PhotoEditorLayouts.activity_photo_editor, LAYOUT_ACTIVITYPHOTOEDITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PhotoEditorLayouts.fragment_photo_editor, LAYOUT_FRAGMENTPHOTOEDITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PhotoEditorLayouts.view_crop_controller, LAYOUT_VIEWCROPCONTROLLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(PhotoEditorLayouts.view_main_bottom, LAYOUT_VIEWMAINBOTTOM);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, view_main_bottom maps to 4. The tag must then equal
        // "layout/view_main_bottom_0", and the result is a MainBottomBinding. An id missing from
        // the table maps to 0 and falls through to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout with no tag throws RuntimeException. A tag that does not match throws
            // IllegalArgumentException naming the layout and the received tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // The binding class names differ from the layout names: activity_photo_editor
                // gives ContainerPhotoEditorBinding, fragment_photo_editor gives
                // EditorContentBinding and view_crop_controller gives ActionsBinding.
                case  LAYOUT_ACTIVITYPHOTOEDITOR: {
                    if("layout/activity_photo_editor_0".equals(tag)) {
                        return new ContainerPhotoEditorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_photo_editor is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPHOTOEDITOR: {
                    if("layout/fragment_photo_editor_0".equals(tag)) {
                        return new EditorContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_photo_editor is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWCROPCONTROLLER: {
                    if("layout/view_crop_controller_0".equals(tag)) {
                        return new ActionsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_crop_controller is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWMAINBOTTOM: {
                    if("layout/view_main_bottom_0".equals(tag)) {
                        return new MainBottomBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_main_bottom is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup is made.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout only the first view's tag is checked, and a missing tag throws. Every
        // path that does not throw returns null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

}
