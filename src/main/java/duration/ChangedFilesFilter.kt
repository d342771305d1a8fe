package duration

import app.storage.Query
import java.io.File
import net.branera.filebox.core.sync.ContentLengthType
import io.reactivex.functions.BiFunction

/**
 * Returns files with no record or shorter than their recorded length; a record of unknown length
 * never marks its file.
 */
class ChangedFilesFilter : BiFunction<List<Query>, List<File>, List<File>> {
    override fun apply(records: List<Query>, files: List<File>): List<File> {
        // Create a map of records by their path for efficient lookup
        val recordMap = records.associateBy { it.path }
        val changedFiles = mutableListOf<File>()

        for (file in files) {
            // Matched by absolutePath, so records stored under another path form count as new
            // files; duplicate record paths keep the last.
            val record = recordMap[file.absolutePath]

            if (record == null) {
                // File not in DB - it's new
                changedFiles.add(file)
            } else if (isUnknownLength(record.contentLength)) {
                // Unknown length - can't compare, skip
                continue
            } else if(isFileSmallerThanRecord(file, record)) {
                // File is smaller than recorded - it's changed
                changedFiles.add(file)
            }
        }
        return changedFiles
    }

    fun isFileSmallerThanRecord(
        file: File,
        record: Query
    ) = file.length() < record.contentLength

    fun isUnknownLength(contentLength: Long): Boolean {
        return contentLength == ContentLengthType.UNKNOWN.value
    }
}
