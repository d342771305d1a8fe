/*
 * Scans one file into the media store. Constructing it connects to the scanner service, the scan
 * starts once the connection is up, and the connection is closed when that scan completes.
 */
package app.media3

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

class MediaScanner(context: Context, file: File) :
        MediaScannerConnection.MediaScannerConnectionClient {
    private val connection: MediaScannerConnection?
    private val path: String = file.absolutePath

    init {
        // Create connection first
        connection = MediaScannerConnection(context, this)
        // Scanning starts once the connection is established
        connection!!.connect()
    }

    override fun onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file extension.
        connection?.scanFile(path, null)
    }

    override fun onScanCompleted(path: String, uri: Uri?) {
        connection?.disconnect()
    }
}
