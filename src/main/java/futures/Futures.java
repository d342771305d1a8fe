/*
 * Attaches a callback to a listenable future. addCallback registers a CallbackRunner as the
 * future's listener on the given executor. When the runner runs, it reads the finished value
 * through getDone and routes it to onSuccess or onFailure. getDone requires the future to be done
 * already before reading it.
 */
package futures;

import com.google.common.base.Preconditions;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class Futures extends FuturesBase {
    public static void addCallback(
            final ListenableFuture future,
            final FutureCallback callback,
            Executor executor) {
        // Only the callback is checked; a null future fails at the addListener call instead.
        Preconditions.checkNotNull(callback);
        future.addListener(
                new CallbackRunner(
                        future,
                        callback
                ),
                executor
        );
    }

    /**
     * Hands the outcome of a finished future to its callback.
     */
    public static final class CallbackRunner implements Runnable {
        public final Future future;
        public final FutureCallback callback;

        public CallbackRunner(Future future, FutureCallback callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            Future future = this.future;
            Object result;
            try {
                // If the future is not done, getDone throws IllegalStateException from checkState,
                // and the RuntimeException branch below hands it to onFailure.
                result = Futures.getDone(future);
            } catch (ExecutionException e) {
                // ExecutionException is unwrapped, so the callback sees the task's own exception
                // rather than the wrapper.
                this.callback.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error throwable) {
                this.callback.onFailure(throwable);
                return;
            }
            // Reached only after a value has been read; an exception thrown by onSuccess is not
            // caught here.
            this.callback.onSuccess(result);
        }

        public String toString() {
            // Prints only the callback, not the future.
            return com.google.common.base.MoreObjects.toStringHelper(this).addValue(this.callback).toString();
        }
    }

    public static Object getDone(Future future) throws ExecutionException {
        Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return FutureValues.getValue(future);
    }

}
