package filecache3;

import java.util.List;

/**
 * Data access for download records in record_entity, looked up by url.
 */
public interface RecordDao {
    qa.a_2 insertRecord(DownloadRecord downloadRecord);

    qa.t_2 getAllRecords();

    qa.t_2 findRecordByUrl(String url);

    qa.a_2 deleteRecord(String url);

    qa.a_2 deleteRecordsBefore(String url, long lastReadAt);

    qa.a_2 deleteRecords(List<String> urls);

    qa.t_2 countRecords(String url);
}
