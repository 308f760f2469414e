// Stand-in for the image loader under its shrunk name: a(Activity) or b(Context), then a(Integer)
// with a resource id, then a(ImageView) shows that resource through the framework's ImageView.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

public class c_2 {

    private Integer resId;

    public static c_2 a(Activity activity) {
        return new c_2();
    }

    public static c_2 b(Context context) {
        return new c_2();
    }

    public c_2 a(Integer resId) {
        this.resId = resId;
        return this;
    }

    public void a(ImageView imageView) {
        // Sets the image at once, where Glide loads asynchronously.
        imageView.setImageResource(resId);
    }
}
