/*
 * Builds a titleless dialog from custom_dialog_ok and exposes its button directly and its message
 * view through setMessage.
 */
package com.obnora.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.obnora.R;

/**
 * A message with one OK button; the callers set the button's listener.
 */
public class CustomDialog_OK extends Dialog {

    public Button okButton;
    private TextView message;

    public CustomDialog_OK(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_ok);
        // Touching outside does not dismiss it; back still can, since cancelable is left at the
        // Dialog default.
        setCanceledOnTouchOutside(false);
        okButton = findViewById(R.id.btn_ok);
        message = findViewById(R.id.txt_message);
    }

    public void setMessage(String text) {
        message.setText(text);
    }
}
