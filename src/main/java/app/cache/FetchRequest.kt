/*
 * Describes one fetch as an asset JSON path, a remote JSON path, a combiner and a model class,
 * built through RequestBuilder, whose build call needs a combiner set.
 */
package app.cache

import app.merge.Combiner

class FetchRequest private constructor(
    val assetJsonPath: String,
    val remoteJsonPath: String,
    val combineMapper: Combiner<*, *, *>,
    val jsonModelClass: Class<*>
) {
    /**
     * The key is the plain concatenation of both paths, so "a.json" and "b.json" give
     * "a.jsonb.json".
     */
    fun cacheKey(): String {
        return assetJsonPath + remoteJsonPath
    }

    class RequestBuilder(private val jsonModelClassType: Class<*>) {
        private var assetJsonPath: String = String()
        private var remoteJsonPath: String = String()
        private var combineMapper: Combiner<*, *, *>? = null

        fun setAssetJsonPath(assetJsonPath: String): RequestBuilder {
            this.assetJsonPath = assetJsonPath
            return this
        }

        fun setCombineMapper(combineMapper: Combiner<*, *, *>): RequestBuilder {
            this.combineMapper = combineMapper
            return this
        }

        fun setRemoteJsonPath(remoteJsonPath: String): RequestBuilder {
            this.remoteJsonPath = remoteJsonPath
            return this
        }

        /**
         * requireNotNull throws IllegalArgumentException when setCombineMapper was never called;
         * paths left unset keep their initial values.
         */
        fun build(): FetchRequest {
            return FetchRequest(
                assetJsonPath,
                remoteJsonPath,
                requireNotNull(combineMapper),
                jsonModelClassType
            )
        }
    }
}
