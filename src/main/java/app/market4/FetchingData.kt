/*
 * Holds a market's download progress as downloaded versus total collection item counts.
 */
package app.market4

data class FetchingData(val marketId: String, val downloadedCollectionItemCount: Int, val totalCollectionItemCount: Int)
