/*
 * Builds the prompt in onCreate, which show() triggers, and sends its button's taps to onClick.
 * Both store links are built from the host activity's package name, so the page opened is always
 * the running app's own.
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

import com.ss.s10camerahiddenwallpaper.R;

/**
 * Asks for a rating. Its button opens this app's store page, on the web where no app handles the
 * market: scheme, and closes the dialog.
 */
public class RateDialog extends Dialog implements View.OnClickListener {

    /**
     * Supplies the package name and starts the store page.
     */
    private Activity activity;
    private Button rateButton;
    private TextView titleView;

    public RateDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btnRateNow:

                Intent intRate = new Intent(Intent.ACTION_VIEW);
                try {
                    intRate.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
                    activity.startActivity(intRate);
                } catch (Exception e) {
                    intRate.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                    activity.startActivity(intRate);
                }
                // Reached only after one of the two starts has returned.
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate);

        titleView = findViewById(R.id.tvTitleRate);
        rateButton = findViewById(R.id.btnRateNow);

        titleView.setTextColor(activity.getResources().getColor(R.color.colorPrimary));

        rateButton.setOnClickListener(this);
    }
}
