// Stand-in for com.google.firebase:firebase-auth (not served by Maven Central): a credential holder that signs nobody in.
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }
}
