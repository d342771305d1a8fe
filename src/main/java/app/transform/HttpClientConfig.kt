package app.transform

/**
 * The timeouts of the client HttpClientFactory builds, in milliseconds; 0 means no timeout.
 */
data class HttpClientConfig(
    val connectTimeoutMillis: Long,
    val readTimeoutMillis: Long
)
