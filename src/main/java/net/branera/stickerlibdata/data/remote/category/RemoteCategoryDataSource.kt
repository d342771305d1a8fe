package net.branera.stickerlibdata.data.remote.category

import net.branera.stickerlibdata.data.remote.StickerService
import net.branera.stickerlibdata.data.remote.model.RemoteStickerCategory

import io.reactivex.Observable

class RemoteCategoryDataSource(private val stickerService: StickerService) {

    fun fetchStickerCategories(): Observable<List<RemoteStickerCategory>> {

        // An empty ArrayList goes to emitter.onNext before the request. Each later call, including the
        // catch for a synchronous throw, runs only while emitter.isDisposed is false.
        return Observable.create { emitter ->

            emitter.onNext(ArrayList())

            try {
                emitter.setDisposable(stickerService.getStickerCategories().subscribe({ result ->
                    if (!emitter.isDisposed) {
                        emitter.onNext(result)
                        emitter.onComplete()
                    }
                }, { error ->
                    if (!emitter.isDisposed) {
                        emitter.onError(error)
                    }
                }))
            } catch (e: Exception) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }
    }
}
