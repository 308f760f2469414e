// Stand-in for the ad SDK's ad listener under its shrunk name: c() is called when an ad closes.
package com.google.android.gms.ads;

public abstract class a_2 {

    public void c() {
    }
}
