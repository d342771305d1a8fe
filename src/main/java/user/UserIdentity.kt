/*
 * Holds a user's two ids and serializes them as a JSON object under the keys onesignalId and
 * externalId.
 */
package user

import org.json.JSONObject

class UserIdentity(
    val onesignalId: String,
    val externalId: String
) {
    fun toJSONObject() =
        JSONObject()
            .put("onesignalId", onesignalId)
            .put("externalId", externalId)
}
