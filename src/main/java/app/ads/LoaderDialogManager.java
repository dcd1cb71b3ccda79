/*
 * Keeps one process-wide loader dialog: showLoader builds a fresh untitled, non-cancelable,
 * transparent dialog only when none is showing, and hideLoader dismisses it.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import apps.casttv.screenmirroring.chromecast.R;

public class LoaderDialogManager {

    public AppCompatDialog dialog;

    public static LoaderDialogManager instance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static LoaderDialogManager getInstance() {
        if (instance == null) {
            instance = new LoaderDialogManager();
        }
        return instance;
    }

    public void showLoader(Context context) {
        // A second call while the dialog is up does nothing, so loaders never stack; a dismissed
        // dialog is replaced by one bound to the new context.
        if (dialog == null || !dialog.isShowing()) {
            dialog = new AppCompatDialog(context, 0);
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.loader_dialog);
            dialog.setCancelable(false);

            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.show();
        }
    }

    public void hideLoader() {
        // Any exception from dismissing is printed and swallowed; a null dialog only logs a
        // warning.
        try {
            if (dialog == null) {
                Log.w("msg", "");
            } else if (dialog.isShowing()) dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
