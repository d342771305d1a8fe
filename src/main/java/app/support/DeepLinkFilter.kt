package app.support

import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.imagefilterlib.PresetFilter
import net.branera.imagefilterlib.PresetFilterConfig

/**
 * An absent field in the link leaves that slot of the config null.
 */
fun DeepLinkResult.FilterDeepLinkData.toPresetFilterConfig() = PresetFilterConfig(
        filter?.let { PresetFilter(it) },
        glitch?.let { PresetFilter(it) },
        overlay = overlay?.let { PresetFilter(it) }
)
