/*
 * Stand-in for Firebase's instance-ID service, which is not rebuilt: it gives this installation
 * a random token, made once and then kept.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** This installation's token. */
    public String getToken() {
        // Never null here; Firebase's getToken can return null before a token exists.
        return token;
    }
}
