/*
 * Abstract binding for an adjust-list item with one AdjustItemViewState variable; it exposes no
 * views, and the subclass implements the setter.
 */
package app.imagefilter.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adjust.AdjustItemViewState;

public abstract class ModelBinding extends ViewDataBinding {

    protected AdjustItemViewState model;

    public ModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    // public abstract bindings
    public abstract void setModel(AdjustItemViewState model);

    // public bindings
    public AdjustItemViewState getModel() { return model; }
}
