/*
 * Wraps a Kotlin Function0 as a Runnable so it can be posted to handlers or threads. Every mode
 * except 5 invokes the function on the calling thread and discards its return value; mode 5
 * instead starts a new Thread, so run returns at once and the function's exceptions surface on
 * that thread.
 */
package com.fenveria.tsf.util;

public final class FunctionRunnable implements Runnable {
    public final int mode;
    public final kotlin.jvm.functions.Function0<?> action;

    public FunctionRunnable(kotlin.jvm.functions.Function0<?> function, int mode) {
        this.mode = mode;
        this.action = function;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    action.invoke();
                    return;
                }
            case 1:
                {
                    action.invoke();
                    return;
                }
            case 2:
                {
                    action.invoke();
                    return;
                }
            case 3:
                {
                    action.invoke();
                    return;
                }
            case 4:
                {
                    action.invoke();
                    return;
                }
            case 5:
                // runs the action on a new thread
                new Thread(new FunctionRunnable(action, 6)).start();
                return;
            case 6:
                {
                    action.invoke();
                    return;
                }
            case 7:
                {
                    action.invoke();
                    return;
                }
            default:
                {
                    action.invoke();
                    return;
                }
        }
    }
}
