package rywdata;

/**
 * The user data a backend update gives back, which read-your-write conditions are checked against
 * (no member is used).
 */
public class UpdatedUser {
}
