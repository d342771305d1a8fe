package filecache3

import app.data.source.DataSource
import app.storage.Query
import net.branera.filebox.recorder.client.RecordDatabase
import reactive.AsyncAction
import reactive.Completable2
import reactive.ReactiveStream
import scheduling.WorkSchedulers

internal class RoomRecordRepository(
    private val mapper: RecordMapper,
    private val roomRecorderDatabase: RecordDatabase,
) : DataSource {

    private val dao = roomRecorderDatabase.dao()

    /**
     * Each emitted list of rows is mapped to Query items off the main thread.
     */
    override fun getConfig() =
        dao.allRecords
            .flatMap { list ->
                ReactiveStream
                    .fromIterable(list)
                    .map { mapper.toRecord(it) }
                    .toList()
                    .subscribeOn(WorkSchedulers.background())
            }
            .subscribeOn(WorkSchedulers.background())

    /**
     * The delete runs only when the url has rows; otherwise this completes at once.
     */
    override fun fetchItem(url: String, since: Long): AsyncAction =
        dao.countRecords(url)
            .flatMapAction { count ->
                if (count > 0) {
                    dao.deleteRecordsBefore(url, since)
                } else {
                    AsyncAction.complete()
                }
            }
            .subscribeOn(WorkSchedulers.background())

    /**
     * Emits an empty record when nothing is stored for the url.
     */
    override fun findByName(url: String): Completable2<Query> {
        // The count is checked first so the url lookup runs only when a row exists.
        return dao.countRecords(url).flatMap { count ->
            if (count > 0) {
                val record = dao.findRecordByUrl(url)
                record.map { mapper.toRecord(it) };
            } else {
                Completable2.just(Query.empty());
            }
        }.subscribeOn(WorkSchedulers.background())
    }

    /**
     * Passes the urls of the given records to the dao.
     */
    override fun saveAll(records: List<Query>): AsyncAction {
        val list = records.map { it ->
            it.url
        }
        return dao.deleteRecords(list).subscribeOn(WorkSchedulers.background())
    }

    override fun insert(record: Query): AsyncAction {
        // The mapping runs inside the stream, so it also runs on the background scheduler.
        return Completable2.just(record).map { mapper.toDownloadRecord(record) }
            .flatMapAction { it -> dao.insertRecord(it) }
            .subscribeOn(WorkSchedulers.background())
    }


    override fun update(record: Query): AsyncAction {
        return dao
            .findRecord(record.url)
            .subscribeOn(WorkSchedulers.background())
    }


}
