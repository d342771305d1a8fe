/*
 * Contract for turning a URL string into a ResolvedUrl.
 */
package resolvers

import storage.ResolvedUrl

interface NameResolver {

    fun resolve(url: String): ResolvedUrl

}
