/*
 * True when the identity model has an onesignal_id property.
 */
package identity

import com.onesignal.user.internal.identity.IdentityModelStore

fun IdentityModelStore.hasOneSignalId(): Boolean {
    return model.hasProperty("onesignal_id")
}
