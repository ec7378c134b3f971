/*
 * show() creates a ProgressHUD, sets its layout, message, cancel behaviour and listener, shows it
 * and returns it so the caller can dismiss it.
 */
package com.obnora.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.obnora.R;

/**
 * A progress dialog with a message.
 */
public class ProgressHUD extends Dialog {

    public ProgressHUD(Context context) {
        super(context);
    }

    public static ProgressHUD show(Context context, CharSequence message, boolean indeterminate,
                                   boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        ProgressHUD dialog = new ProgressHUD(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_hud);
        // A transparent window background leaves only the progress_hud layout's own content
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(R.id.message)).setText(message);
        dialog.setCancelable(cancelable);
        // The listener runs only on cancel; with cancelable false, back does not cancel, so it
        // fires only if code calls cancel().
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
