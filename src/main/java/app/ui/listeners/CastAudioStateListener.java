package app.ui.listeners;

import android.app.ProgressDialog;

import apps.casttv.screenmirroring.chromecast.activities.CastAudioActivity;

import enums.EnumUnboxing;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import utils.AdConfig;

/** Reacts to cast status changes while audio is being cast. */
public final class CastAudioStateListener extends RemoteMediaClient.Callback {
    /**
     * Holds the activity whose fields this listener reads and rewrites on every status update.
     */
    private final CastAudioActivity activity;

    public CastAudioStateListener(CastAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatusUpdated() {
        // With no remote client or no media status yet, the update is ignored.
        RemoteMediaClient remoteMediaClient = activity.remoteMediaClient;
        MediaStatus mediaStatus = remoteMediaClient == null ? null : remoteMediaClient.getMediaStatus();
        if (mediaStatus != null) {
            switch (mediaStatus.getPlayerState()) {
                case MediaStatus.PLAYER_STATE_IDLE:
                    // Idle after loading (a failed load among others): the connecting dialog goes.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }
                    if (mediaStatus.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED) {
                        // Playback ended: continue according to the play mode
                        switch (EnumUnboxing.ordinal(activity.playMode)) {
                            case 0:
                                activity.playNext();
                                break;
                            case 1:
                                activity.castCurrentAudio();
                                break;
                            case 2:
                                // until() excludes the list size, so a list of 5 gives an index
                                // from 0 to 4, possibly the current one again. An empty castAudios
                                // makes random() throw.
                                activity.position = RangesKt.random(RangesKt.until(0, AdConfig.castAudios.size()), Random.Default); // Pick a random index
                                activity.castCurrentAudio();
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case MediaStatus.PLAYER_STATE_PLAYING:
                    // Dismiss progress dialog
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }
                    // Cleared so the next loading state builds a fresh dialog instead of reusing a
                    // dismissed one.
                    activity.progressDialog = null;
                    // Update SeekBar
                    activity.binding.slider.setValueFrom(0f); // Set start value to 0f
                    // The duration is a string of milliseconds: "215000" sets the end to 215.0
                    // seconds. A non-numeric string throws NumberFormatException.
                    activity.binding.slider.setValueTo(Integer.parseInt(activity.castAudio.getDuration()) / 1000f); // Convert duration to seconds
                    // Set total time
                    activity.binding.txtDuration.setText(AdConfig.formatDuration(activity.castAudio.getDuration()));

                    // The listeners of an earlier report go first, so one of each stays on the slider.
                    activity.binding.slider.clearOnChangeListeners();
                    activity.binding.slider.clearOnSliderTouchListeners();
                    activity.binding.slider.addOnChangeListener(new AudioSliderTextListener(activity));
                    activity.binding.slider.addOnSliderTouchListener(new CastAudioSeekListener(activity));

                    // Register click listeners
                    activity.binding.btnBackward.setOnClickListener(new SeekBackClickListener(activity,0));

                    activity.binding.btnForward.setOnClickListener(new SeekForwardClickListener(activity,0));

                    activity.binding.btnPlayMode.setOnClickListener(new MultiClickListener(activity,0));

                    activity.binding.btnPrevious.setOnClickListener(new CastClickListener(activity,0));

                    activity.binding.btnNext.setOnClickListener(new ActionClickListener(activity,0));

                    activity.binding.btnPlay.setOnClickListener(new ControlClickListener(activity,0));

                    activity.binding.btnStop.setOnClickListener(new ActionClickListener2(activity,0));
                    break;
                case MediaStatus.PLAYER_STATE_LOADING:
                    // Show loading indicator if necessary
                    if ((activity.progressDialog == null || !activity.progressDialog.isShowing()) && !activity.isFinishing() && !activity.isDestroyed()) {
                        activity.progressDialog = new ProgressDialog(activity);
                        activity.progressDialog.setMessage("Connecting...");
                        if (activity.progressDialog != null) {
                            // Not cancelable, so the dialog goes away only through the dismissal
                            // in the playing or idle branch above.
                            activity.progressDialog.setCancelable(false);
                        }
                        if (activity.progressDialog != null) {
                            activity.progressDialog.show();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
