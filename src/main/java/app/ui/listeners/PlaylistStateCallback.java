/*
 * Drives the playlist screen from the receiver's status reports. LOADING shows a connecting dialog
 * that cannot be cancelled. PLAYING dismisses that dialog, sizes the slider to the current item's
 * duration and reattaches the slider and button listeners. IDLE dismisses any dialog and, when the
 * item has finished, picks what plays next from the activity's play mode. The callback reads and
 * writes the activity's progressDialog, binding, currentPlaylist, playMode and playlistIndex, the
 * same fields the activity and the other listeners use.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.widget.TextView;

import apps.casttv.screenmirroring.chromecast.activities.CastPlaylistActivity;

import com.google.android.material.slider.Slider;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import app.cast.data.Playlist;
import app.pellavik.binding.CastPlaylistBinding;
import utils.AdConfig;
import enums.EnumUnboxing;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;

import java.util.Objects;

/**
 * Works on the playlist activity's remote media client. With no client, or no media status from
 * it, onStatusUpdated() does nothing.
 */
public final class PlaylistStateCallback extends RemoteMediaClient.Callback {
    /**
     * The screen this callback reads and updates. It is set once in the constructor.
     */
    public final CastPlaylistActivity activity;

    @Override // RemoteMediaClient.Callback
    public void onStatusUpdated() {
        RemoteMediaClient remoteMediaClient = this.activity.remoteMediaClient;
        // Starts as null so that a missing client and a missing status both fall through the check
        // below.
        MediaStatus mediaStatus = null;
        if (remoteMediaClient == null) {
            mediaStatus = null;
        } else {
            mediaStatus = remoteMediaClient.getMediaStatus();
        }
        if (mediaStatus != null) {
            // Only the IDLE, PLAYING and LOADING player states are acted on. IDLE is handled further
            // only when the idle reason is FINISHED.
            int playerState = mediaStatus.getPlayerState();
            // Idle after loading (a failed load among others): the connecting dialog goes.
            if (playerState == MediaStatus.PLAYER_STATE_IDLE && this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
            // Non-IDLE states go to the nested checks. IDLE goes to the finished-item branch at
            // the matching else-if.
            if (playerState != MediaStatus.PLAYER_STATE_IDLE) {
                if (playerState != MediaStatus.PLAYER_STATE_PLAYING) {
                    // Any other non-IDLE state, such as PAUSED or BUFFERING, matches no branch and
                    // changes nothing.
                    if (playerState == MediaStatus.PLAYER_STATE_LOADING) {
                        CastPlaylistActivity castPlaylistActivity = this.activity;
                        // requireNonNull throws NullPointerException if the activity is null.
                        Objects.requireNonNull(castPlaylistActivity);
                        ProgressDialog progressDialog = castPlaylistActivity.progressDialog;
                        // A dialog is built only when none is showing, so repeated LOADING reports
                        // leave just one on screen. It is also skipped when the activity is
                        // finishing or destroyed.
                        if ((progressDialog == null || !progressDialog.isShowing()) && !castPlaylistActivity.isFinishing() && !castPlaylistActivity.isDestroyed()) {
                            ProgressDialog progressDialog2 = new ProgressDialog(castPlaylistActivity);
                            // Stored on the activity before it is shown, so the PLAYING and IDLE
                            // branches can find and dismiss it.
                            castPlaylistActivity.progressDialog = progressDialog2;
                            progressDialog2.setMessage("Connecting...");
                            ProgressDialog progressDialog3 = castPlaylistActivity.progressDialog;
                            if (progressDialog3 != null) {
                                // Not cancelable, so back or an outside touch cannot close it. The
                                // playing and idle branches dismiss it.
                                progressDialog3.setCancelable(false);
                            }
                            ProgressDialog progressDialog4 = castPlaylistActivity.progressDialog;
                            if (progressDialog4 != null) {
                                // Shown only if the field still holds a dialog when read back.
                                progressDialog4.show();
                            }
                        }
                    }
                } else {
                    // PLAYING closes the connecting dialog and then wires the slider, labels and
                    // buttons.
                    CastPlaylistActivity castPlaylistActivity = this.activity;
                    // Throws NullPointerException before any work if the activity is null.
                    Objects.requireNonNull(castPlaylistActivity);
                    ProgressDialog progressDialog5 = castPlaylistActivity.progressDialog;
                    if (progressDialog5 != null && progressDialog5.isShowing()) {
                        progressDialog5.dismiss();
                    }
                    // Cleared even when the dialog was not showing, so the next LOADING builds a
                    // fresh one.
                    castPlaylistActivity.progressDialog = null;
                    CastPlaylistBinding castPlaylistBinding = castPlaylistActivity.binding;
                    if (castPlaylistBinding != null) {
                        // The range starts at zero seconds. Its end is set next from the current
                        // item's duration.
                        castPlaylistBinding.slider.setValueFrom(0.0f);
                        CastPlaylistBinding castPlaylistBinding2 = castPlaylistActivity.binding;
                        if (castPlaylistBinding2 != null) {
                            Slider slider = castPlaylistBinding2.slider;
                            Playlist playlist = castPlaylistActivity.currentPlaylist;
                            if (playlist != null) {
                                // duration is a string of milliseconds parsed as an int, so
                                // "245000" gives a range end of 245.0 seconds. A non-numeric
                                // string throws NumberFormatException.
                                slider.setValueTo(Integer.parseInt(playlist.duration) / 1000.0f);
                                // The value the last item left may lie past a shorter item's end,
                                // which the slider refuses when it is drawn.
                                slider.setValue(Math.min(slider.getValue(), slider.getValueTo()));
                                CastPlaylistBinding castPlaylistBinding3 = castPlaylistActivity.binding;
                                if (castPlaylistBinding3 != null) {
                                    TextView textView = castPlaylistBinding3.txtDuration;
                                    Playlist playlist2 = castPlaylistActivity.currentPlaylist;
                                    if (playlist2 != null) {
                                        // The label uses the raw duration string, the same form
                                        // SliderTextListener passes to formatDuration.
                                        textView.setText(AdConfig.formatDuration(playlist2.duration));
                                        CastPlaylistBinding castPlaylistBinding4 = castPlaylistActivity.binding;
                                        if (castPlaylistBinding4 != null) {
                                            Slider baseSlider = castPlaylistBinding4.slider;
                                            // The listeners of an earlier report go first, so one
                                            // of each stays on the slider.
                                            baseSlider.clearOnChangeListeners();
                                            baseSlider.clearOnSliderTouchListeners();
                                            // Kind 0 writes the slider's value into the playlist
                                            // screen's txtProgress.
                                            SliderTextListener sliderTextListener = new SliderTextListener(castPlaylistActivity, 0);
                                            baseSlider.addOnChangeListener(sliderTextListener);
                                            CastPlaylistBinding castPlaylistBinding5 = castPlaylistActivity.binding;
                                            if (castPlaylistBinding5 != null) {
                                                Slider baseSlider2 = castPlaylistBinding5.slider;
                                                PlaylistSeekListener playlistSeekListener = new PlaylistSeekListener(castPlaylistActivity);
                                                // Touch events on the slider go to
                                                // PlaylistSeekListener.
                                                baseSlider2.addOnSliderTouchListener(playlistSeekListener);
                                                CastPlaylistBinding castPlaylistBinding6 = castPlaylistActivity.binding;
                                                if (castPlaylistBinding6 != null) {
                                                    // Back and forward use action 2 of
                                                    // ActionClickListener and ControlClickListener,
                                                    // which seek 15 seconds either side of the slider's
                                                    // value.
                                                    castPlaylistBinding6.btnBackward.setOnClickListener(new ActionClickListener(castPlaylistActivity, 2));
                                                    CastPlaylistBinding castPlaylistBinding7 = castPlaylistActivity.binding;
                                                    if (castPlaylistBinding7 != null) {
                                                        castPlaylistBinding7.btnForward.setOnClickListener(new ControlClickListener(castPlaylistActivity, 2));
                                                        CastPlaylistBinding castPlaylistBinding8 = castPlaylistActivity.binding;
                                                        if (castPlaylistBinding8 != null) {
                                                            // setOnClickListener replaces any earlier listener
                                                            // on a view, so repeated PLAYING reports still leave
                                                            // one listener per button.
                                                            castPlaylistBinding8.btnPlayMode.setOnClickListener(new ActionClickListener2(castPlaylistActivity, 2));
                                                            CastPlaylistBinding castPlaylistBinding9 = castPlaylistActivity.binding;
                                                            if (castPlaylistBinding9 != null) {
                                                                castPlaylistBinding9.btnPrevious.setOnClickListener(new ActivityClickListener(castPlaylistActivity, 0));
                                                                CastPlaylistBinding castPlaylistBinding10 = castPlaylistActivity.binding;
                                                                if (castPlaylistBinding10 != null) {
                                                                    castPlaylistBinding10.btnNext.setOnClickListener(new ActionButtonListener(castPlaylistActivity, 0));
                                                                    CastPlaylistBinding castPlaylistBinding11 = castPlaylistActivity.binding;
                                                                    if (castPlaylistBinding11 != null) {
                                                                        castPlaylistBinding11.btnPlay.setOnClickListener(new PlayPauseClickListener(castPlaylistActivity, 0));
                                                                        CastPlaylistBinding castPlaylistBinding12 = castPlaylistActivity.binding;
                                                                        if (castPlaylistBinding12 != null) {
                                                                            // btnStop is the last listener set. The method
                                                                            // returns only after every button is wired.
                                                                            castPlaylistBinding12.btnStop.setOnClickListener(new AdClickListener(castPlaylistActivity, 0));
                                                                            return;
                                                                        }
                                                                        // Each null binding along the chain throws
                                                                        // UninitializedPropertyAccessException, leaving the
                                                                        // steps after it undone. The throw null lines are
                                                                        // never reached.
                                                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // A null currentPlaylist throws the same exception, naming
                                    // castPlayList. The slider range already set stays in place.
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("castPlayList");
                                    throw null;
                                }
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("castPlayList");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else if (mediaStatus.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED) {
                // The play mode's ordinal picks the follow-up: 0 moves on with playNextItem(), 1
                // casts the current index again and 2 draws a random index. Any other ordinal does
                // nothing.
                int modeOrdinal = EnumUnboxing.ordinal(this.activity.playMode);
                if (modeOrdinal != 0) {
                    if (modeOrdinal == 1) {
                        // playlistIndex is left unchanged, so the item that just finished is cast
                        // again.
                        this.activity.castCurrentItem(true);
                    } else if (modeOrdinal == 2) {
                        // The new index is drawn by Random.Default from 0 to the size of
                        // AdConfig.playlistItems.
                        this.activity.playlistIndex = RangesKt.random(RangesKt.until(0, AdConfig.playlistItems.size()), Random.Default);
                        this.activity.castCurrentItem(true);
                    }
                } else {
                    // Mode 0 leaves the choice of the next item to the activity.
                    this.activity.playNextItem();
                }
            }
        }
    }

    public PlaylistStateCallback(CastPlaylistActivity activity) {
        this.activity = activity;
    }
}
