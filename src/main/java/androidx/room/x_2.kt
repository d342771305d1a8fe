package androidx.room

import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.File
import java.io.InputStream
import java.util.concurrent.Callable

/**
 * A [SupportSQLiteOpenHelper.Factory] that wraps the helper created by [mDelegate] in a [w_2],
 * passing along the database name, file and stream source and the callback's version.
 */
class x_2(
    private val databaseName: String?, private val databaseFile: File?,
    private val fileCallable: Callable<InputStream>?, private val mDelegate: SupportSQLiteOpenHelper.Factory
) :
    SupportSQLiteOpenHelper.Factory {

    /**
     * The delegate helper is created from the same configuration; only the callback's version is
     * passed on, not the callback itself.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return w_2(
            configuration.context, databaseName, databaseFile, fileCallable,
            configuration.callback.version, mDelegate.create(configuration)
        )
    }
}
