/*
 * Holds only a shared singleton instance and declares no other members.
 */
package app.util;

public final class Defaults {
    public static final Defaults instance = new Defaults();
}
