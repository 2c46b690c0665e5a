// Stand-in for Huawei AppGallery Connect Remote Config (com.huawei.agconnect), which no public
// registry serves. Only the members the app calls are here. There is no remote config server: a
// fetch returns no remote values, so the values read are the defaults applied.
package com.huawei.agconnect;

import android.content.Context;

public final class AGConnectInstance {
    private static volatile Context context;

    private AGConnectInstance() {
    }

    public static void initialize(Context context) {
        AGConnectInstance.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    /**
     * The context given to initialize, or null before it.
     */
    public static Context getContext() {
        return context;
    }
}
