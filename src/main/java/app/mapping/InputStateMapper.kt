/*
 * Converts each DownloadState case into the matching DripFileEntry and carries its record across.
 */
package app.mapping

import app.download2.DownloadState
import app.storage.DripFileEntry

class InputStateMapper {

    fun map(input: DownloadState): DripFileEntry {
        // Progress is a fraction of the total, so 250 of 1000 bytes gives 0.25. Float division
        // avoids integer truncation, and a zero total yields NaN or infinity instead of throwing.
        return when (input) {
            is DownloadState.Started -> DripFileEntry.Started(input.record)
            is DownloadState.Downloading -> DripFileEntry.Downloading(input.record,
                    input.bytesDownloaded / input.totalBytes.toFloat())
            is DownloadState.Completed -> DripFileEntry.Completed(input.record)
            is DownloadState.Failed -> DripFileEntry.Failed(input.record, input.error)
        }
    }
}
