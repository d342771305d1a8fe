/*
 * Carries the path of a saved bitmap file; empty() leaves the path null.
 */
package app.bitmap3

data class BitmapSaveResult(
    val savedPath: String?
) {
    companion object {
        fun empty() = BitmapSaveResult(savedPath = null)
    }
}
