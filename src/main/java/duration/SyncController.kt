/*
 * Runs two background jobs against a data source and a file controller. The first compares stored
 * records with the files on disk, saves the records that differ, then syncs the changed files. The
 * second finds records older than the retention period, updates each one and deletes its file.
 * Both jobs run on the io scheduler and set volatile done flags, so isFinished is true only after
 * both have ended. restart disposes any unfinished work, swaps in a fresh container, clears the
 * flags and subscribes again.
 */
package duration

import app.folders.FileController
import app.data.source.DataSource
import app.data.validation.InvalidDataState
import app.rx.addDisposableTo
import app.storage.Query
import java.io.File
import java.util.Date
import io.reactivex.Observable
import io.reactivex.Single

class SyncController(
    private val recorder: DataSource,
    private val fileController: FileController,
) {
    /**
     * This field is replaced in restart, because a disposed CompositeDisposable also disposes
     * anything added to it later.
     */
    var disposables = io.reactivex.disposables.CompositeDisposable()

    // Track which streams are done
    @Volatile
    private var mainDone = false
    @Volatile
    private var secondaryDone = false

    /**
     * Both callbacks passed to subscribe set the done flag, so a stream that ends in error still counts as
     * finished.
     */
    fun subscribeSync() {
        // Each filter Single fetches the config and loads the files on its own, so both sources
        // are read twice, and zip waits for both results.
        disposables.addDisposableTo(
            Single
                .zip(
                    observeChangedFiles(),
                    observeChangedRecords(),
                    ListPairCombiner()
                )
                .flatMapCompletable { batch: InvalidDataState ->
                    applyChanges(batch)
                }
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                    { mainDone = true },
                    { mainDone = true }
                )
        )

        // Subscribe to second stream
        disposables.addDisposableTo(
            observeExpired()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                    { secondaryDone = true },
                    { secondaryDone = true }
                )
        )
    }

    /**
     * The old container is disposed only while work is still running; after both jobs finish, it
     * is simply replaced.
     */
    fun restart() {
        if(!isFinished() && !disposables.isDisposed) disposeSubscriptions()

        val newDisposables = io.reactivex.disposables.CompositeDisposable()
        disposables = newDisposables
        mainDone = false
        secondaryDone = false  // Reset both flags!

        if (newDisposables.isDisposed) {
            return
        }

        subscribeSync()
    }

    fun disposeSubscriptions() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * The records are saved first, and the files are synced only after that save completes;
     * filterIsInstance keeps only the java.io.File entries.
     */
    fun applyChanges(batch: InvalidDataState): io.reactivex.Completable {
        return recorder.saveAll(batch.invalidRecords)
            .andThen(fileController.syncFiles(batch.invalidFiles.filterIsInstance<File>()))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    fun isFinished() = mainDone && secondaryDone

    fun observeExpired(): io.reactivex.Completable {
        // The reference time is taken once, when the stream is built
        val now = Date().time
        return recorder.getConfig()
            .toObservable()
            .flatMap { fromList(it) }
            .filter { record -> isExpired(now, record) }
            .flatMapCompletable { record -> uploadRecord(record) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
    }

    private fun fromList(items: List<Query>): Observable<Query> {
        return Observable
            .fromIterable(items)
    }

    private fun isExpired(now: Long, record: Query): Boolean {
        // A record expires only when it is strictly older than the window. For example, with a
        // 1000 ms retention, a record from 1500 ms ago expires, but one from exactly 1000 ms ago
        // does not.
        return now - record.timestamp > RetentionPeriod.INSTANCE.retentionMillis()
    }

    /**
     * The record is updated before its file is deleted, so if the update fails the file stays.
     */
    private fun uploadRecord(record: Query): io.reactivex.Completable {
        val file = File(record.path)
        return recorder.update(record)
            .andThen(
                fileController.deleteFile(file)
            )
    }

    /**
     * This yields files missing from the records or shorter than the stored length; records of
     * unknown length are skipped.
     */
    fun observeChangedFiles() =
        Single
            .zip(
                recorder.getConfig(),
                fileController.loadFiles(),
                ChangedFilesFilter()
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())

    /**
     * This yields records with no file on disk or whose file is shorter than the stored length.
     */
    fun observeChangedRecords() =
        Single
            .zip(
                recorder.getConfig(),
                fileController.loadFiles(),
                ChangedRecordsFilter()
            ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
}
