package filecache3

import app.storage.Query
import java.io.File
import java.util.Calendar

class ExpiryPolicy(val maxAge: Long) {

    /**
     * Checks if a file is valid: not deleted, not expired and still present on disk.
     */
    fun isValid(record: Query): Boolean {
        return (!record.isDeleted) && (!isExpired(record)) && fileExists(record)
    }

    fun isExpired(record: Query): Boolean {
        val cal = Calendar.getInstance()
        cal.timeInMillis = record.timestamp
        // maxAge is in milliseconds and is cut to whole seconds, so 90_500 adds 90 seconds.
        cal.add(Calendar.SECOND, (maxAge / 1000).toInt())
        // A record is expired only strictly after that instant.
        return Calendar.getInstance().time.after(cal.time)
    }

    fun fileExists(record: Query): Boolean {
        return File(record.filePath).exists()
    }
}
