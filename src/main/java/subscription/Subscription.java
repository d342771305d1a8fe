package subscription;

/**
 * A push subscription whose changes a SubscriptionObserver hears of (no member is used).
 */
public interface Subscription {
}
