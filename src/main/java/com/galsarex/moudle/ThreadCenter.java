package com.galsarex.moudle;

import android.util.SparseArray;

/**
 * Runs the older screens' loaders on threads of their own and keeps them by number, so a screen
 * can stop the one it started (stopThread interrupts it).
 */
public class ThreadCenter {
    private static final SparseArray<Thread> threads = new SparseArray<>();
    private static int nextId = 1;

    /** Starts the task; returns its number. */
    public static int addThread(Runnable task) {
        return addThread(Thread.NORM_PRIORITY, task);
    }

    /** Starts the task with the given thread priority (1 to 10); returns its number. */
    public static synchronized int addThread(int priority, Runnable task) {
        final int id = nextId++;
        Thread thread = task instanceof Thread ? (Thread) task : new Thread(task);
        thread.setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(priority, Thread.MAX_PRIORITY)));
        threads.put(id, thread);
        thread.start();
        return id;
    }

    public static synchronized void stopThread(int id) {
        Thread thread = threads.get(id);
        if (thread != null) {
            thread.interrupt();
            threads.remove(id);
        }
    }
}
