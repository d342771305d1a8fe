/*
 * Pairs an EditAction with the resource ids for its carousel icon and label.
 */
package editing

import android.content.Context
import net.branera.dialogslib.continueediting.EditAction

data class ActionItemViewState(val editAction: EditAction, val actionItemIconRes: Int, val actionItemTextRes: Int) {
    fun getActionItemText(context: Context): String = context.getString(actionItemTextRes)
}
