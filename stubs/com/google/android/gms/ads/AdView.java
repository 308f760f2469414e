// Stand-in for the ad SDK's banner: a plain View that serves no ad. a(c_2) loads, a() resumes,
// b() pauses, c() destroys; none of them shows anything.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    /**
     * The SDK's AdView also has AdView(Context); this stub lacks it.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(c_2 request) {
    }

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }
}
