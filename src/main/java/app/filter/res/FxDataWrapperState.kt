package app.filter.res

import net.branera.imagefxlib.model.FXDataWrapper

/**
 * The loaded fx catalogue as the selection view shows it: the category tabs and where each
 * category starts in the effect list.
 */
class FxDataWrapperState(val fxDataWrapper: FXDataWrapper)
