/*
 * Exposes the saved font ids as a stream and inserts new ids, with the database subscriptions made
 * on the io scheduler.
 */
package app.fonts3

import app.font.db.FontId
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import net.branera.fontslib.db.SavedFontDatabase

class FontRepository(val savedFontDatabase: SavedFontDatabase) {

    // Emits an empty list right away, then the ids of the saved fonts
    fun observeFonts(): Flowable<List<String>> = Flowable.create({ emitter ->
        emitter.onNext(arrayListOf())
        // Handing the inner subscription to the emitter disposes the DAO query when downstream
        // cancels. The BUFFER strategy keeps every emitted list until it is consumed.
        emitter.setDisposable(savedFontDatabase.savedFontDao().getAll()
                .map { it.map { it.fontId } }
                .subscribeOn(Schedulers.io())
                .subscribe {
                    emitter.onNext(it)
                })
    }, BackpressureStrategy.BUFFER)

    /**
     * The DAO insert is subscribed on the io scheduler once the caller subscribes to the returned
     * value.
     */
    fun fetchFont(fontId: String) = savedFontDatabase.savedFontDao().insert(FontId(fontId)).subscribeOn(Schedulers.io())
}
