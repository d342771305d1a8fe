package app.disposable2;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.disposable.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * LinkedList allows duplicates, so a disposable added twice is held twice and remove drops one
     * copy.
     */
    public List disposables;

    public volatile boolean disposed;

    public CompositeDisposable() {
    }

    /**
     * Removes (but does not dispose) the given disposable if it is part of this
     * CompositeDisposable.
     *
     * @param disposable the disposable to remove, not null
     * @return true if the disposable was removed
     */
    @Override
    public boolean remove(Disposable disposable) {
        // The argument is checked before the disposed test, so it is checked even on a disposed
        // container.
        ObjectHelper.requireNonNull(disposable, "Disposable item is null");
        // Volatile fast path skips the lock once disposed. The recheck under the lock covers a
        // dispose racing this call.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            List<Disposable> set = disposables;
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes and disposes the given disposable if it is part of the
     * CompositeDisposable.
     *
     * @param disposable the disposable to remove and dispose, not null
     * @return true if the operation was successful
     */
    @Override
    public boolean removeAndDispose(Disposable disposable) {
        // Disposes only when removal succeeded, and outside the lock, so a dispose that calls back
        // into this container cannot deadlock.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Adds a disposable to this container or disposes it if the
     * container has been disposed.
     *
     * @param disposable the disposable to add, not null
     * @return true if successful, false if this container has been disposed
     */
    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "d is null");
        // Double-checked on the volatile flag. The list is created lazily on first add.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Disposable> set = disposables;
                    if (set == null) {
                        set = new LinkedList<>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed. The item is disposed here, outside
        // the lock, so it is never held.
        disposable.dispose();
        return false;
    }

    /**
     * Disposes the CompositeDisposable container and all Disposables it contains.
     */
    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> set;
        // Flag and list are swapped under the lock, so a concurrent add either lands in the list
        // taken here or disposes its own item.
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }

        // Disposed outside the lock so each item's dispose cannot block other callers.
        disposeAll(set);
    }

    public void disposeAll(List disposables) {
        if (disposables == null) {
            return;
        }

        List<Throwable> errors = null;

        Iterator it = disposables.iterator();
        // Every item is disposed even when earlier ones throw. Each failure is reported and
        // collected.
        while (it.hasNext()) {
            Disposable disposable = (Disposable)it.next();
            try {
                disposable.dispose();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList();
                }
                errors.add(ex);
            }
        }

        if (errors != null) {
            if (errors.size() == 1) {
                // A single failure is rethrown as itself, wrapped only if it is checked. Two or
                // more become one CompositeException.
                throw ExceptionHelper.wrapOrThrow((Throwable)errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
