package fenriria;

import com.onesignal.inAppMessages.internal.a_2;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.util.Unit;

/**
 * Kotlin suspend signatures: each returns a result or a suspension marker.
 */
public interface InAppMessageStore {
    public Object saveInAppMessage(a_2 msg, Continuation<? super Unit> continuation);

    public Object listInAppMessages(Continuation<? super List<a_2>> continuation);

    public Object cleanCachedInAppMessages(Continuation<? super Unit> continuation);
}
