/*
 * Builds an OkHttp client using the config's connect and read timeouts, read as milliseconds, and
 * returns it wrapped in an OkHttpDownloader as a Converter.
 */
package app.transform

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttpdownload.OkHttpDownloader

object HttpClientFactory {

    fun create(config: HttpClientConfig): Converter {
        return buildClient(config)
    }

    fun buildClient(config: HttpClientConfig): Converter {
        // Each call builds a separate client with its own connection pool.
        val client = OkHttpClient.Builder()
            .connectTimeout(config.connectTimeoutMillis, TimeUnit.MILLISECONDS)
            .readTimeout(config.readTimeoutMillis, TimeUnit.MILLISECONDS)
            .build()
        return OkHttpDownloader(client)
    }
}
