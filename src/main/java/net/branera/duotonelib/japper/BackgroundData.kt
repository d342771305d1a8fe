/*
 * Describes an item's background: its type, color strings, an optional angle and an optional
 * radius flag.
 */
package net.branera.duotonelib.japper

data class BackgroundData(
    val type: BackgroundType,
    val colors: List<String>,
    val angle: Int?,
    val isRadiusEqualMinEdge: Boolean?
)
