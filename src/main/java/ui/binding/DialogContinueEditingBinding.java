package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.promo.IdRes;

/**
 * Binding of dialog_continue_editing: the carousel of edit actions and the save and continue rows.
 * The layout binds no variables.
 */
public class DialogContinueEditingBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(IdRes.recyclerViewActions, 1);
        sViewsWithIds.put(IdRes.layoutSaveToGallery, 2);
        sViewsWithIds.put(IdRes.layoutContinueEditing, 3);
    }

    public final RecyclerView recyclerViewActions;
    public final View saveToGalleryLayout;
    public final View continueEditingLayout;

    public DialogContinueEditingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogContinueEditingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        recyclerViewActions = (RecyclerView) bindings[1];
        saveToGalleryLayout = (View) bindings[2];
        continueEditingLayout = (View) bindings[3];
        ((View) bindings[0]).setTag(null);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
