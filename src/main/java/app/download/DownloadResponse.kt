/*
 * Holds an untyped list of response items together with an overall progress value.
 */
package app.download

data class DownloadResponse(val downloadResponseItems: List<*>, val progress: Float)
