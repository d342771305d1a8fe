package net.branera.filebox.core

/**
 * Where a cache keeps its files: EXTERNAL is the app's files storage (external first), CACHE the
 * app's cache directory, which the system may clear.
 */
enum class DirectoryType {
    EXTERNAL,
    CACHE
}
