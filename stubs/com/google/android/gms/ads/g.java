// Stand-in for the ad SDK's interstitial ad under its shrunk name. It serves no ad: a(c_2) marks it
// loaded, and b() shows nothing and closes at once, calling the listener's c() on the main thread,
// after the caller has set the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class g {

    private boolean loaded;
    private a_2 listener;

    public g(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(c_2 request) {
        // Marked loaded at once, where the SDK loads in the background.
        loaded = true;
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.c();
                }
            }
        });
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }
}
