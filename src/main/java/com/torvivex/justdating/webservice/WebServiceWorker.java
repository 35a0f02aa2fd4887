/*
 * Runs one WebServiceTask on the manager's thread pool and passes its outcome back. Subclasses
 * make the HTTP call and its cancellation and report through notifyWorkSucceed or
 * notifyWorkFailed. Each report first tells the listener the work is done, then calls the task's
 * callback unless cancelTask was called earlier. The manager sets a tag on each worker to group
 * workers for cancellation.
 */
package com.torvivex.justdating.webservice;

public abstract class WebServiceWorker<R> {
    //-------------------------------------------------------------------------
    // Variable
    //-------------------------------------------------------------------------

    private Object tag;
    private final WorkListener workListener;
    /**
     * Set by cancelTask. It suppresses the task callbacks but not the listener notification.
     */
    private boolean isCancel = false;
    protected WebServiceTask<R> task;

    //-------------------------------------------------------------------------
    // Constructors
    //-------------------------------------------------------------------------

    public WebServiceWorker(WebServiceTask<R> task, WorkListener workListener) {
        this.task = task;
        this.workListener = workListener;
    }

    //-------------------------------------------------------------------------
    // Abstract Methods/ Interface
    //-------------------------------------------------------------------------

    protected abstract void cancelRequest();

    protected abstract void startHttpRequest(WebServiceTask<R> task);

    //-------------------------------------------------------------------------
    // Methods
    //-------------------------------------------------------------------------

    public void cancelTask() {
        // The flag is set before cancelRequest, so a failure reported during cancellation is
        // already suppressed.
        isCancel = true;
        cancelRequest();
    }

    //-------------------------------------------------------------------------
    // Getter / Setter
    //-------------------------------------------------------------------------

    public Object getTag() {
        return tag;
    }

    protected void notifyWorkFailed(ErrorType error, int responseCode,
                                    String responseStr) {
        // The listener runs even for cancelled work, so the manager always drops the worker from
        // its set.
        workListener.onWorkDone(this);
        if (isCancel) {
            return;
        }

        task.onTaskFailed(error);
    }

    protected void notifyWorkSucceed(R entity) {
        workListener.onWorkDone(this);
        if (isCancel) {
            return;
        }
        task.onTaskSucceed(entity);
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void startTask() {

        // startHttpRequest runs on a pool thread, not on the caller's thread.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                startHttpRequest(task);
            }
        };
        WebServiceTaskManager.getInstance().getExecutorService().execute(runnable);
    }

    //-------------------------------------------------------------------------
    // Internal Interface WorkListener
    //-------------------------------------------------------------------------

    public interface WorkListener {
        void onWorkDone(WebServiceWorker<?> worker);
    }
}
