package app.subscription3;

import com.onesignal.common.modeling.g_2;

import subscription.Subscription;

public interface SubscriptionObserver {
    void onSubscriptionAdded(Subscription subscription);

    /**
     * Carries the args object alongside the subscription that changed.
     */
    void onSubscriptionChanged(Subscription subscription,  g_2 args);

    void onSubscriptionRemoved(Subscription subscription);
}
