package app.data.validation

/**
 * Holds the invalid files and the invalid records that were found.
 *
 * @property invalidFiles The invalid files.
 * @property invalidRecords The invalid records.
 */
data class InvalidDataState<File, Record>(
    val invalidFiles: List<File>,
    val invalidRecords: List<Record>
)
