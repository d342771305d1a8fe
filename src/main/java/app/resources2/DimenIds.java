/*
 * Holds two static int dimension ids whose values are consecutive numbers.
 */
package app.resources2;

public abstract class DimenIds {
    public static int default_space_value = 2131427334;
    public static int default_ssize_value = 2131427335;
}
