/*
 * Wraps the current UserIdentity and serializes it as a JSON object nested under the key current.
 */
package user

import org.json.JSONObject

class UserState(
    val current: UserIdentity,
) {
    fun toJSONObject() = JSONObject()
        .put("current", current.toJSONObject())
}
