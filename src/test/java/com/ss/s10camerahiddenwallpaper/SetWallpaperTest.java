/*
 * Opens SetWallpaper directly with an idImage extra, as a grid tap does, online or with no active
 * network. It checks the preview's image, full-screen flag, banner, set-text animation, wallpaper
 * setting and closing. Tests that need control of time or background work take it before building
 * the activity: one pauses choreographer frames, another makes AsyncTasks run inline.
 */
package com.ss.s10camerahiddenwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.s10camerahiddenwallpaper.main.SetWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SetWallpaperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the preview as the grids do, with the tapped cell's id in "idImage". */
    private SetWallpaper open(int imageId, boolean online) {
        if (!online) {
            // Must precede build so onCreate already sees no network.
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(null);
        }
        Intent intent = new Intent(context, SetWallpaper.class).putExtra("idImage", imageId);
        return Robolectric.buildActivity(SetWallpaper.class, intent).setup().get();
    }

    @Test
    public void previewShowsTheImageFullScreenWithAnimatedSetTextAndBanner() {
        // Frames then run only as the test moves the clock, so the colour is read mid-animation.
        ShadowChoreographer.setPaused(true);
        SetWallpaper preview = open(R.mipmap.s3, true);

        ImageView image = preview.findViewById(R.id.ivWallpaper);
        assertEquals(R.mipmap.s3, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertTrue((preview.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.adView).getVisibility());

        TextView setText = preview.findViewById(R.id.tvSetWallpaper);
        // Read before any frame has run, so this is the start colour.
        assertEquals(Color.GREEN, setText.getCurrentTextColor());
        // The animator set takes its start time on its first frame; the second is 250 ms into it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        int midway = setText.getCurrentTextColor();
        // Both channels above zero means the colour has left pure green and is a mix, so the
        // animation is partway through, not at its start.
        assertTrue(Color.red(midway) > 0 && Color.green(midway) > 0);
    }

    @Test
    public void bannerIsHiddenOffline() {
        assertEquals(View.GONE, open(R.mipmap.n1, false).findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void setTextSetsTheImageScaledToTheSuggestedSizeAndCloses() {
        // AsyncTask work runs on the calling thread, so the background step happens inside the
        // click and its completion is posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SetWallpaper preview = open(R.mipmap.n7, false);

        preview.findViewById(R.id.tvSetWallpaper).performClick();
        // Checked before idling, while the completion step is still queued.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.pbWaitSetWallpaper).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap set = shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Width and height must equal the display's pixels, so the image was scaled to the
        // suggested size rather than set at its own.
        assertEquals(context.getResources().getDisplayMetrics().widthPixels, set.getWidth());
        assertEquals(context.getResources().getDisplayMetrics().heightPixels, set.getHeight());
        assertEquals(View.GONE, preview.findViewById(R.id.pbWaitSetWallpaper).getVisibility());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void backButtonCloses() {
        SetWallpaper preview = open(R.mipmap.n1, false);

        preview.findViewById(R.id.ibtnBack).performClick();

        assertTrue(preview.isFinishing());
    }
}
