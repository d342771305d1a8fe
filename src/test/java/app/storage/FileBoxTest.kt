/*
 * Checks that a disk file box with a one-minute time to live downloads a file only once and serves
 * the second request from its cache. A local HTTP server counts requests and answers with a fixed
 * body and an ETag. The test takes the last emission of each getItem stream, then compares the
 * contents and the request count.
 */
package app.storage

import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class FileBoxTest {

    @Test
    fun aDownloadedFileIsServedFromTheCacheWithinItsTimeToLive() {
        var downloads = 0
        // Port 0 lets the system pick a free port, which is read back from server.address to build
        // the item URL, so parallel runs never fight over a fixed port.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/story.png") { exchange ->
                downloads++
                val body = "picture".toByteArray()
                exchange.responseHeaders.add("ETag", "\"1\"")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            val box = DiskFileBoxFactory.create(RuntimeEnvironment.getApplication(), CacheConfig.Builder().timeToLive(60_000).build())
            val item = FileItem("http://localhost:${server.address.port}/story.png")

            val first = box.getItem(item).blockingLast() as FileResult.Success
            val second = box.getItem(item).blockingLast() as FileResult.Success

            assertEquals("picture", first.content.readText())
            assertEquals(first.content, second.content)
            // A count of one shows the second getItem never reached the server; a cache miss would
            // raise it to 2.
            assertEquals(1, downloads)
        } finally {
            server.stop(0)
        }
    }
}
