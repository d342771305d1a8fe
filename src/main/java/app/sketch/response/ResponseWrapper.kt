package app.sketch.response

import android.graphics.BitmapFactory
import app.storage.FileResult
import sketchview.SingleBackgroundData

/**
 * One download state of a sketch background. Once downloaded, [data] holds the decoded image;
 * it is decoded here, on the thread the download result arrives on.
 */
class ResponseWrapper(val fileEntry: FileResult) {

    val data: SingleBackgroundData? =
        (fileEntry as? FileResult.Success)?.let {
            SingleBackgroundData(BitmapFactory.decodeFile(it.content.absolutePath))
        }
}
