/*
 * Models the outcome of a cache operation: completed with new history-button state and optional
 * data, failed, critically failed, or still loading.
 */
package net.branera.photoeditorlib.history.data

import net.branera.photoeditorlib.main.HistoryViewState

sealed class CacheResult {
    data class Completed(
        val historyViewState: HistoryViewState,
        val cacheResultData: CacheResultData?
    ) : CacheResult()

    object Failed : CacheResult()
    object CriticallyFailed : CacheResult()

    object Loading : CacheResult()

    val isLoading
        get() = this is Loading
}
