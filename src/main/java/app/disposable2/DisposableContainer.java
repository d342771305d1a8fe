package app.disposable2;

import app.disposable.Disposable;

/**
 * Interface for container that holds on disposables.
 */
public interface DisposableContainer {

    /**
     * Adds the Disposable to the container or disposes it if the container has been disposed.
     *
     * @param disposable the disposable to add, not null
     * @return true if successful, false if the container has been disposed
     */
    boolean add(Disposable disposable);

    /**
     * Removes (but does not dispose) the Disposable if it was part of the container.
     *
     * @param disposable the disposable to remove, not null
     * @return true if successful, false if not in the container
     */
    boolean remove(Disposable disposable);

    /**
     * Removes (and disposes) the Disposable if it was part of the container.
     *
     * @param disposable the disposable to remove and dispose, not null
     * @return true if successful, false if not in the container
     */
    boolean removeAndDispose(Disposable disposable);
}
