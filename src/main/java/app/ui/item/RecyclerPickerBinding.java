/*
 * Base data-binding class exposing one RecyclerView and a DripSelectionState reference named
 * adapter; the subclass supplies setAdapter.
 */
package app.ui.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DripSelectionState;

public abstract class RecyclerPickerBinding extends androidx.databinding.ViewDataBinding {

    public abstract void setAdapter(DripSelectionState adapter);

    public DripSelectionState getAdapter() {
        return adapter;
    }

    public final RecyclerView recyclerView;
    /**
     * Written by setAdapter; getAdapter returns it as stored.
     */
    protected DripSelectionState adapter;

    public RecyclerPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
