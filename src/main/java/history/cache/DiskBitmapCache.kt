/*
 * Stores bitmaps as JPEG files under a historymanager folder in the app cache and keeps an
 * access-ordered map from key to file path. init must run before any other call, since it sets the
 * folder, and it deletes any cache_ files left there. put writes the file, records its path and
 * then trims the least recently used entries once more than 32 are held, removing at most 4 per
 * call. getBitmap decodes from the recorded path or else from the file path built from the key.
 * The eviction listener is told about keys whose files were dropped.
 */
package history.cache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import errorreporting.ErrorLogger
import net.branera.photoeditorlib.history.data.CachedData
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FilenameFilter
import java.util.Collections
import java.util.LinkedHashMap

object DiskBitmapCache {
    // access-ordered, so the first entry is the least recently used one
    private val bitmapKeyBitmapPathMap = Collections.synchronizedMap(LinkedHashMap<String, String>(16, 0.75f, true))

    /**
     * Set once by the first init and kept by later calls.
     */
    lateinit var mCacheDir: File

    private val cacheFileFilter = FilenameFilter { _, filename ->
        if (filename.startsWith("cache_")) {
            return@FilenameFilter true
        }
        return@FilenameFilter false
    }

    private fun deleteFiles(dir: File) {
        val files = dir.listFiles(cacheFileFilter) ?: return

        for (file in files) {
            file.delete()
        }
    }

    fun init(context: Context) {
        if (!::mCacheDir.isInitialized)
            // externalCacheDir can be null, for example when external storage is unavailable, and
            // then it and any exception fall back to the internal cacheDir.
            mCacheDir = File(try { context.externalCacheDir?.path ?: context.cacheDir.path } catch (e: Exception) { context.cacheDir.path } + File.separator + "historymanager")

        if (!mCacheDir.exists()) {
            mCacheDir.mkdir()
        }

        clearAll()
    }

    /**
     * Mirrors the map size after every change so trim can test the limit without reading the map.
     */
    private var cacheCount = 0

    private const val HOT_CAPACITY = 4
    private const val FULL_CAPACITY = 32
    private fun buildPath(dir: File, key: String) = dir.absolutePath + File.separator + "cache_" + key

    fun getBitmap(bitmapKey: String): Bitmap? {
        synchronized(bitmapKeyBitmapPathMap) {
            try {
                // The lookup also moves the key to the most recently used end, and a null decode
                // falls through to loadFromDisk.
                return bitmapKeyBitmapPathMap[bitmapKey]?.let { BitmapFactory.decodeFile(it) } ?: loadFromDisk(bitmapKey)
            } catch (e: Exception) {
                ErrorLogger.log(e)
                bitmapKeyBitmapPathMap.remove(bitmapKey)
            }

            return null
        }
    }

    private fun addKeyPath(bitmapKey: String, path: String) {
        bitmapKeyBitmapPathMap[bitmapKey] = path
        cacheCount = bitmapKeyBitmapPathMap.size
    }

    fun put(data: CachedData): Boolean {
        synchronized(bitmapKeyBitmapPathMap) {
            // An existing key is kept unchanged and the call reports false.
            if (bitmapKeyBitmapPathMap[data.cachedInfo.bitmapKey] != null){
                return false
            }

            try {
                val path = buildPath(mCacheDir, data.cachedInfo.bitmapKey)
                // A null bitmap throws here, which is caught below, deletes the file and notifies
                // the listener.
                if (saveBitmap(data.bitmap!!, path))
                    addKeyPath(data.cachedInfo.bitmapKey, path)
                else
                    return false
            } catch (e: Exception) {
                ErrorLogger.log(e)
                remove(data.cachedInfo.bitmapKey, true)
                return false
            } finally {
                // Runs on every path, including failures and early returns.
                trim()
            }
        }
        return true
    }

    private fun trim() {
        var i = 0
        // With 35 entries this removes 3 and leaves 32, while with 40 it removes only 4 and leaves
        // 36 until later puts.
        while (i < HOT_CAPACITY && cacheCount > FULL_CAPACITY) {
            val key = bitmapKeyBitmapPathMap.entries.iterator().next().key
            remove(key, true)
            i++
        }
        // The Throwable is only logged as a report and not thrown.
        if (i > 0) ErrorLogger.log(Throwable("DiskCache full capacity, removedItemCount : $i"))
    }

    fun remove(bitmapKey: String, withNotify: Boolean = false) {
        try {
            // An unknown key still deletes the file at the path built from the key.
            bitmapKeyBitmapPathMap[bitmapKey]?.let { File(it).delete(); bitmapKeyBitmapPathMap.remove(bitmapKey); cacheCount = bitmapKeyBitmapPathMap.size } ?: run {
                val path = buildPath(mCacheDir, bitmapKey)
                File(path).delete()
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        } finally {
            // Notifies even when deletion failed or the key was unknown, while loadFromDisk passes
            // false and notifies by itself.
            if (withNotify) evictionListener?.invoke(bitmapKey)
        }
    }

    fun clearAll() {
        try {
            deleteFiles(mCacheDir)
            bitmapKeyBitmapPathMap.clear()
            cacheCount = 0
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    private var evictionListener: ((bitmapKey: String) -> Unit?)? = null

    fun setEvictionListener(onBitmapEvicted: ((bitmapKey: String) -> Unit?)?) {
        evictionListener = onBitmapEvicted
    }

    private fun loadFromDisk(bitmapKey: String): Bitmap? {
        val path = buildPath(mCacheDir, bitmapKey)
        // decodeFile returns null for a missing or unreadable file.
        val b = BitmapFactory.decodeFile(path)

        if (b == null) {
            remove(bitmapKey)
            evictionListener?.invoke(bitmapKey)
        }
        return b
    }

    private fun saveBitmap(bitmap: Bitmap, path: String): Boolean {
        return try {
            val stream = BufferedOutputStream(FileOutputStream(path), 8192)
            stream.use {
                // The compress result is the return value, and use closes the stream afterwards.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
            false
        }
    }
}
