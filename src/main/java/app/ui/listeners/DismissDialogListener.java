/*
 * Dismisses the dialog whose button was clicked. Two shared instances serve all callers, and both
 * branches do the same thing, so type alters nothing.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    public DismissDialogListener(int type)
    {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (type)
        {
        case 0:
            // The which argument is ignored, so any button closes the dialog.
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            dialog.dismiss();
            return;

        default:
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            dialog.dismiss();
            return;
        }
    }

    public static final DismissDialogListener listDismiss = new DismissDialogListener(0);
    public static final DismissDialogListener defaultDismiss = new DismissDialogListener(1);
    public final int type;

}
