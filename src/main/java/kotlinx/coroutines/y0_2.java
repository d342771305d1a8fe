package kotlinx.coroutines;

import java.util.concurrent.locks.LockSupport;

public abstract class y0_2 extends w0_2
{

    public abstract Thread Z0();

    public void a1(long time, x0_2.c_2 task) {
        h0_2.r.n1(time, task);
    }

    /**
     * Unparks the thread returned by {@link #Z0()} unless called from that thread.
     */
    public final void b1() {
        Thread thread = Z0();
        // Unparking the calling thread itself would make its next park return at once, so that
        // case is skipped.
        if (Thread.currentThread() != thread) {
            c_2.a();
            LockSupport.unpark(thread);
        }
    }
}
