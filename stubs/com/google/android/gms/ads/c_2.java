// Stand-in for the ad SDK's ad request under its shrunk name, built by c_2.a: b(String) adds a
// test device, a() builds. No ad network is asked, so the request carries nothing.
package com.google.android.gms.ads;

public class c_2 {

    public static class a {

        public a b(String deviceId) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
