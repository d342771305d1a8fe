/*
 * Callback with hooks for an edit's start, each EditAction and its finish.
 */
package editing;

import net.branera.dialogslib.continueediting.EditAction;

public interface EditCallback {
    void onStart();
    void onAction(final EditAction action);
    void onFinish();
}
