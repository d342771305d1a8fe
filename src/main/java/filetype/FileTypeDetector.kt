/*
 * Tells an image format from the first bytes of a raw resource or a file. It reads up to 12 bytes
 * and checks them against the PNG, GIF, JPEG and WebP signatures in that order. Any error while
 * opening or reading gives UNKNOWN instead of an exception, and use closes the stream in every
 * case.
 */
package filetype

import android.content.Context
import net.branera.stickerkeyboardlib.util.file.FileType
import java.io.File
import java.io.InputStream

/**
 * Tells a sticker's image format from its first bytes, not from its name.
 */
class FileTypeDetector(context: Context) {

    private val resources = context.applicationContext.resources

    fun detectFromResource(resId: Int): FileType =
        runCatching { resources.openRawResource(resId).use { detect(it) } }.getOrDefault(FileType.UNKNOWN)

    fun detectFromFile(path: String): FileType =
        runCatching { File(path).inputStream().use { detect(it) } }.getOrDefault(FileType.UNKNOWN)

    private fun detect(input: InputStream): FileType {
        val header = ByteArray(12)
        val read = input.read(header)
        // An empty stream returns -1, and anything under 4 bytes is UNKNOWN. A 3-byte file
        // starting with GIF is therefore UNKNOWN too.
        if (read < 4) return FileType.UNKNOWN
        return when {
            header[0] == 0x89.toByte() && header[1] == 'P'.code.toByte() && header[2] == 'N'.code.toByte() && header[3] == 'G'.code.toByte() -> FileType.PNG
            header[0] == 'G'.code.toByte() && header[1] == 'I'.code.toByte() && header[2] == 'F'.code.toByte() -> FileType.GIF
            header[0] == 0xFF.toByte() && header[1] == 0xD8.toByte() -> FileType.JPEG
            // WebP needs all 12 bytes: RIFF in bytes 0–3, a size in bytes 4–7 that is skipped, and
            // WEBP in bytes 8–11.
            read >= 12 && String(header, 0, 4, Charsets.US_ASCII) == "RIFF" && String(header, 8, 4, Charsets.US_ASCII) == "WEBP" -> FileType.WEBP
            else -> FileType.UNKNOWN
        }
    }
}
