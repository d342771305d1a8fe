/*
 * Contract for a releasable resource that also reports whether it was released.
 */
package app.disposable;

public interface Disposable {
    boolean isDisposed();
    void dispose();
}
