package backend.user;

/**
 * A subscription a new user is created with (no member is used).
 */
public class Subscription {
}
