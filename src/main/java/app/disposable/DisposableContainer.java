/*
 * Collects disposables in a hash set that is created lazily and guarded by the instance lock
 * together with the volatile disposed flag. add, remove, dispose and clear first test the flag
 * without the lock and then again inside it, so calls on an already disposed container return
 * without locking. dispose and clear detach the whole set under the lock and hand it to
 * disposeList, which disposes the members outside the lock and rethrows non-fatal failures once
 * the loop ends.
 */
package app.disposable;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.Exceptions;

/**
 * Thread-safe set of disposables that are disposed together; once disposed it stays disposed and
 * rejects new entries. It holds RxJava disposables, so subscriptions can be added directly.
 */
public final class DisposableContainer implements Disposable {

    /**
     * Null until the first successful add, and set back to null by dispose and clear.
     */
    public OpenHashSet disposables;
    /**
     * Volatile so the unlocked first check sees a dispose made on another thread.
     */
    public volatile boolean disposed;

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    public boolean add(final Disposable d) {
        ObjectHelper.requireNonNull(d, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet set = disposables;
                    if (set == null) {
                        set = new OpenHashSet();
                        disposables = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // Reached only when the container is disposed: the rejected entry is disposed at once and
        // false is returned, so it is not silently dropped.
        d.dispose();
        return false;
    }

    public boolean remove(final Disposable d) {
        ObjectHelper.requireNonNull(d, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            OpenHashSet set = disposables;
            // Only detaches d and never disposes it; false means the container is disposed,
            // nothing was ever added, or d is not present.
            if (set == null || !set.remove(d)) {
                return false;
            }
        }
        return true;
    }

    public boolean removeAndDispose(final Disposable d) {
        // d is disposed only when this call actually removed it from the set.
        if (remove(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            // The set is detached under the lock but disposed after the lock is released, so
            // member dispose calls never run while this monitor is held.
            disposables = null;
        }

        disposeList(set);
    }

    /**
     * Same as dispose except that disposed stays false, so the container accepts new entries
     * afterwards.
     */
    public void clear() {
        if (disposed) {
            return;
        }
        OpenHashSet set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            set = disposables;
            disposables = null;
        }

        disposeList(set);
    }

    public void disposeList(final OpenHashSet set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        // The instanceof test also skips any null entries in the keys array.
        for (Object o : set.keys()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown at once and end the loop; any other failure is
                    // collected so the remaining members are still disposed.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // A single failure is rethrown on its own through wrapOrThrow; two or more are
            // reported together as a CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
