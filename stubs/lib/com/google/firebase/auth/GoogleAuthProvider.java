// Stand-in for com.google.firebase:firebase-auth (not served by Maven Central): wraps a Google ID token in a credential.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com");
    }
}
