/*
 * Represents filter loading as idle, loading, progress, or failure.
 */
package app.filter.merge

sealed class FilterState {
    object Idle: FilterState()
    object Loading : FilterState()
    class Progress(val progress: Float) : FilterState()
    class Error(val error: Throwable) : FilterState()
}
