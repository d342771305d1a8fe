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
