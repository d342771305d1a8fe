/*
 * Builds the platform-backed open helper from the configuration's name, callback, no-backup flag
 * and data-loss-on-recovery flag.
 */
package androidx.sqlite.db.framework

import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * An implementation of [SupportSQLiteOpenHelper.Factory] that returns [FrameworkSQLiteOpenHelper] instances.
 */
class FrameworkSQLiteOpenHelperFactory : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // Each call builds a new helper. This factory holds no state.
        return FrameworkSQLiteOpenHelper(
            configuration.context, configuration.name,
            configuration.callback, configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )
    }
}
