package net.branera.imageposterlib.japper

import net.branera.imagedriplib.view.main.model.Origin

/**
 * What one poster is made of: a background, foreground layers and an optional ACV curve or LUT
 * that is applied to the person. The remote paths are set once the files of a remote item are
 * downloaded, and origin is set when the asset and remote lists are combined.
 */
data class BaseData(
    val backgroundData: BackgroundData,
    val foregroundLayers: List<LayerData>,
    val acvFilePath: String?,
    val lutFilePath: String?,
    var acvRemoteFilePath: String? = null,
    var lutRemoteFilePath: String? = null,
    var origin: Origin = Origin.NONE
)
