/*
 * Resolves data binding layouts for this module: layoutIds maps the card_view_pro layout to local
 * id 1, and only that id yields a binding, ProRewardBindingImpl, after the root view's tag is
 * checked. Unmapped layouts yield null, and collectDependencies lists two further mappers.
 */
package net.branera.adlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding3.ProRewardBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List collectDependencies() {
        ArrayList mappers = new ArrayList(2);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new net.branera.analyticslib.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unmapped key, so any layout other than card_view_pro
        // reaches the final null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (localizedLayoutId) {
                    case 1:
                        // The root tag must equal "layout/card_view_pro_0" exactly; any other tag
                        // throws, and a missing tag has already thrown above.
                        if ("layout/card_view_pro_0".equals(tag)) {
                            return new ProRewardBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for card_view_pro is invalid. Received: " + tag);
                    default:
                        return null;
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // For multi-root views only the first view's tag is checked, and even a mapped layout
        // returns null here.
        if (views != null && views.length != 0) {
            int localizedLayoutId = layoutIds.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }

        return null;
    }

    /**
     * Sized for its single entry, which the static block fills.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.card_view_pro, 1);
    }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
