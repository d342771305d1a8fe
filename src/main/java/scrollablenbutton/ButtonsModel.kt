package scrollablenbutton

import buttons.ButtonList
import singlebutton.ButtonModel

/**
 * State of the scrollable N-button layout: one ButtonModel per button, in list order.
 */
class ButtonsModel(val buttonList: ButtonList) {
    val buttonModels: List<ButtonModel> = buttonList.buttons.map { ButtonModel(it) }
}
