package buttons

import app.homepage.state.BaseButtonConfig
import homepage.HomeButtonItem

/**
 * Any number of feature buttons, shown as a scrollable row. A button's position in the list is
 * the index reported to the N-button listener.
 */
data class ButtonList(
    val buttons: List<HomeButtonItem>
) : BaseButtonConfig()
