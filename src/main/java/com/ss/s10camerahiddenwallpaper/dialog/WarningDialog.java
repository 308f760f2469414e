/*
 * Shows the dialog_warning layout with its title tinted by titleColorResId, which is fixed at
 * colorPrimary, and an OK button whose click dismisses the dialog.
 */
package com.ss.s10camerahiddenwallpaper.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ss.s10camerahiddenwallpaper.R;

public class WarningDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private Button okButton;
    private TextView titleView;
    private int titleColorResId = R.color.colorPrimary;

    public WarningDialog(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public void onClick(View view) {

        // Only btnOK is handled; clicks from any other view fall through and leave the dialog
        // open.
        switch (view.getId()) {

            case R.id.btnOK:

                dismiss();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_warning);

        okButton =  findViewById(R.id.btnOK);
        titleView =  findViewById(R.id.tvTitleWarning);
        // Uses the Context kept by the constructor to resolve the color resource into a color
        // value.
        titleView.setTextColor(context.getResources().getColor(titleColorResId));

        okButton.setOnClickListener(this);
    }
}
