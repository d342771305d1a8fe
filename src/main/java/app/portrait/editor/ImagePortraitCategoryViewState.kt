/*
 * Wraps the loaded portrait data for the editor's category view.
 */
package app.portrait.editor

import net.branera.portraitlib.view.portrait.model.PortraitDataWrapper

internal data class ImagePortraitCategoryViewState(val portraitDataWrapper: PortraitDataWrapper)
