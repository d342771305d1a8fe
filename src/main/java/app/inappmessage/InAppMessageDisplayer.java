/*
 * Suspend-style contract to show an in-app message or a preview, each for a Boolean result, and to
 * dismiss the current message.
 */
package app.inappmessage;

import com.onesignal.inAppMessages.internal.InAppMessage;

import kotlin.coroutines.Continuation;

public interface InAppMessageDisplayer {
    Object displayMessage(InAppMessage message, Continuation<? super Boolean> cont);

    Object displayPreviewMessage(String content, Continuation<? super Boolean> cont);

    void dismissCurrentInAppMessage();
}
