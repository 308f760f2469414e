/*
 * onCreate wires three buttons to one click handler and puts a HomeFragment in R.id.container
 * before the notice appears. Each later tap swaps in a new fragment instance: Note10Fragment for
 * btnNote10 and WallpaperGridFragment for btnS10. The grid fragments attach only to a host
 * implementing OnFragmentInteractionListener, so this activity must keep declaring it.
 */
package com.ss.s10camerahiddenwallpaper.main;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.e;
import android.view.View;
import android.widget.Button;

import com.ss.s10camerahiddenwallpaper.R;
import com.ss.s10camerahiddenwallpaper.dialog.ExitDialog;
import com.ss.s10camerahiddenwallpaper.dialog.WarningDialog;

/**
 * Launcher. Hosts the three wallpaper grids, one button each, and opens on the grid of all
 * wallpapers. Shows the notice when it starts and the exit prompt on back.
 */
public class MainActivity extends e implements OnFragmentInteractionListener, View.OnClickListener {

    private Button allButton;
    private Button note10Button;
    private Button s10Button;

    /**
     * replace drops the grid already in the container. commit runs later on the main looper, so
     * the new grid is not there when this returns.
     */
    private void showGrid(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity by itself; leaving goes through
        // the dialog.
        new ExitDialog(this).show();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnAll:
                showGrid(new HomeFragment());
                break;

            case R.id.btnNote10:
                showGrid(new Note10Fragment());
                break;

            case R.id.btnS10:
                showGrid(new WallpaperGridFragment());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        allButton = findViewById(R.id.btnAll);
        note10Button = findViewById(R.id.btnNote10);
        s10Button = findViewById(R.id.btnS10);

        allButton.setOnClickListener(this);
        note10Button.setOnClickListener(this);
        s10Button.setOnClickListener(this);

        showGrid(new HomeFragment());

        new WarningDialog(this).show();
    }
}
