package app.transform

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The setting that points the content hosts the code names (`*.example`) at a server on this
 * machine: with the system property `content.hosts` set to `host:port` (the start command sets it
 * to the stubs' content server), a request to `https://cdn.example/a/b.json` goes to
 * `http://host:port/cdn.example/a/b.json`. Unset, the default, every request goes where the code
 * sends it.
 */
object ContentHosts : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val local = System.getProperty("content.hosts")
        if (local.isNullOrEmpty() || !request.url.host.endsWith(".example")) return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme("http")
            .host(local.substringBefore(':'))
            .port(local.substringAfter(':').toInt())
            .encodedPath("/" + request.url.host + request.url.encodedPath)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
