/*
 * Builds a PresetFilterConfig from the ids in the deep-link filter data.
 */
package app.support

import net.branera.deeplinklib.model.DeepLinkResult
import net.branera.imagefilterlib.PresetFilter
import net.branera.imagefilterlib.PresetFilterConfig

/**
 * Each null id becomes a null preset. The first two presets are passed by position, and the
 * overlay is passed by name.
 */
fun DeepLinkResult.FilterDeepLinkData.toPresetFilterConfig() = PresetFilterConfig(
        filterId?.let { PresetFilter(it) },
        glitchId?.let { PresetFilter(it) },
        overlayPreset = overlayId?.let { PresetFilter(it) }
)
