package app.data.validation

/**
 * Holds the invalid files and the invalid records that were found.
 *
 * @property invalidFiles The invalid files.
 * @property invalidRecords The invalid records.
 */
data class InvalidDataState(
    val invalidFiles: List<*>,
    val invalidRecords: List<*>
)
