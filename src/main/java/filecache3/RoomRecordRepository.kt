/*
 * Adapts the Room dao to the app's DataSource interface. Rows are converted to Query objects
 * through RecordMapper, and each dao call is wrapped in an RxJava type subscribed on the io
 * scheduler. Reads count rows first, so a url with no rows gives an empty result. Note that
 * fetchItem, saveAll and update all delete rows rather than store them.
 */
package filecache3

import app.data.source.DataSource
import app.storage.Query
import net.branera.filebox.recorder.client.RecordDatabase
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

internal class RoomRecordRepository(
    private val mapper: RecordMapper,
    private val roomRecorderDatabase: RecordDatabase,
) : DataSource {

    private val dao = roomRecorderDatabase.dao()

    /**
     * Each list the dao emits is mapped element by element into Query objects and collected back
     * into one list, so an empty list stays empty.
     */
    override fun getConfig() =
        dao.allRecords
            .flatMap { list ->
                Observable
                    .fromIterable(list)
                    .map { mapper.toRecord(it) }
                    .toList()
                    .subscribeOn(Schedulers.io())
            }
            .subscribeOn(Schedulers.io())

    /**
     * deleteRecordsBefore(url, since) runs only when the url has at least one row. With zero rows
     * the call completes at once.
     */
    override fun fetchItem(url: String, since: Long): Completable =
        dao.countRecords(url)
            .flatMapCompletable { count ->
                if (count > 0) {
                    dao.deleteRecordsBefore(url, since)
                } else {
                    Completable.complete()
                }
            }
            .subscribeOn(Schedulers.io())

    /**
     * Emits an empty record when nothing is stored for the url.
     */
    override fun findByName(url: String): Single<Query> {
        // Counting first means findRecordByUrl is queried only when a row exists. A url with no
        // rows is answered by Query.empty() without calling it.
        return dao.countRecords(url).flatMap { count ->
            if (count > 0) {
                val record = dao.findRecordByUrl(url)
                record.map { mapper.toRecord(it) };
            } else {
                Single.just(Query.empty());
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Passes the urls of the given records to the dao.
     */
    override fun saveAll(records: List<*>): Completable {
        // The cast throws ClassCastException for any element that is not a Query, before the dao
        // is called.
        val list = records.map { it ->
            (it as Query).url
        }
        return dao.deleteRecords(list).subscribeOn(Schedulers.io())
    }

    override fun insert(record: Query): Completable {
        // The mapping runs at subscription, so it happens on the io scheduler together with the
        // insert.
        return Single.just(record).map { mapper.toDownloadRecord(record) }
            .flatMapCompletable { it -> dao.insertRecord(it) }
            .subscribeOn(Schedulers.io())
    }


    /**
     * Only the record's url is used, and the row for that url is deleted.
     */
    override fun update(record: Query): Completable {
        return dao
            .deleteRecord(record.url)
            .subscribeOn(Schedulers.io())
    }


}
