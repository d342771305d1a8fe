package backend.user;

import com.onesignal.common.exceptions.BackendException;

import kotlin.Unit;

import java.util.Map;

import org.json.JSONException;

/**
 * These are Kotlin suspend signatures. The result arrives through the continuation, and the
 * returned Object is either that result or the suspension marker. The user is addressed by
 * aliasKey and aliasValue.
 */
public interface AliasBackend {
    /**
     * Sets aliases on the user identified by aliasKey and aliasValue.
     *
     * @param appId       The id of the application.
     * @param aliasKey    The alias label identifying the user.
     * @param aliasValue  The alias value identifying the user.
     * @param aliases     The alias identifiers and values to set.
     *
     * @return The resulting aliases.
     */
    Object setAlias(
            String appId,
            String aliasKey,
            String aliasValue,
            Map<String, String> aliases,
            kotlin.coroutines.Continuation<? super Map<String, String>> continuation
    ) throws BackendException, JSONException;

    /**
     * Delete an alias.
     *
     * @param appId         The id of the application.
     * @param aliasKey      The alias label identifying the user.
     * @param aliasValue    The alias value identifying the user.
     * @param aliasLabel    The label of the alias to delete.
     */
    Object deleteAlias(
            String appId,
            String aliasKey,
            String aliasValue,
            String aliasLabel,
            kotlin.coroutines.Continuation<? super Unit> continuation
    ) throws BackendException;
}
