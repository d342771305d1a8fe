package net.branera.stickerlibdata.repository.collection

/**
 * Progress of fetching a collection's description from the sticker service.
 */
enum class CollectionDataFetchState {
    NONE,
    FETCHING,
    FETCH_COMPLETE,
    FETCH_ERROR
}
