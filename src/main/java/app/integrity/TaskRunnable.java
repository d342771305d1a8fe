/*
 * Runnable base class that calls runTask. Any Exception it throws is reported as a failure to an
 * optional TaskCompletionSource.
 */
package app.integrity;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable implements Runnable {

    public final TaskCompletionSource taskSource;

    public TaskRunnable() {
        this.taskSource = null;
    }

    public TaskRunnable(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    public abstract void runTask();

    @Override
    public final void run() {
        try {
            runTask();
        } catch (Exception e) {
            setError(e);
        }
    }

    public void setError(Exception e) {
        TaskCompletionSource taskSource = this.taskSource;
        // trySetException leaves a task that has already completed unchanged. With no source, the
        // exception is silently dropped.
        if (taskSource != null)
            taskSource.trySetException(e);
    }

    public final TaskCompletionSource getTaskSource() {
        return taskSource;
    }
}
