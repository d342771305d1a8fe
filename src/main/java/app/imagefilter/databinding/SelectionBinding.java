/*
 * Abstract binding for a glitch-list item with one GlitchItemViewState variable and no exposed
 * views; the subclass implements the setter.
 */
package app.imagefilter.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.glitch2.GlitchItemViewState;

public abstract class SelectionBinding extends ViewDataBinding {

    protected GlitchItemViewState selectionState;

    public SelectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    // public abstract bindings
    public abstract void setSelectionState(GlitchItemViewState selectionState);

    // public bindings
    public GlitchItemViewState getSelectionState() { return selectionState; }
}
