/*
 * Declares shared static slots for background work: a task queue, a thread pool, a worker and a
 * main Handler, listener and task lists, a counter and an initialized flag. The class only sets
 * defaults, so executor, handlers and lists are null and initialized is false until they are
 * assigned from outside.
 */
package com.fenveria.tsf.util;

import android.os.Handler;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundExecutor {
    public static LinkedBlockingQueue<Runnable> taskQueue;
    public static ThreadPoolExecutor executor = null;
    public static Handler workerHandler = null;

    public static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    public static int counter = 0;
    public static ArrayList listeners = null;
    public static Handler mainHandler = null;
    public static ArrayList pendingTasks = null;
    public static ArrayList activeTasks = null;
    public static boolean initialized = false;
}
