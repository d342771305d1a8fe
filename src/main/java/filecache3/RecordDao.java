/*
 * Declares the download-record operations that RecordDaoImpl runs through Room: writes return
 * Completable, reads return Single.
 */
package filecache3;

import java.util.List;

public interface RecordDao {
    io.reactivex.Completable insertRecord(DownloadRecord downloadRecord);

    io.reactivex.Single<List<DownloadRecord>> getAllRecords();

    io.reactivex.Single<DownloadRecord> findRecordByUrl(String url);

    io.reactivex.Completable deleteRecord(String url);

    io.reactivex.Completable deleteRecordsBefore(String url, long lastReadAt);

    io.reactivex.Completable deleteRecords(List<String> urls);

    io.reactivex.Single<Integer> countRecords(String url);
}
