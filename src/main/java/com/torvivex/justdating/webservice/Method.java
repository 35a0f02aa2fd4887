/*
 * The HTTP verbs a request can be built with.
 */
package com.torvivex.justdating.webservice;

public enum Method {
    GET,
    POST,
    PUT,
    DELETE
}
