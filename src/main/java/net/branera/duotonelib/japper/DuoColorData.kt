/*
 * Holds the light and dark color strings that BaseItem.mapTo parses.
 */
package net.branera.duotonelib.japper

data class DuoColorData(val lightColor: String, val darkColor: String)
