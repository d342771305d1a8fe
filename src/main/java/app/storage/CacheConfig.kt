package app.storage

import net.branera.filebox.core.DirectoryType

/**
 * Where a FileBox keeps its files and how long a downloaded file stays valid, in milliseconds.
 */
class CacheConfig(
    val directoryType: DirectoryType,
    val folderName: String,
    val timeToLive: Long
) {
    /**
     * Starts from the values of FileBoxSettings; each setter replaces one of them.
     */
    class Builder {
        private var directoryType: DirectoryType = FileBoxSettings.INSTANCE.directoryType
        private var folderName: String = FileBoxSettings.INSTANCE.folderName
        private var timeToLive: Long = FileBoxSettings.INSTANCE.retentionMillis

        fun directoryType(directoryType: DirectoryType): Builder = apply { this.directoryType = directoryType }

        fun timeToLive(timeToLive: Long): Builder = apply { this.timeToLive = timeToLive }

        fun build(): CacheConfig = CacheConfig(directoryType, folderName, timeToLive)
    }

    companion object {
        /**
         * The values of FileBoxSettings: folder "file_box" on external storage, kept 7 days.
         */
        fun defaultConfig(): CacheConfig = CacheConfig(
            FileBoxSettings.INSTANCE.directoryType,
            FileBoxSettings.INSTANCE.folderName,
            FileBoxSettings.INSTANCE.retentionMillis
        )
    }
}
