package viewmodel

import net.branera.billinglib.Status
import app.spiral.SpiralItemViewState

/**
 * Model of spiral view
 *
 */
data class ImageSpiralViewState(val changedPosition: Int,
                                val viewStateListSpiral: List<SpiralItemViewState>,
                                val status: Status)
