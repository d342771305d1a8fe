/*
 * Callback that receives a Throwable for the implementer to handle.
 */
package app.errors;

public interface ErrorHandler {
    void handle(Throwable throwable);
}
