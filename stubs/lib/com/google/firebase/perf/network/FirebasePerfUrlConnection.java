// Stand-in for com.google.firebase:firebase-perf (served only from Google's Maven repository, not from Maven Central):
// FirebasePerfUrlConnection.instrument hands the connection back as is; the performance traces it would record are not kept.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
