/*
 * Creates Folder values that pair a directory from DirectoryProvider for the chosen type with a
 * folder name; the temporary variant always uses the cache directory and the name "temporary".
 */
package app.folders

import android.content.Context
import filesystem.DirectoryProvider
import net.branera.filebox.core.DirectoryType

object FolderFactory {

    fun create(context: Context, directoryType: DirectoryType, folderName: String): Folder {
        val directory = DirectoryProvider.createDirectory(context, directoryType)
        return Folder(directory, folderName)
    }

    fun createTemporary(context: Context): Folder {
        val directory = DirectoryProvider.createDirectory(context, DirectoryType.CACHE)
        return Folder(directory, "temporary")
    }
}
