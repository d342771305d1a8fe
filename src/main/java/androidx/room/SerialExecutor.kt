/*
 * Queues tasks and hands them to the wrapped executor one at a time, so they never overlap. Each
 * queued task starts the next one when it ends. The lock guards both the queue and activeRunnable.
 */
package androidx.room

import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Runs submitted tasks one after another on [executor].
 */
internal class SerialExecutor(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var activeRunnable: Runnable? = null
    private val lock = Any()

    override fun execute(command: Runnable) {
        synchronized(lock) {
            // The finally block starts the next task even if the command throws, so one failing
            // task does not stall the queue.
            tasks.offer(Runnable {
                try {
                    command.run()
                } finally {
                    scheduleNext()
                }
            })
            // A null activeRunnable means the chain has stopped: poll returned null when the queue
            // ran empty.
            if (activeRunnable == null) {
                scheduleNext()
            }
        }
    }

    fun scheduleNext() {
        synchronized(lock) {
            activeRunnable = tasks.poll()
            if (activeRunnable != null) {
                executor.execute(activeRunnable)
            }
        }
    }
}
