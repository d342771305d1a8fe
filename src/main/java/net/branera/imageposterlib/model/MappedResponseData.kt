package net.branera.imageposterlib.model

import net.branera.imageposterlib.japper.BaseItem

/**
 * The combined poster catalogue, asset items first.
 */
data class MappedResponseData(val items: List<BaseItem>)
