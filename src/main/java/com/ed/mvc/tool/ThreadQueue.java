package com.ed.mvc.tool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The worker threads of the older HTTP stack: HttpLoader.start hands its request here, and the
 * request posts its result back to the caller's Handler.
 */
public class ThreadQueue {
    private static ThreadQueue instance;

    private final ExecutorService general;

    private ThreadQueue() {
        final AtomicInteger count = new AtomicInteger();
        general = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "ThreadQueue-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
    }

    public static synchronized ThreadQueue getInstance() {
        if (instance == null) {
            instance = new ThreadQueue();
        }
        return instance;
    }

    /** Runs the task on a worker of normal priority. */
    public void GeneralPriorities(Runnable task) {
        general.execute(task);
    }
}
