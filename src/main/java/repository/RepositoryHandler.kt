package repository

/**
 * Tells a repository whether the item under key (null for the whole data set) must be fetched
 * again from the remote source rather than served from the device.
 */
interface RepositoryHandler {
    fun shouldRefresh(s: String?): Boolean
}
