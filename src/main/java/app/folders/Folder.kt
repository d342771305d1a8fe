package app.folders

import filesystem.FileResolver
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

/**
 * The folder named folderName inside the directory that resolver gives.
 */
class Folder(private val resolver: FileResolver, private val folderName: String) : FileController {

    /**
     * The folder itself; the resolver creates it when it is missing.
     */
    val folder: File
        get() = resolver.resolveFile(folderName)

    /**
     * Only files; subfolders are left out.
     */
    override fun loadFiles(): Single<List<File>> =
        Single.fromCallable { folder.listFiles()?.filter { it.isFile } ?: emptyList() }

    override fun syncFiles(files: List<File>): Completable =
        Completable.fromAction { files.forEach { it.delete() } }

    override fun deleteFile(file: File): Completable =
        Completable.fromAction { file.delete() }
}
