// Stand-in for com.google.firebase:firebase-auth (not served by Maven Central): the signed-in user; the stand-in never has one.
package com.google.firebase.auth;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract String getDisplayName();

    public abstract String getEmail();
}
