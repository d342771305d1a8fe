/*
 * Contract for a value that reports whether it is initialized yet.
 */
package app.util;

public interface Lazy {
    Object getValue();

    boolean isInitialized();
}
