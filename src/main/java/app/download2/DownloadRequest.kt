/*
 * Pairs the record to download with optional metadata for its HTTP request.
 */
package app.download2

import app.storage.Query
import app.transform.HttpBody

data class DownloadRequest(val record: Query, val metaData: HttpBody?)
