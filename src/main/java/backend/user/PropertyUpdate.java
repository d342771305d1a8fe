package backend.user;

/**
 * The property changes of a user update (no member is used).
 */
public class PropertyUpdate {
}
