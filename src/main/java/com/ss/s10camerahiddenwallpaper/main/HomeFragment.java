/*
 * Builds a grid of wallpaper thumbnails and opens SetWallpaper for the tapped one, passing its
 * resource id under the "idImage" key. Building the view refills the static wallpapers list with
 * the mipmaps n1..n48 and then s1..s48, binds it through SongAdapter, and, when a network is
 * connected, prepares interstitialAd. A tap either navigates at once or, on a random draw, calls
 * b() on interstitialAd and navigates only in the c() callback, which then rebuilds adRequest.
 * a(Context) requires the Context to implement OnFragmentInteractionListener, and w() clears that
 * listener.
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

public class HomeFragment extends f{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1Value;
    private String param2Value;

    private OnFragmentInteractionListener listener;
    private GridView gridView;
    public final int itemSize = 48 * 2;

    /**
     * Static, so every HomeFragment shares one list; each view build clears and refills it, and
     * taps read it at the time of the tap.
     */
    public static ArrayList<WallpaperItem> wallpapers = new ArrayList<WallpaperItem>();
    private SongAdapter adapter;

    private c_2 adRequest;
    private g interstitialAd;

    public final int itemWidth = 48;
    public final int imageCount = 48;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Returns false when there is no ConnectivityManager or no active network; otherwise returns
     * whether the active network is connected.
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

        // interstitialAd is created only here, so without a network at view build it stays null
        // and every tap takes the direct branch.
        interstitialAd = new g(k());

        interstitialAd.a(l().getString(R.string.ads_id_inters));

        adRequest = new c_2.a()
                .b("B3EEABB8EE11C2BE770B684D95219ECB")
                .b(a(R.string.ads_id_test_device))
                .a();

        interstitialAd.a(adRequest);

    }

    /**
     * Builds a fresh c_2 with the same two b() strings as loadInterstitial and passes it to
     * interstitialAd.a. It runs only from the c() callback, after interstitialAd exists.
     */
    private void refreshAdRequest() {
        // Refresh ads
        adRequest = new c_2.a()
                .b("B3EEABB8EE11C2BE770B684D95219ECB")
                .b(a(R.string.ads_id_test_device))
                .a();

        interstitialAd.a(adRequest);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fragment_home, container, false);
        gridView = view.findViewById(R.id.gvMain);
        // Cleared first because the adds below insert at fixed indices 0..95 and would otherwise
        // push entries from an earlier build further down the list.
        wallpapers.clear();



        for (int i = 0; i < this.imageCount; i++) {
            // Looks up mipmaps by name, so index i holds the id found for "n" + (i + 1); for
            // example, index 0 holds n1 and index 47 holds n48.
            int id = l().getIdentifier("n"+(i+1), "mipmap",
                    k().getPackageName());
            wallpapers.add(i, new WallpaperItem(id));
        }

        for (int i = 0; i < this.imageCount; i++) {
            int id = l().getIdentifier("s"+(i+1), "mipmap",
                    k().getPackageName());
            // Offsets by imageCount, so s1..s48 land at indices 48..95 after the n set.
            wallpapers.add(i + this.imageCount, new WallpaperItem(id));
        }

        this.adapter = new SongAdapter(k(), R.layout.gv_song, wallpapers);
        gridView.setAdapter(adapter);

        final Random rand = new Random();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {

                // Draws from 0..position+1 and tests for evenness, so the odds depend on the
                // position: position 0 draws from {0,1} for 1/2, position 1 from {0,1,2} for 2/3,
                // and position 2 from {0..3} for 1/2.
                boolean showAd = rand.nextInt(position + 2) % 2 == 0;

                if (interstitialAd != null && interstitialAd.a() && showAd) {
                    interstitialAd.b();

                    interstitialAd.a(new a_2() {
                        @Override
                        public void c() {
                            Intent setWallpaperIntent = new Intent(HomeFragment.this.k(), SetWallpaper.class);
                            // position is final so that this later callback can capture it; the id
                            // is read from the static list when c() runs, not when the tap
                            // happens.
                            setWallpaperIntent.putExtra("idImage", wallpapers.get(position).getId());

                            HomeFragment.this.a(setWallpaperIntent);
                            refreshAdRequest();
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

            // A host that is not an OnFragmentInteractionListener fails here with a
            // RuntimeException naming the context.
            listener = (OnFragmentInteractionListener) context;
        } catch(ClassCastException exception){
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void f(Bundle savedInstanceState) {
        super.f(savedInstanceState);
        // Copies the two param strings only when g() is non-null; otherwise both stay null.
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
