package app.subscription2;

/**
 * Marker types: neither this nor the nested Subscriber adds members beyond Subscription.
 */
public interface Subscribable extends Subscription {
    interface Subscriber extends Subscription {
    }
}
