// Stand-in for com.google.firebase:firebase-perf (served only from Google's Maven repository, not from Maven Central):
// FirebasePerfHttpClient.execute runs the Apache HttpClient request as is; the performance traces it would record are not kept.
package com.google.firebase.perf.network;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

public class FirebasePerfHttpClient {
    public static HttpResponse execute(HttpClient client, HttpUriRequest request) throws IOException {
        return client.execute(request);
    }
}
