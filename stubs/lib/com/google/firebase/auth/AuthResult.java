// Stand-in for com.google.firebase:firebase-auth (not served by Maven Central): the result of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
