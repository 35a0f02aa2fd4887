/*
 * The one place that pairs a task with the OkHttp-based worker and the manager's completion
 * listener.
 */
package com.torvivex.justdating.webservice;

import com.torvivex.justdating.webservice.okhttp.OkHttpWorker;

class FactoryWorker {

    static <R> OkHttpWorker<R> create(WebServiceTask<R> task, WebServiceWorker.WorkListener listener) {
        return new OkHttpWorker<>(task, listener);
    }

}
