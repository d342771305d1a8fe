/*
 * Wraps the loaded item for a Resource; it holds null in loading emissions and in error emissions.
 */
package background

data class BackgroundBitmapResult(val backgroundBitmapItem: BackgroundBitmapItem?)
