package net.branera.stickerlibdata.data.remote.market

import net.branera.stickerlibdata.data.remote.StickerService

import qa.n_2

class RemoteMarketDataSource(private val stickerService: StickerService) {


    fun fetchRemoteMarketItems(): n_2<Any> {
        // An empty ArrayList goes to emitter.c before the request. Each later call, including the
        // catch for a synchronous throw, runs only while emitter.b() is false.
        return n_2.q { emitter ->

            emitter.c(ArrayList<Any>())

            try {
                stickerService.getRemoteStickerMarketItems().r({ result ->
                    if (!emitter.b()) {
                        emitter.c(result)
                        emitter.onComplete()
                    }
                }, { error ->
                    if (!emitter.b()) {
                        emitter.onError(error)
                    }
                })
            } catch (e: Exception) {
                if (!emitter.b()) {
                    emitter.onError(e)
                }
            }
        }
    }
}
