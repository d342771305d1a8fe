/*
 * Resolves a URL to its file name, MD5 hash and file type, all from UrlParser, alongside the URL
 * itself.
 */
package resolvers

import storage.ResolvedUrl

class DefaultUrlResolver : NameResolver {

    override fun resolve(url: String): ResolvedUrl {
        val name = UrlParser.resolveFileName(url)
        val hash = UrlParser.md5(url)
        val fileType = UrlParser.resolveFileType(url)

        return ResolvedUrl(name, hash, fileType, url)
    }

}
