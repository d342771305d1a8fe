package backend.user;

/**
 * A user as the backend returns it (no member is used).
 */
public class UserModel {
}
