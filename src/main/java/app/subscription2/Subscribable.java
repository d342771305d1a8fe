/*
 * Marker interfaces extending Subscription, including a nested Subscriber; neither adds any
 * methods.
 */
package app.subscription2;

import subscription.Subscription;

public interface Subscribable extends Subscription {
    interface Subscriber extends Subscription {
    }
}
