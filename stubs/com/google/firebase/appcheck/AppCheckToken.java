// Stand-in for Firebase App Check: a token (the stand-in never issues one).
package com.google.firebase.appcheck;

public abstract class AppCheckToken {
    public abstract String getToken();
}
