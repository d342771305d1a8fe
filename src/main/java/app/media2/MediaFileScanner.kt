package app.media2

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

/**
 * Scans one file into the media store. Connecting starts in init, the scan runs once connected,
 * and the connection closes after that one scan.
 */
internal class MediaFileScanner(context: Context, file: File) : MediaScannerConnection.MediaScannerConnectionClient {
    private val filePath: String = file.absolutePath
    private val mediaScannerConnection: MediaScannerConnection = MediaScannerConnection(context, this)

    override fun onMediaScannerConnected() {
        mediaScannerConnection.scanFile(filePath, null)
    }

    // uri is null when the file could not be added to the media database
    override fun onScanCompleted(path: String, uri: Uri?) {
        // Disconnects whether or not uri is null.
        mediaScannerConnection.disconnect()
    }

    /**
     * Kotlin runs initializers in text order, so this must stay below mediaScannerConnection or
     * connect() would hit an unset field.
     */
    init {
        mediaScannerConnection.connect()
    }
}
