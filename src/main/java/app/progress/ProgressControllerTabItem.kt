/*
 * Describes one progress-controller tab as two Int values, tabIcon and tabName, together with the
 * ProgressControlMode the tab controls.
 */
package app.progress

import net.branera.imagesketchlib.progresscontroller.ProgressControlMode

data class ProgressControllerTabItem(val tabIcon: Int,
                                     val tabName: Int,
                                     val tabMode: ProgressControlMode)
