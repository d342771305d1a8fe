/*
 * Declares a suspending store for in-app messages. Each method takes a Kotlin Continuation and
 * returns Object, which is how a Kotlin suspend function looks from Java.
 */
package app.inappmessage;

import com.onesignal.inAppMessages.internal.InAppMessage;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface InAppMessageStore {
    public Object saveInAppMessage(InAppMessage msg, Continuation<? super Unit> continuation);

    public Object listInAppMessages(Continuation<? super List<InAppMessage>> continuation);

    public Object cleanCachedInAppMessages(Continuation<? super Unit> continuation);
}
