package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.promo.IdRes;
import editing.ActionItemViewState;

/**
 * Binding of include_item_continue_editing: one carousel item, the action's icon and its text from
 * the bound ActionItemViewState.
 */
public class ItemContinueEditingBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(IdRes.imageViewActionIcon, 1);
        sViewsWithIds.put(IdRes.textViewActionText, 2);
    }

    public final ImageView imageViewActionIcon;
    public final TextView textViewActionText;

    private ActionItemViewState actionItemViewState;
    private boolean dirty = true;

    public ItemContinueEditingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemContinueEditingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        imageViewActionIcon = (ImageView) bindings[1];
        textViewActionText = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
    }

    public ActionItemViewState getActionItemViewState() {
        return actionItemViewState;
    }

    public void setActionItemViewState(ActionItemViewState actionItemViewState) {
        this.actionItemViewState = actionItemViewState;
        invalidateAll();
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
        ActionItemViewState state;
        synchronized (this) {
            state = dirty ? actionItemViewState : null;
            dirty = false;
        }
        if (state != null) {
            imageViewActionIcon.setImageResource(state.getActionItemIconRes());
            textViewActionText.setText(state.getActionItemText(getRoot().getContext()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }
}
