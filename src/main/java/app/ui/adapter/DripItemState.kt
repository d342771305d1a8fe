/*
 * Wraps one DripItem, exposed as dripItemViewState.
 */
package app.ui.adapter

import app.drip2.DripItem

class DripItemState(val dripItemViewState: DripItem)
