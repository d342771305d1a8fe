/*
 * Holds the string key under which a cached bitmap is stored.
 */
package net.branera.photoeditorlib.history.data

data class CachedInfo(val bitmapKey: String)
