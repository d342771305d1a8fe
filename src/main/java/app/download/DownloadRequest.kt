package app.download

/**
 * The files of one download, fetched in list order.
 */
data class DownloadRequest(val downloadRequestItems: List<DownloadRequestItem>)
