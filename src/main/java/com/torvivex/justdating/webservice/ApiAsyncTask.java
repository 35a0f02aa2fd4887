/*
 * Runs a listener's background callback on AsyncTask's worker thread, then its completion callback
 * on the main thread, so callers can do work off the UI thread without subclassing.
 */
package com.torvivex.justdating.webservice;

import android.os.AsyncTask;

public class ApiAsyncTask extends AsyncTask<Void, Void, Void> {
    public interface ApiAsyncTaskResponseListener {
        void onApiAsyncTaskDoInBackground();
        void onApiAsyncTaskPostExecute();
    }

    private ApiAsyncTaskResponseListener listener;

    public ApiAsyncTask(ApiAsyncTaskResponseListener listener) {
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // With a null listener the task does nothing in either stage.
        if (listener != null) {
            listener.onApiAsyncTaskDoInBackground();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        if(listener != null) {
            listener.onApiAsyncTaskPostExecute();
        }
    }

}
