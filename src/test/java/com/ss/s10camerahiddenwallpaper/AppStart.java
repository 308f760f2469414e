/*
 * Builds MainActivity through setup() and drains the main looper so pending work such as the grid
 * transaction has run. It then draws the activity window and the most recent dialog window into
 * bitmaps and saves each as a PNG.
 */
package com.ss.s10camerahiddenwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ss.s10camerahiddenwallpaper.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app in its host, Robolectric, and writes what its launcher shows to
 * target/main-activity.png and its notice dialog to target/notice-dialog.png. Not a test: run it
 * with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static void write(View view, String path) throws IOException {
        // Sized from the view's laid-out width and height, so the view must already be laid out; a
        // zero size makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + path);
    }

    @Test
    public void start() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        write(activity.getWindow().getDecorView(), "target/main-activity.png");
        write(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "target/notice-dialog.png");
    }
}
