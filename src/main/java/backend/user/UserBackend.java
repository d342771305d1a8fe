package backend.user;

import com.onesignal.common.exceptions.BackendException;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.json.JSONException;

import rywdata.UpdatedUser;

/**
 * These are Kotlin suspend signatures. The result arrives through the continuation, and the
 * returned Object is either that result or the suspension marker. createUser takes its arguments
 * in the order aliases, subscriptions, tags, so positional callers must follow that order. getUser
 * and updateUser take both a onesignalId and an externalId.
 */
public interface UserBackend {
    /**
     * Fetches a user.
     *
     * @param appId The app id.
     * @param onesignalId  The id of the user to fetch.
     * @param externalId  The external id of the user.
     */
    Object getUser(
            String appId,
            String onesignalId,
            String externalId,
            Continuation<? super UserModel> continuation
    ) throws BackendException;

    /**
     * Create a new user.
     *
     * @param appId               The id of the application to create the user on.
     * @param aliases             The aliases to identify the user with.
     * @param tags                The tags associated with the new user.
     * @param subscriptions       The subscriptions associated with the new user.
     */
    Object createUser(
            String appId,
            Map<String, String> aliases,
            List<Subscription> subscriptions,
            Map<String, String> tags,
            Continuation<? super UserModel> continuation
    ) throws BackendException, JSONException;

    /**
     * Update the user.
     *
     * @param appId               The app id to update the user on.
     * @param onesignalId         The onesignalId of the user being updated.
     * @param externalId          The external id of the user being updated.
     * @param identityUpdate      The identity changes to set on the user.
     * @param refreshDeviceMetadata Whether device metadata is included in the update.
     * @param propertyUpdate      The property changes to set on the user.
     *
     * @return The user's data after the update.
     */
    Object updateUser(
            String appId,
            String onesignalId,
            String externalId,
            IdentityUpdate identityUpdate,
            boolean refreshDeviceMetadata,
            PropertyUpdate propertyUpdate,
            Continuation<? super UpdatedUser> continuation
    ) throws BackendException, JSONException;


}
