package app.ui.listeners;

import android.app.ProgressDialog;

import apps.casttv.screenmirroring.chromecast.activities.CastVideoActivity;

import enums.EnumUnboxing;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import utils.AdConfig;

/** Reacts to cast status changes while a video is being cast. */
public final class CastVideoStateListener extends RemoteMediaClient.Callback {
    /**
     * Holds the activity whose fields this listener reads and rewrites on every status update.
     */
    private final CastVideoActivity activity;
    public CastVideoStateListener(CastVideoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStatusUpdated() {
        // Nothing happens until both the remote client and its media status exist.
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
                        switch (EnumUnboxing.ordinal(activity.playbackMode)) {
                            case 0:
                                activity.playNext();
                                break;
                            case 1:
                                activity.castCurrentVideo();
                                break;
                            case 2:
                                // until() excludes the size: with 3 videos the index is 0, 1 or 2,
                                // and the current video can be picked again. An empty video list
                                // makes random() throw.
                                activity.currentIndex = RangesKt.random(RangesKt.until(0, AdConfig.videos.size()), Random.Default); // Pick a random index
                                activity.castCurrentVideo();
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
                    // Set to null so the loading branch creates a new dialog next time.
                    activity.progressDialog = null;

                    // Update SeekBar
                    activity.binding.slider.setValueFrom(0f); // Set start value to 0f
                    // The value stays within the new end (a video may be shorter than the last one).
                    activity.binding.slider.setValue(Math.min(activity.binding.slider.getValue(), Integer.parseInt(activity.castVideo.getDuration()) / 1000f));
                    // The duration string holds milliseconds, so "90000" gives a slider end of
                    // 90.0. parseInt throws on anything non-numeric.
                    activity.binding.slider.setValueTo(Integer.parseInt(activity.castVideo.getDuration()) / 1000f); // Convert duration to seconds
                    // Set total time
                    activity.binding.txtDuration.setText(AdConfig.formatDuration(activity.castVideo.getDuration()));

                    // The listeners of an earlier report go first, so one of each stays on the slider.
                    activity.binding.slider.clearOnChangeListeners();
                    activity.binding.slider.clearOnSliderTouchListeners();
                    activity.binding.slider.addOnChangeListener(new SliderTextListener(activity, 1));
                    activity.binding.slider.addOnSliderTouchListener(new CastVideoSeekListener(activity));

                    // Register click listeners
                    activity.binding.btnBackward.setOnClickListener(new ActionClickListener(activity, 3));

                    activity.binding.btnForward.setOnClickListener(new ControlClickListener(activity,3));

                    activity.binding.btnPlayMode.setOnClickListener(new ActionClickListener2(activity, 3));

                    activity.binding.btnPrevious.setOnClickListener(new ActivityClickListener(activity,1));

                    activity.binding.btnNext.setOnClickListener(new ActionButtonListener(activity,1));

                    activity.binding.btnPlay.setOnClickListener(new PlayPauseClickListener(activity,1));

                    activity.binding.btnStop.setOnClickListener(new AdClickListener(activity,1));
                    break;
                case MediaStatus.PLAYER_STATE_LOADING:
                    // Show loading indicator if necessary
                    if ((activity.progressDialog == null || !activity.progressDialog.isShowing()) && !activity.isFinishing() && !activity.isDestroyed()) {

                        activity.progressDialog = new ProgressDialog(activity);
                        activity.progressDialog.setMessage("Connecting...");
                        // With cancelable off, only the dismissals in the branches above close the
                        // dialog.
                        if (activity.progressDialog != null) {
                            activity.progressDialog.setCancelable(false);
                        }
                        if (activity.progressDialog != null) {
                            activity.progressDialog.show();
                        } // Show the dialog
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
