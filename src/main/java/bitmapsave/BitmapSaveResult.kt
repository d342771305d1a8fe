/*
 * Wraps a saved file path; the empty companion allows companion extensions.
 */
package bitmapsave

data class BitmapSaveResult(val savedPath: String?) {
    companion object
}
