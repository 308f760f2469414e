/*
 * Previews one image resource and sets it as the system wallpaper. onCreate reads the resource id
 * from the "idImage" extra, draws it into wallpaperView, and animates the set button's text color.
 * Only with a connected network does it load the banner and prepare interstitialAd. Tapping set
 * runs applyWallpaper, which scales the image to the WallpaperManager's desired size and stores
 * the bitmap and manager in fields that SetWallpaperTask then reads on a background thread.
 * Between the two steps, a random draw may call b() on interstitialAd and defer the task to its
 * c() callback.
 */
package com.ss.s10camerahiddenwallpaper.main;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.e;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;
import com.google.android.gms.ads.h;
import com.ss.s10camerahiddenwallpaper.R;

import java.io.IOException;
import java.util.Random;

public class SetWallpaper extends e implements View.OnClickListener {

    private ImageButton backButton;
    private ImageView wallpaperView;
    private TextView setButton;
    private AdView adView;
    private g interstitialAd;
    private c_2 adRequest;
    private ProgressBar progressBar;
    /**
     * Resource id from the "idImage" extra; it is 0 when the extra is missing.
     */
    private int imageResId;
    /**
     * Written by applyWallpaper and then read and recycled by SetWallpaperTask, so the task must
     * not start before applyWallpaper has set it.
     */
    private Bitmap bitmap;
    private WallpaperManager wallpaperManager;

    private void applyWallpaper(Context c) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        wallpaperManager = WallpaperManager.getInstance(c);
        // After suggesting the display size, the code reads the desired minimum back, and those
        // returned values set the scaled size. For example, a 1080x2220 display suggests
        // 1080x2220, but the bitmap is scaled to whatever the two getters then return.
        wallpaperManager.suggestDesiredDimensions(width, height);

        width  = wallpaperManager.getDesiredMinimumWidth();
        height  = wallpaperManager.getDesiredMinimumHeight();

        Bitmap temp = BitmapFactory.decodeResource(getResources(), imageResId);
        // Scales the decoded image to exactly width x height, ignoring its aspect ratio; the
        // unscaled decode is recycled once the scaled copy exists.
        this.bitmap = Bitmap.createScaledBitmap(temp, width, height, true);
        temp.recycle();


        Random rand = new Random();
        // nextInt(2) yields 0 or 1, so showAd is true about half the time.
        boolean showAd = rand.nextInt(2) % 2 == 0;

        // Offline there is no interstitialAd, so the null check sends the flow straight to the
        // else branch.
        if (interstitialAd != null && interstitialAd.a() && showAd) {
            interstitialAd.b();

            interstitialAd.a(new a_2() {
                @Override
                public void c() {
                    progressBar.setVisibility(View.VISIBLE);
                    new SetWallpaperTask().execute();
                }
            });
        } else {
            progressBar.setVisibility(View.VISIBLE);
            new SetWallpaperTask().execute();
        }
    }

    /**
     * Applies the prepared bitmap off the main thread. The activity always finishes afterwards;
     * when setting failed, a toast says so first.
     */
    class SetWallpaperTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try{

                try {
                    // Runs off the main thread; the bitmap is recycled only after setBitmap
                    // returns without throwing.
                    wallpaperManager.setBitmap(bitmap);
                    bitmap.recycle();
                } catch (IOException e) {
                    return false;
                }
            }catch (Exception e){
                // Any exception other than IOException ends up here; it is printed and reported as
                // failure, like the IOException case.
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {

            // Runs on the main thread, which is why the progress bar and the toast can be touched
            // here.
            progressBar.setVisibility(View.GONE);
            if (!result) {
                Toast.makeText(getApplicationContext(), "Error wallpaper Set", Toast.LENGTH_SHORT).show();
            }
            finish();

            super.onPostExecute(result);
        }

    }

    /**
     * Returns false without a ConnectivityManager or an active network; otherwise returns whether
     * that network is connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void initAds() {

        h.a( this, "ca-app-pub-0000000000000000~0000000000");

        // The banner request passes only the fixed string to b(), without the ads_id_test_device
        // string that the interstitial request adds.
        c_2 bannerRequest = new c_2.a()
                .b("B3EEABB8EE11C2BE770B684D95219ECB")
                .a();
        adView.a(bannerRequest);

    }

    private void loadInterstitial() {

        // interstitialAd is created only here, and onCreate calls this only when a network is
        // connected.
        interstitialAd = new g(this);

        interstitialAd.a(getResources().getString(R.string.ads_id_inters));

        adRequest = new c_2.a()
                .b("B3EEABB8EE11C2BE770B684D95219ECB")
                .b(getString(R.string.ads_id_test_device))
                .a();

        interstitialAd.a(adRequest);

    }

    public void animateTextColor(TextView textView) {
        // ofInt alone would interpolate the packed ARGB int as a plain number, while ArgbEvaluator
        // blends each channel. With it, the text fades from green to red over 1000 ms and, with
        // REVERSE and INFINITE, back again without end.
        ObjectAnimator colorAnimation = ObjectAnimator.ofInt(textView, "textColor", Color.GREEN, Color.RED);
        colorAnimation.setInterpolator(new LinearInterpolator());
        colorAnimation.setDuration(1000);
        colorAnimation.setRepeatCount(ValueAnimator.INFINITE);
        colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
        colorAnimation.setEvaluator(new ArgbEvaluator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(colorAnimation);
        animatorSet.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ibtnBack:
                // The back button goes through onBackPressed, so it ends the screen the same way
                // the system back key does.
                onBackPressed();
                break;

            case R.id.tvSetWallpaper:
                // One tap only: a second task would share and recycle the bitmap of the first.
                setButton.setEnabled(false);
                applyWallpaper(SetWallpaper.this);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before any content is set, so it precedes setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_wallpaper);


        imageResId = getIntent().getIntExtra("idImage", 0);

        wallpaperView =  findViewById(R.id.ivWallpaper);

        com.bumptech.glide.c_2.a(this).a(Integer.valueOf(imageResId)).a(wallpaperView);

        backButton = findViewById(R.id.ibtnBack);
        adView = findViewById(R.id.adView);
        setButton = findViewById(R.id.tvSetWallpaper);
        progressBar = findViewById(R.id.pbWaitSetWallpaper);

        animateTextColor(setButton);

        backButton.setOnClickListener(this);
        setButton.setOnClickListener(this);

        // Offline the banner view is hidden and no interstitial is prepared, which leaves
        // interstitialAd null for applyWallpaper.
        if (isNetworkAvailable()) {
            initAds();
            adView.setVisibility(View.VISIBLE);
            loadInterstitial();
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Each lifecycle override forwards to adView after a null check; the call precedes super
        // in onDestroy and onPause and follows it in onResume.
        if (adView != null) {
            adView.c();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.b();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.a();
        }
    }
}
