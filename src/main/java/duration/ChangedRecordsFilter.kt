package duration

import app.storage.Query
import java.io.File
import net.branera.filebox.core.sync.ContentLengthType
import io.reactivex.functions.BiFunction

/**
 * Returns records whose file is absent or shorter than recorded. A missing file is reported even
 * at unknown length, since that check comes first.
 */
class ChangedRecordsFilter : BiFunction<List<Query>, List<File>, List<Query>> {
    private fun isFileSmallerThanRecord(
        file: File,
        record: Query
    ) = file.length() < record.contentLength

    private fun isUnknownLength(contentLength: Long): Boolean {
        return contentLength == ContentLengthType.UNKNOWN.value
    }

    override fun apply(records: List<Query>, files: List<File>): List<Query> {
        // Create a map of files by their path for efficient lookup
        val fileMap = files.associateBy { it.absolutePath }
        val changedRecords = mutableListOf<Query>()

        for (record in records) {
            val file = fileMap[record.path]

            if (file == null) {
                // Record has no file on disk
                changedRecords.add(record)
            } else if (isUnknownLength(record.contentLength)) {
                // Unknown length - can't compare, skip
                continue
            } else if(isFileSmallerThanRecord(file, record)) {
                // File is smaller than recorded - it's changed
                changedRecords.add(record)
            }
        }
        return changedRecords
    }
}
