/*
 * Dialog button handler that just dismisses the dialog; two shared instances exist, with kind 0
 * and kind 1, and both behave the same way.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnClickListener {

    public final int kind;

    public static final DismissListener DISMISS_AUDIO = new DismissListener(0);

    public static final DismissListener DISMISS_RECENT = new DismissListener(1);

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both branches null-check the dialog and dismiss it, so kind only tells the two instances
        // apart.
        switch (kind) {
            case 0:

                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                return;
            default:

                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
        }
    }
}
