/*
 * Starts task on a brand-new Thread each time run is called, whatever the mode, so run returns
 * without waiting and two runs give two threads.
 */
package com.fenveria.tsf.util;

public final class ThreadLauncher implements Runnable {
    public final int mode;
    public final Runnable task;

    public ThreadLauncher(Runnable runnable, int mode) {
        this.mode = mode;
        this.task = runnable;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                new Thread(task).start();
                return;
            default:
                new Thread(task).start();
                return;
        }
    }
}
