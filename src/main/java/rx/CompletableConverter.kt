package rx

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object CompletableConverter {

    /**
     * The work runs on the io scheduler and its completion is delivered on the main thread.
     */
    fun convert(completable: Completable): Completable =
        completable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
