package app.background2

import app.background2.BackgroundDataWrapper
import net.branera.billinglib.Status

/**
 * One result of the background catalogue load: the catalogue so far (null while none has
 * arrived), the load status, and whether this is the loader's first emission.
 */
data class BackgroundData(
    val backgroundDataWrapper: BackgroundDataWrapper?,
    val status: Status,
    val isFirstLoad: Boolean
)
