/*
 * Maps a list of edit actions, in order, to their carousel view states.
 */
package editing

import net.branera.dialogslib.continueediting.EditAction

internal object EditActionItemMapper {

    fun toViewStates(actions: List<EditAction>): List<ActionItemViewState> {
        return actions.mapTo(ArrayList()) { EditActionStateMapper.toViewState(it) }
    }
}
