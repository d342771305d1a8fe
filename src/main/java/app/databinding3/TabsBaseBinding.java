/*
 * Abstract data binding for a layout with previous and next buttons, a tab strip and a recycler
 * list, plus a PositionedViewState variable. A subclass hands in the views already resolved and
 * implements setTabModel, the only way the protected variable changes.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import filter.adjustitem.PositionedViewState;

public abstract class TabsBaseBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final AppCompatImageView prevButton;
    @NonNull
    public final AppCompatImageView nextButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RecyclerView itemList;
    // variables
    protected PositionedViewState tabModel;

    //setters
    public abstract void setTabModel(@Nullable PositionedViewState tabModel);

    @Nullable
    public PositionedViewState getTabModel() {
        return tabModel;
    }

    /**
     * prevButton and nextButton share a type, so swapping them in a subclass's super call would
     * still compile.
     */
    public TabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView prevButton, AppCompatImageView nextButton, TabLayout tabLayout
        , RecyclerView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.tabLayout = tabLayout;
        this.itemList = itemList;
    }
}
