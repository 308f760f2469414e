// Stand-in for the ad SDK's start-up under its shrunk name: a(Context, app id) has nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public class h {

    public static void a(Context context, String appId) {
    }
}
