// Stand-in for OneSignal's internal in-app message type (no in-app message arrives here).
package com.onesignal.inAppMessages.internal;

public class InAppMessage {
}
