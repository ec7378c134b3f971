package com.obnora.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.obnora.R;

/**
 * The one progress dialog the screens show while they wait for the service.
 */
public class Progress {

    private static Dialog dialog;

    public static void start(Context context, boolean cancelable) {
        stop();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_hud);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    /** Dismisses the dialog; does nothing when none shows. */
    public static void stop() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its window went with a finished activity
            }
        }
        dialog = null;
    }
}
