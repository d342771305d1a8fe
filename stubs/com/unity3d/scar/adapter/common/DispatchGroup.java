// Stand-in for Unity SCAR: the group a signal request reports to; it runs its notify task once
// every request that entered has left.
package com.unity3d.scar.adapter.common;

public class DispatchGroup {
    private int pending;
    private Runnable task;

    public synchronized void enter() {
        pending++;
    }

    public void leave() {
        Runnable run;
        synchronized (this) {
            pending--;
            run = takeTaskIfDone();
        }
        if (run != null) {
            run.run();
        }
    }

    public void notify(Runnable task) {
        Runnable run;
        synchronized (this) {
            this.task = task;
            run = takeTaskIfDone();
        }
        if (run != null) {
            run.run();
        }
    }

    private Runnable takeTaskIfDone() {
        Runnable run = pending <= 0 ? task : null;
        if (run != null) {
            task = null;
        }
        return run;
    }
}
