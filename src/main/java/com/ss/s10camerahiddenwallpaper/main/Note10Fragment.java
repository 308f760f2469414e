/*
 * Shows a grid of the 48 mipmaps n1..n48 and opens SetWallpaper with the tapped item's resource id
 * under the "idImage" key. Building the view refills the static wallpapers list, binds it through
 * SongAdapter, and, when a network is connected, prepares interstitialAd. A tap either navigates
 * at once or, on a random draw, calls b() on interstitialAd and navigates only inside the c()
 * callback. a(Context) requires the Context to implement OnFragmentInteractionListener, and w()
 * clears it.
 */
package com.ss.s10camerahiddenwallpaper.main;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.f;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;
import com.ss.s10camerahiddenwallpaper.R;
import com.ss.s10camerahiddenwallpaper.adapter.SongAdapter;
import com.ss.s10camerahiddenwallpaper.dialog.WallpaperItem;

import java.util.ArrayList;
import java.util.Random;

public class Note10Fragment extends f {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1Value;
    private String param2Value;

    private OnFragmentInteractionListener listener;
    private GridView gridView;
    /**
     * Static and separate from HomeFragment's list; every Note10Fragment shares it, and each view
     * build clears it and refills it with itemCount entries.
     */
    public static ArrayList<WallpaperItem> wallpapers = new ArrayList<WallpaperItem>();
    private SongAdapter adapter;
    private int itemCount = 48;

    private c_2 adRequest;
    private g interstitialAd;

    /**
     * Returns false without a ConnectivityManager or an active network; otherwise returns whether
     * that network is connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) k().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void loadInterstitial() {

        // Created only here, so when no network was found at view build interstitialAd stays null
        // and taps navigate directly.
        interstitialAd = new g(k());

        interstitialAd.a(l().getString(R.string.ads_id_inters));

        adRequest = new c_2.a()
                .b("B3EEABB8EE11C2BE770B684D95219ECB")
                .b(a(R.string.ads_id_test_device))
                .a();

        interstitialAd.a(adRequest);

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fragment_note10, container, false);
        gridView = view.findViewById(R.id.gvS10);
        // Cleared first because add(i, ...) inserts at indices 0..47 and would shift old entries
        // back rather than replace them.
        wallpapers.clear();

        for (int i = 0; i < itemCount; i++) {
            // Index i gets the id looked up for the name "n" + (i + 1), so index 0 holds n1 and
            // index 47 holds n48.
            int id = l().getIdentifier("n"+(i+1), "mipmap",
                    k().getPackageName());
            wallpapers.add(i, new WallpaperItem(id));
        }

        this.adapter = new SongAdapter(k(), R.layout.gv_song, wallpapers);
        gridView.setAdapter(adapter);

        final Random rand = new Random();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {

                // The draw covers 0..position+1 and tests for evenness: tapping position 0 gives
                // an even result with odds 1/2, and position 3 draws from {0..4}, giving 3/5.
                boolean showAd = rand.nextInt(position + 2) % 2 == 0;

                if (interstitialAd != null && interstitialAd.a() && showAd) {
                    interstitialAd.b();

                    // Navigation waits for this callback, which then loads the ad again so a later
                    // tap can use this branch too.
                    interstitialAd.a(new a_2() {
                        @Override
                        public void c() {
                            Intent setWallpaperIntent = new Intent(Note10Fragment.this.k(), SetWallpaper.class);
                            setWallpaperIntent.putExtra("idImage", wallpapers.get(position).getId());

                            Note10Fragment.this.a(setWallpaperIntent);
                            // Reuses the adRequest object built in loadInterstitial instead of
                            // building a new one.
                            interstitialAd.a(adRequest);
                        }
                    });

                } else {

                    Intent setWallpaperIntent = new Intent(k(), SetWallpaper.class);
                    setWallpaperIntent.putExtra("idImage", wallpapers.get(position).getId());

                    a(setWallpaperIntent);
                }
            }
        });

        if (isNetworkAvailable())
            loadInterstitial();
        return view;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        try {
            listener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException exception) {
            // The rethrown ClassCastException keeps the failure's type and adds which context
            // lacks the interface.
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void f(Bundle savedInstanceState) {
        super.f(savedInstanceState);
        // Reads the two param strings only when g() is non-null; otherwise they stay null.
        if (g() != null) {
            param1Value = g().getString(ARG_PARAM1);
            param2Value = g().getString(ARG_PARAM2);
        }
    }

    @Override
    public void w() {
        super.w();
        listener = null;
    }

}
