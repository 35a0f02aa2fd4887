/*
 * The kinds of failure a task is reported with through onTaskFailed.
 */
package com.torvivex.justdating.webservice;

public enum ErrorType {
    WEB_IO_ERROR,
    JSON_ERROR,
    WEB_SERVER_ERROR,
    WEB_CLIENT_ERROR,
    UNKNOWN_ERROR;
}
