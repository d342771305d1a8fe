package app.folders

import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

/**
 * The files of one cache folder, as SyncController sees them.
 */
interface FileController {
    /**
     * The files now in the folder.
     */
    fun loadFiles(): Single<List<File>>

    /**
     * Removes the given files, which no valid record covers.
     */
    fun syncFiles(files: List<File>): Completable

    fun deleteFile(file: File): Completable
}
