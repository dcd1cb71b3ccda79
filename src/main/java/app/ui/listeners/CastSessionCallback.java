/*
 * Each callback casts its Session to CastSession, so another Session type throws
 * ClassCastException. The activity's `progressDialog` field is the state they share:
 * onSessionStarting and onSessionEnding put a new dialog in it, and the other callbacks close it
 * only if it is showing. A session is expected to go from starting to started or start failed, and
 * from ending to ended. After a successful start a toast names the device and an interstitial is
 * requested, with a callback chosen by the activity's `fromSplash` flag.
 */
package app.ui.listeners;

import android.app.ProgressDialog;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;

import apps.casttv.screenmirroring.chromecast.activities.CastDeviceActivity;
import apps.pellavik.screenmirroring.chromecast.admanager.AdManager;

import com.google.android.gms.cast.CastDevice;

import java.util.Objects;

import utils.AdConfig;

/**
 * Shows a blocking progress dialog on CastDeviceActivity while a session starts or ends. It
 * dismisses that dialog when the session has started or ended, then shows a status message. The
 * dialog also goes when the start fails; the other callbacks only null-check their arguments.
 */
public final class CastSessionCallback implements SessionManagerListener<Session> {
    /**
     * Screen whose `progressDialog` field these callbacks replace and dismiss and whose
     * `fromSplash` flag picks the ad callback.
     */
    public final CastDeviceActivity activity;

    @Override // SessionManagerListener
    public void onSessionStartFailed(Session session, int error) {
        Intrinsics.checkNotNullParameter((CastSession) session, "castSession");
        // The connecting dialog from onSessionStarting goes, so the list can be used again.
        ProgressDialog progressDialog = this.activity.progressDialog;
        // Dismissing only a showing dialog lets this run safely even if no dialog was ever
        // created.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override // SessionManagerListener
    public void onSessionStarting(Session session) {
        CastSession castSession = (CastSession) session;
        Intrinsics.checkNotNullParameter(castSession, "castSession");
        CastDeviceActivity castDeviceActivity = this.activity;
        CastDevice device = castSession.getCastDevice();
        // A session without a device gives a null name, and checkNotNull then throws before any
        // dialog is built.
        String deviceName = device == null ? null : device.getFriendlyName();
        Intrinsics.checkNotNull(deviceName);
        Objects.requireNonNull(castDeviceActivity);
        (castDeviceActivity.progressDialog = new ProgressDialog(castDeviceActivity)).setMessage(Intrinsics.stringPlus("Connecting to ", deviceName));
        // The field is read again after the assignment, and each step checks it for null before
        // use.
        ProgressDialog progressDialog = castDeviceActivity.progressDialog;
        if (progressDialog != null) {
            // Not cancelable, so the user cannot close it. It stays until onSessionStarted or
            // onSessionEnded (or onSessionStartFailed) dismisses it.
            progressDialog.setCancelable(false);
        }
        ProgressDialog progressDialog2 = castDeviceActivity.progressDialog;
        if (progressDialog2 != null) {
            progressDialog2.show();
        }
    }

    @Override // SessionManagerListener
    public void onSessionResuming(Session session, String sessionId) {
        // Resume callbacks do nothing beyond their null checks; the dialog is left as it is.
        Intrinsics.checkNotNullParameter((CastSession) session, "castSession");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
    }

    @Override // SessionManagerListener
    public void onSessionResumeFailed(Session session, int error) {
        Intrinsics.checkNotNullParameter((CastSession) session, "castSession");
    }

    @Override // SessionManagerListener
    public void onSessionResumed(Session session, boolean suspended) {
        Intrinsics.checkNotNullParameter((CastSession) session, "castSession");
    }

    @Override // SessionManagerListener
    public void onSessionEnded(Session session, int error) {
        Intrinsics.checkNotNullParameter((CastSession) session, "castSession");
        CastDeviceActivity castDeviceActivity = this.activity;
        ProgressDialog progressDialog = castDeviceActivity.progressDialog;

        if (progressDialog != null) {
            // A dialog that is not showing is dropped from the local variable, so only a visible
            // one is dismissed.
            if (!progressDialog.isShowing()) {

                progressDialog = null;
            }

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
        // The toast appears even when there was no dialog to dismiss.
        AdConfig.showToast(castDeviceActivity, "Disconnected successfully");
    }

    @Override // SessionManagerListener
    public void onSessionStarted(Session session, String sessionId) {
        Intrinsics.checkNotNullParameter((CastSession) session, "castSession");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        CastDeviceActivity castDeviceActivity = this.activity;
        CastDevice device = ((CastSession) session).getCastDevice();
        String deviceName = device == null ? null : device.getFriendlyName();
        // As in onSessionStarting, a missing device or name throws here, before the dialog is
        // dismissed.
        Intrinsics.checkNotNull(deviceName);
        String message = Intrinsics.stringPlus("Connected to ", deviceName);
        ProgressDialog progressDialog = castDeviceActivity.progressDialog;
        if (progressDialog != null) {
            // Same rule as onSessionEnded: dismiss only if the dialog is on screen.
            ProgressDialog progressDialog2 = progressDialog.isShowing() ? progressDialog : null;
            if (progressDialog2 != null) {
                progressDialog2.dismiss();
            }
        }
        AdConfig.showToast(castDeviceActivity, message);
        // fromSplash false gives CastDeviceResultCallbacks and true gives CastDeviceCallbacks;
        // both request an interstitial for the same activity.
        if (!castDeviceActivity.fromSplash) {
            AdManager.getInstance().showInterstitial(this.activity, new CastDeviceResultCallbacks(this.activity));
        } else {
            AdManager.getInstance().showInterstitial(castDeviceActivity, new CastDeviceCallbacks(castDeviceActivity));
        }
    }

    @Override // SessionManagerListener
    public void onSessionEnding(Session session) {
        Intrinsics.checkNotNullParameter((CastSession) session, "castSession");
        CastDeviceActivity castDeviceActivity = this.activity;
        CastSession castSession = (CastSession) session;
        CastDevice device = castSession.getCastDevice();
        String deviceName = device == null ? null : device.getFriendlyName();
        // With no device name this throws before the dialog is replaced, so any current dialog
        // stays.
        Intrinsics.checkNotNull(deviceName);
        Objects.requireNonNull(castDeviceActivity);
        (castDeviceActivity.progressDialog = new ProgressDialog(castDeviceActivity)).setMessage(Intrinsics.stringPlus("Disconnecting from ", deviceName));
        // The field now holds the new "Disconnecting from" dialog; onSessionEnded later dismisses
        // it if it is showing.
        ProgressDialog progressDialog2 = castDeviceActivity.progressDialog;
        if (progressDialog2 != null) {
            progressDialog2.setCancelable(false);
        }
        ProgressDialog progressDialog3 = castDeviceActivity.progressDialog;
        if (progressDialog3 != null) {
            progressDialog3.show();
        }
    }

    @Override // SessionManagerListener
    public void onSessionSuspended(Session session, int reason) {
        Intrinsics.checkNotNullParameter((CastSession) session, "castSession");
    }

    /**
     * The activity is held for the whole life of this listener and is not checked for null here.
     */
    public CastSessionCallback(CastDeviceActivity activity) {
        this.activity = activity;
    }
}
