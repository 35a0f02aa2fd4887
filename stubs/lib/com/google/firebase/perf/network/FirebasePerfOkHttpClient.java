// Stand-in for com.google.firebase:firebase-perf (served only from Google's Maven repository, not from Maven Central):
// FirebasePerfOkHttpClient.execute runs the OkHttp call as is; the performance traces it would record are not kept.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
