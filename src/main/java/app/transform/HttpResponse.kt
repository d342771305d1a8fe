/*
 * Carries the originating request, a body stream, its length and an etag.
 */
package app.transform

import java.io.InputStream

class HttpResponse(
    val request: HttpRequest,
    val inputStream: InputStream,
    val contentLength: Long,
    val etag: String
)
