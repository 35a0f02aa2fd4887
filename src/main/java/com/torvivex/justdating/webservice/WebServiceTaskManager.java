/*
 * Tracks running web service workers and runs them on a shared pool of three threads. startTask
 * wraps a task in a worker, adds it to a static set and starts it. The worker's completion
 * callback removes it from the set, and the cancel methods both cancel workers and drop them. Each
 * access to the set in this class is synchronized on the set itself.
 */
package com.torvivex.justdating.webservice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WebServiceTaskManager {

    private static WebServiceTaskManager instance;
    private static final Set<WebServiceWorker<?>> workers = new HashSet<>();
    private ExecutorService executorService;

    private WebServiceWorker.WorkListener listener = new WebServiceWorker.WorkListener() {
        @Override
        public void onWorkDone(WebServiceWorker<?> worker) {

            synchronized (getWorkers()) {
                getWorkers().remove(worker);
            }
        }
    };

    static Set<WebServiceWorker<?>> getWorkers() {
        return workers;
    }

    public static WebServiceTaskManager getInstance() {
        if (instance == null) {
            instance = new WebServiceTaskManager();
        }
        return instance;
    }

    public void cancelAllTasks() {

        synchronized (workers) {

            for (WebServiceWorker<?> worker : workers) {
                worker.cancelTask();
            }

            workers.clear();
        }
    }

    public void cancelTasks(Object tag) {

        synchronized (workers) {

            List<WebServiceWorker<?>> removedWorker = new ArrayList<>();
            for (WebServiceWorker<?> worker : workers) {
                // Tags are compared by reference, so only the same tag object matches, not an
                // equal one.
                if (tag == worker.getTag()) {
                    worker.cancelTask();
                    removedWorker.add(worker);
                }
            }
            // Removal waits until after the loop because removing from a HashSet while iterating
            // over it would throw ConcurrentModificationException.
            removedWorker.forEach(workers::remove);
        }
    }

    public ExecutorService getExecutorService() {

        if (executorService == null) {
            // At most three requests run at once; the rest wait in the pool's queue.
            executorService = Executors.newFixedThreadPool(3);
        }

        return executorService;
    }

    public void startTask(WebServiceTask<?> task, Object tag) {

        // The lock is held through startTask, so the completion callback, which takes the same
        // lock, cannot remove the worker before it is added.
        synchronized (workers) {

            WebServiceWorker<?> worker = FactoryWorker.create(task, listener);
            worker.setTag(tag);
            workers.add(worker);
            worker.startTask();
        }
    }
}
