/*
 * Asks the system media scanner to index one file. Construction connects, the connected callback
 * scans the stored absolute path, and the completion callback disconnects.
 */
package mediascan

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

class MediaScannerClient(context: Context, file: File) : MediaScannerConnection.MediaScannerConnectionClient {
    private val filePath: String = file.absolutePath
    private val connection: MediaScannerConnection?

    init {
        connection = MediaScannerConnection(context, this)
        // connect is asynchronous, so the scan can only start in onMediaScannerConnected.
        connection.connect()
    }

    override fun onMediaScannerConnected() {
        connection?.scanFile(filePath, null)
    }

    override fun onScanCompleted(path: String, uri: Uri?) {
        connection?.disconnect()
    }
}
