// Stand-in for OneSignal's internal push-subscription status (only the type is used; no subscription exists here).
package com.onesignal.user.internal.subscriptions;

public enum SubscriptionStatus {
}
