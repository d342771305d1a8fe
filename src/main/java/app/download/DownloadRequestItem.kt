/*
 * Pairs a download URL with optional HTTP body metadata for the request.
 */
package app.download

import app.transform.HttpBody

data class DownloadRequestItem(val url: String, val metaData: HttpBody?)
