package app.storage

/**
 * A drip asset's download as its list shows it: each state keeps the asset's record.
 */
sealed class DripFileEntry(open val record: Query) {
    class Started(override val record: Query) : DripFileEntry(record)

    /**
     * progress is the share downloaded, from 0 to 1.
     */
    class Downloading(override val record: Query, val progress: Float) : DripFileEntry(record)

    class Completed(override val record: Query) : DripFileEntry(record)

    class Failed(override val record: Query, val error: Throwable) : DripFileEntry(record)
}
