package duration

import app.folders.FileController
import app.data.source.DataSource
import app.data.validation.InvalidDataState
import app.rx.addDisposableTo
import app.storage.Query
import java.io.File
import java.util.Date
import qa.n_2
import qa.t_2

class SyncController(
    private val recorder: DataSource,
    private val fileController: FileController,
) {
    var disposables = ta.a_2()

    // Track which streams are done
    private var mainDone = false
    private var secondaryDone = false

    /**
     * Both callbacks passed to p set the done flag, so a stream that ends in error still counts as
     * finished.
     */
    fun subscribeSync() {
        disposables.addDisposableTo(
            t_2
                .v(
                    observeChangedFiles(),
                    observeChangedRecords(),
                    ListPairCombiner()
                )
                .h { batch: InvalidDataState<File, Query> ->
                    applyChanges(batch)
                }
                .r(db.a_2.c())
                .m(db.a_2.c())
                .p(
                    { mainDone = true },
                    { mainDone = true }
                )
        )

        // Subscribe to second stream
        disposables.addDisposableTo(
            observeExpired()
                .r(db.a_2.c())
                .m(db.a_2.c())
                .p(
                    { secondaryDone = true },
                    { secondaryDone = true }
                )
        )
    }

    fun restart() {
        // Subscriptions are only disposed while a stream is still running.
        if(!isFinished() && !disposables.b()) disposeSubscriptions()

        val newDisposables = ta.a_2()
        disposables = newDisposables
        // Flags are cleared before resubscribing, or isFinished would report the previous run as
        // complete.
        mainDone = false
        secondaryDone = false  // Reset both flags!

        if (newDisposables.b()) {
            return
        }

        subscribeSync()
    }

    fun disposeSubscriptions() {
        if (!disposables.b()) {
            disposables.dispose()
        }
    }

    fun applyChanges(batch: InvalidDataState<File, Query>): qa.a_2 {
        return recorder.saveAll(batch.invalidRecords)
            .c(fileController.syncFiles(batch.invalidFiles))
            .r(db.a_2.c())
    }

    fun isFinished() = mainDone && secondaryDone

    fun observeExpired(): qa.a_2 {
        // The reference time is taken once, when the stream is built
        val now = Date().time
        return recorder.getConfig()
            .u()
            .B { fromList(it) }
            .A { record -> isExpired(now, record) }
            .F { record -> uploadRecord(record) }
            .r(db.a_2.c())
            .m(db.a_2.c())
    }

    private fun fromList(items: List<Query>): n_2<Query> {
        return n_2
            .M(items)
    }

    /**
     * Strictly greater: with a retention of 7000 ms, a record exactly 7000 ms older than now is
     * not yet expired.
     */
    private fun isExpired(now: Long, record: Query): Boolean {
        return now - record.timestamp > RetentionPeriod.retentionMillis()
    }

    private fun uploadRecord(record: Query): qa.a_2 {
        // The file comes from the record's stored path, the same key the sync filters match on.
        val file = File(record.path)
        return recorder.update(record)
            .c(
                fileController.deleteFile(file)
            )
    }

    /**
     * Each observe method loads records and files on its own, so the two filters may see different
     * snapshots.
     */
    fun observeChangedFiles() =
        t_2
            .v(
                recorder.getConfig(),
                fileController.loadFiles(),
                ChangedFilesFilter()
            ).t(db.a_2.c())
            .n(db.a_2.c())

    fun observeChangedRecords() =
        t_2
            .v(
                recorder.getConfig(),
                fileController.loadFiles(),
                ChangedRecordsFilter()
            ).t(db.a_2.c())
            .n(db.a_2.c())
}
