/*
 * One snapshot of the drip list, its load status and the changed index.
 */
package drip.edit

import app.drip2.DripItem
import net.branera.billinglib.Status

data class DripViewState(val changedPosition: Int, val viewStateListDrip: List<DripItem>,
                              val status: Status)
