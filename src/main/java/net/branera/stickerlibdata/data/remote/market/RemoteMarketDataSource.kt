package net.branera.stickerlibdata.data.remote.market

import net.branera.stickerlibdata.data.remote.StickerService
import net.branera.stickerlibdata.data.remote.model.RemoteStickerMarketItem

import io.reactivex.Observable

class RemoteMarketDataSource(private val stickerService: StickerService) {


    fun fetchRemoteMarketItems(): Observable<List<RemoteStickerMarketItem>> {
        // An empty ArrayList goes to emitter.onNext before the request. Each later call, including the
        // catch for a synchronous throw, runs only while emitter.isDisposed is false.
        return Observable.create { emitter ->

            emitter.onNext(ArrayList())

            try {
                val disposable = stickerService.getRemoteStickerMarketItems().subscribe({ result ->
                    if (!emitter.isDisposed) {
                        emitter.onNext(result)
                        emitter.onComplete()
                    }
                }, { error ->
                    if (!emitter.isDisposed) {
                        emitter.onError(error)
                    }
                })
                emitter.setDisposable(disposable)
            } catch (e: Exception) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }
    }
}
