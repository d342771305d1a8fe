/*
 * Fetches one sticker collection as a Single, building the request URL from the collection's
 * metadata.
 */
package net.branera.stickerlibdata.data.remote.collection

import net.branera.stickerlibdata.data.common.model.CollectionMetadata
import net.branera.stickerlibdata.data.remote.ServiceProvider
import net.branera.stickerlibdata.data.remote.StickerService
import net.branera.stickerlibdata.data.remote.model.RemoteStickerCollection

import io.reactivex.Single

class RemoteCollectionDataSource(private val stickerService: StickerService) {


    fun fetchCollection(collectionMetadata: CollectionMetadata): Single<RemoteStickerCollection> {

        // For folder "animals" and id 12, the URL is API_URL + "collection/animals/12.json". A
        // failure is replaced by an IllegalStateException that keeps only the original message.
        // tryOnError drops that error if the Single is already disposed.
        return Single.create { emitter ->

            emitter.setDisposable(stickerService.getCollection(
                ServiceProvider.API_URL + ServiceProvider.API_DIRECTORY_COLLECTIONS +
                    collectionMetadata.collectionFolderName + "/" +
                    collectionMetadata.collectionId + ".json"
            ).subscribe({ response: RemoteStickerCollection ->
                emitter.onSuccess(response)
            }, { error: Throwable ->
                emitter.tryOnError(IllegalStateException("Can not fetch stickers: ${error.message}"))
            }))
        }
    }
}
