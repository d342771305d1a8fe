// Stand-in for com.dialogbox.codes.ads.Platinum: get(context) sets up the one instance; it shows no ads.
package com.dialogbox.codes.ads;

import android.content.Context;

public final class Platinum {
    private static Platinum instance;

    private final Context appContext;

    private Platinum(Context appContext) {
        this.appContext = appContext;
    }

    public static synchronized Platinum get(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new Platinum(app != null ? app : context);
        }
        return instance;
    }
}
