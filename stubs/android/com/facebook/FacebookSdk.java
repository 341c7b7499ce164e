// Stand-in for the Facebook SDK's FacebookSdk (com.facebook:facebook-core): holds the application
// context. No Facebook service is reachable here, so nothing else is set up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    /** Keeps the application context of the given context; the Application class calls this first. */
    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getApplicationContext() {
        if (applicationContext == null) {
            throw new IllegalStateException("FacebookSdk.sdkInitialize(context) has not been called");
        }
        return applicationContext;
    }
}
