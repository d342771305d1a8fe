/*
 * Snapshot of the editor item list, its load status and last changed index.
 */
package app.portrait.editor

import app.item.PortraitItemViewState
import net.branera.billinglib.Status

data class ImagePortraitViewState(
  val changedPosition: Int,
  val viewStateListPortrait: List<PortraitItemViewState>,
  val status: Status
)
