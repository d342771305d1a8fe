/*
 * Runs an action mode whose title, subtitle, custom view and overflow are shown by a supplied
 * ActionBarContextView, and whose lifecycle and menu events go to an ActionModeCallback. The
 * constructor builds a MenuBuilder on the view's context and registers this object as that menu's
 * callback. Item selections and menu mode changes therefore come back here and are passed on to
 * the callback. Title and subtitle live in the context view, not in fields here.
 */
package app.actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class StandaloneActionMode extends ActionMode implements MenuBuilder.Callback {
    public Context context;
    public ActionBarContextView contextView;
    public ActionMode.ActionModeCallback callback;
    public WeakReference<View> customViewRef;
    public MenuBuilder menu;
    /**
     * Set once by finish and never cleared, so onDestroyActionMode reaches the callback at most
     * once per instance.
     */
    public boolean finished;
    public boolean titleOptional;

    public StandaloneActionMode(Context context, ActionBarContextView view, ActionModeCallback callback, boolean isFloating) {
        this.context = context;
        this.contextView = view;
        this.callback = callback;
        // The menu is built on the context view's context, while the int setters below resolve
        // strings through the context passed in.
        this.menu = new MenuBuilder(view.getContext())
                .setDefaultShowAsAction(1);
        // Registering this object sends the menu's item selections to onMenuItemSelected and its
        // mode changes to onMenuModeChange.
        this.menu.setCallback(this);
        this.titleOptional = isFloating;
    }

    @Override
    public void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitle(int resId) {
        setSubtitle(context.getString(resId));
    }

    @Override
    public CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public void setCustomView(View view) {
        contextView.setCustomView(view);
        // Only a weak reference is kept, so getCustomView returns null when no view was set and
        // also once no other code holds the view.
        this.customViewRef = view != null ? new WeakReference<View>(view) : null;
    }

    @Override
    public View getCustomView() {
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public void setTitleOptional(boolean titleOptional) {
        // Updates both the base class flag and the context view; isTitleOptional answers from the
        // context view, not from the titleOptional field.
        super.setTitleOptional(titleOptional);
        contextView.setTitleOptional(titleOptional);
    }

    @Override
    public boolean isTitleOptional() {
        return contextView.isTitleOptional();
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is created on each call.
        return new CompatMenuInflater(contextView.getContext());
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        callback.onDestroyActionMode(this);
    }

    @Override
    public void invalidate() {
        // Asks the callback to prepare the same menu instance again, so it can change items in
        // place.
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // The callback refreshes the menu first, so the overflow opens with the prepared items.
        invalidate();
        contextView.showOverflowMenu();
    }
}
