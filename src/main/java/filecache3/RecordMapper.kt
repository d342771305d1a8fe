/*
 * Converts between the stored DownloadRecord and the Query used by the storage layer, copying the
 * same nine fields one to one in each direction. Any field Query has beyond these is not passed,
 * so it takes whatever Query itself supplies.
 */
package filecache3

import app.storage.Query

class RecordMapper {
    /**
     * RoomRecordRepository passes each DownloadRecord it reads from the dao through here before
     * emitting it.
     */
    fun toRecord(mappedRecord: DownloadRecord): Query {
        return Query(
            url = mappedRecord.url,
            filePath = mappedRecord.filePath,
            fileName = mappedRecord.fileName,
            encodedFileName = mappedRecord.encodedFileName,
            fileExtension = mappedRecord.fileExtension,
            timestamp = mappedRecord.timestamp,
            size = mappedRecord.size,
            etag = mappedRecord.etag,
            lastAccessed = mappedRecord.lastAccessed,
        )
    }

    /**
     * The inverse of toRecord; RoomRecordRepository.insert uses it to build the row it hands to
     * the dao.
     */
    fun toDownloadRecord(record: Query): DownloadRecord {
        return DownloadRecord(
            url = record.url,
            fileName = record.fileName,
            encodedFileName = record.encodedFileName,
            fileExtension = record.fileExtension,
            filePath = record.filePath,
            timestamp = record.timestamp,
            size = record.size,
            etag = record.etag,
            lastAccessed = record.lastAccessed,
        )
    }
}
