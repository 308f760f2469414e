/*
 * Offers four actions as buttons of dialog_exit, all routed to the one onClick, which switches on
 * the clicked view's id. Exit finishes the host Activity, more-apps opens a store search with a
 * web fallback, rate opens a new RateDialog, and share sends this app's store page address as
 * plain text. After each of the last three the dialog dismisses itself, while exit and unknown ids
 * return before dismiss(). The Activity passed in is kept because finish and startActivity are
 * called on it.
 */
package com.ss.s10camerahiddenwallpaper.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ss.s10camerahiddenwallpaper.R;

public class ExitDialog extends Dialog implements View.OnClickListener {

    private Button exitButton;
    private Button moreAppButton;
    private Button shareButton, rateButton;
    private View divider;
    private Activity activity;
    private RateDialog rateDialog;
    private TextView titleView;


    public ExitDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btnExit:

                // Finishes the Activity, then returns rather than breaking, so dismiss() below is
                // skipped.
                activity.finish();
                return;

            case R.id.btnMoreApp:

                Intent intMarket = new Intent();
                intMarket.setAction(Intent.ACTION_VIEW);
                // The market scheme needs a store app. If startActivity throws because none
                // handles it, the catch reuses the same Intent with the https store page and shows
                // a warning toast.
                try {
                    intMarket.setData(Uri.parse("market://search?q=pub:Example Apps Team"));
                    activity.startActivity(intMarket);
                } catch (Exception e) {
                    intMarket.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps+Team"));
                    activity.startActivity(intMarket);
                    Toast.makeText(activity, "Your device does not has Google Play!", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.btnRate:

                rateDialog = new RateDialog(activity);
                rateDialog.setCancelable(true);

                rateDialog.show();
                break;

            case R.id.btnShare:

                // Appends getPackageName() to the store details address, so the shared text points
                // at this app's own listing.
                String urlStr = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, urlStr);

                activity.startActivity(share);
                break;

            default:
                return;
        }

        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, which find nothing until the layout is
        // set.
        setContentView(R.layout.dialog_exit);

        titleView =  findViewById(R.id.tvTitleExit);
        divider = findViewById(R.id.viewExit);
        moreAppButton =  findViewById(R.id.btnMoreApp);
        shareButton =  findViewById(R.id.btnShare);
        exitButton =  findViewById(R.id.btnExit);
        rateButton =  findViewById(R.id.btnRate);

        titleView.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        divider.setBackgroundResource(R.color.colorPrimary);

        moreAppButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);

    }
}
