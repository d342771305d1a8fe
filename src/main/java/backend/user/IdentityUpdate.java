package backend.user;

/**
 * The identity changes of a user update (no member is used).
 */
public class IdentityUpdate {
}
