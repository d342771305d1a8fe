package files

import java.io.File

object FileUtils {

    /**
     * Deletes the file, or the folder with everything in it. A missing file is not an error.
     */
    fun deleteRecursively(file: File): Boolean {
        if (!file.exists()) return true
        return file.deleteRecursively()
    }

    /**
     * Same as [deleteRecursively], for callers that clear a folder.
     */
    fun deleteDirectory(directory: File): Boolean = deleteRecursively(directory)
}
