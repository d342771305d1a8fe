/*
 * Asks the system media scanner to index one file. The constructor connects, the connected
 * callback scans the stored path, and the completion callback disconnects, so each instance serves
 * exactly one scan.
 */
package app.media

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

class MediaScanner(context: Context,
                   file: File) : MediaScannerConnection.MediaScannerConnectionClient {

  private val connection: MediaScannerConnection?
  private val filePath: String = file.absolutePath

  init {
    connection = MediaScannerConnection(context, this)
    connection?.connect()
  }

  override fun onMediaScannerConnected() {
    connection?.scanFile(filePath, null)
  }

  override fun onScanCompleted(path: String,
                               uri: Uri?) {
    connection?.disconnect()
  }

}
