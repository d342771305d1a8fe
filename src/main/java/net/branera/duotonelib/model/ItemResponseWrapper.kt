/*
 * Wraps a list of items; when omitted, the list is null rather than empty.
 */
package net.branera.duotonelib.model

data class ItemResponseWrapper(
    val items: List<ItemDataModel>? = null
)
