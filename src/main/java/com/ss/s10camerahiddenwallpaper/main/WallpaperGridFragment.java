/*
 * Shows a grid of 48 wallpaper thumbnails and opens SetWallpaper for the tapped one, passing that
 * item's id as the "idImage" extra. The inflating method a(...) fills the shared static imageItems
 * list from mipmap resources s1 through s48 and binds it with a SongAdapter. It builds the
 * interstitial only when a network is connected. On a tap, the ad fields and a random draw decide
 * whether SetWallpaper is started from the ad callback, which also rebuilds the ad request, or
 * started directly. a(Context) stores the context as the listener, and w() clears it.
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

public class WallpaperGridFragment extends f{
    private String param1Value;
    private String param2Value;
    private OnFragmentInteractionListener listener;
    private GridView gridView;
    private SongAdapter adapter;
    /**
     * Each index i maps to the mipmap name "s"+(i+1), so 48 looks up s1 through s48.
     */
    private int imageCount = 48;
    /**
     * The list is static, so refilling it here replaces what any other reader of
     * WallpaperGridFragment.imageItems sees.
     */
    public static ArrayList<WallpaperItem> imageItems = new ArrayList<>();
    private g interstitialAd;
    private c_2 adRequest;
    private Random random;

    /**
     * Returns false when there is no ConnectivityManager or no active connected network.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) k().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected());
    }

    private void initInterstitialAd() {
        interstitialAd = new g(k());
        interstitialAd.a(l().getString(R.string.ads_id_inters));
        adRequest = new c_2.a()
                .b("YOUR_TEST_DEVICE_ID")
                .b(a(R.string.ads_id_test_device))
                .a();
        interstitialAd.a(adRequest);
    }

    /**
     * Requires initInterstitialAd to have run first, since interstitialAd is otherwise null; its
     * only caller is the ad callback, which exists only when that field is set.
     */
    private void reloadAdRequest() {
        adRequest = new c_2.a()
                .b("YOUR_TEST_DEVICE_ID")
                .b(a(R.string.ads_id_test_device))
                .a();
        interstitialAd.a(adRequest);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_s10, container, false);

        gridView = view.findViewById(R.id.gvS10Plus);
        // Without the clear, a recreated view would insert the new items ahead of the old ones and
        // the list would grow.
        imageItems.clear();
        for (int i = 0; i < imageCount; i++) {
            // getIdentifier returns 0 when no mipmap with that name exists.
            imageItems.add(i, new WallpaperItem( l().getIdentifier("s"+(i+1), "mipmap", k().getPackageName())));
        }
        adapter = new SongAdapter(k(), R.layout.gv_song, imageItems);
        gridView.setAdapter(adapter);
        random = new Random();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Randomly show a loaded interstitial before opening the wallpaper screen
                if(interstitialAd != null && interstitialAd.a() && random.nextInt(position+2)%2 == 0) {
                    interstitialAd.b();
                    // On this path the screen is started only inside c(), and the final position
                    // lets the callback read the tapped item.
                    interstitialAd.a(new a_2() {
                        @Override
                        public void c() {
                            Intent intent = new Intent(WallpaperGridFragment.this.k(), SetWallpaper.class);
                            intent.putExtra("idImage", imageItems.get(position).getId());
                            WallpaperGridFragment.this.a(intent);
                            reloadAdRequest();
                        }
                    });
                } else {
                    // Direct path, which uses the same extra as the ad callback.
                    Intent intent = new Intent(k(), SetWallpaper.class);
                    intent.putExtra("idImage", imageItems.get(position).getId());
                    a(intent);
                }
            }
        });

        // Offline, interstitialAd stays null, so every tap takes the direct path.
        if(isNetworkConnected()) {
            initInterstitialAd();
        }

        return view;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        try {
            // A context that doesn't implement the interface fails the cast, which is rethrown
            // with the context named in the message.
            listener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void f(Bundle savedInstanceState) {
        super.f(savedInstanceState);
        // Both parameter fields stay null when no arguments bundle is set.
        if (g() != null) {
            param1Value = g().getString("param1");
            param2Value = g().getString("param2");
        }
    }

    @Override
    public void w() {
        super.w();
        // Clearing the reference means the fragment no longer holds the context it was given.
        listener = null;
    }

}
