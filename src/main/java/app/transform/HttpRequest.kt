package app.transform

/**
 * Pairs a URL with an optional HttpBody, which may be null.
 */
class HttpRequest(
    val url: String,
    val options: HttpBody?
)
