/*
 * Callback interface for a Subscription being added, removed or changed. A change also carries
 * ModelChangedArgs describing it.
 */
package app.subscription3;

import com.onesignal.common.modeling.ModelChangedArgs;

import subscription.Subscription;

public interface SubscriptionObserver {
    void onSubscriptionAdded(Subscription subscription);

    void onSubscriptionChanged(Subscription subscription,  ModelChangedArgs args);

    void onSubscriptionRemoved(Subscription subscription);
}
