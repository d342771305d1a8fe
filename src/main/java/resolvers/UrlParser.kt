/*
 * Derives an MD5 hex of a whole URL and the name and extension of its last path segment.
 */
package resolvers

import java.math.BigInteger
import java.security.MessageDigest
import storage.FileType

object UrlParser {

    fun md5(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        // BigInteger drops leading zeros, so padStart restores 32 hex digits.
        return BigInteger(1, md.digest(input.toByteArray())).toString(16).padStart(32, '0')
    }

    fun resolveFileType(url: String): FileType {
        return try {
            val urlAfterName = url.substring(url.lastIndexOf("/") + 1)
            // Keeps the dot: 'a/photo.jpg' gives '.jpg'. With no dot, substring(-1) throws and the
            // type becomes 'unknown'.
            val typeExtension = urlAfterName.substring(urlAfterName.lastIndexOf("."))
            FileType(typeExtension)
        } catch (e: Exception) {
            FileType("unknown")
        }
    }

    fun resolveFileName(url: String): String {
        return try {
            val urlAfterName = url.substring(url.lastIndexOf("/") + 1)
            urlAfterName.substring(0, urlAfterName.lastIndexOf("."))
        } catch (e: Exception) {
            md5(url)
        }
    }

}
