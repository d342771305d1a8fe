/*
 * Abstract base that holds the three views of an actions layout in final fields, set once by the
 * constructor. Subclasses such as ActionsDialogBinding locate the views and supply the binding
 * methods.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActionsListBinding extends ViewDataBinding {
    public final LinearLayout continueEditingLayout;
    public final LinearLayout saveToGalleryLayout;
    public final RecyclerView actionsList;

    public ActionsListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout continueEditingLayout, LinearLayout saveToGalleryLayout, RecyclerView actionsList) {
        super(_bindingComponent, _root, _localFieldCount );
        this.continueEditingLayout = continueEditingLayout;
        this.saveToGalleryLayout = saveToGalleryLayout;
        this.actionsList = actionsList;
    }
}
