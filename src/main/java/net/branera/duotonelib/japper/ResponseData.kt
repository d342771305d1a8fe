/*
 * Top-level response shape: the item list parsed from one source.
 */
package net.branera.duotonelib.japper

data class ResponseData(val items: List<BaseItem>) {

}
