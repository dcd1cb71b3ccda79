/*
 * Inflates bottom_sheet_audio and keeps its root and its RecyclerView; getRoot returns that root.
 */
package app.pellavik.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import apps.casttv.screenmirroring.chromecast.R;

/**
 * Holds the views of the bottom sheet that lists the playlists to add an item to
 * (bottom_sheet_audio).
 */
public final class BottomSheetAudioBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public BottomSheetAudioBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BottomSheetAudioBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes are dropped, and the view has no
        // parent until the caller adds it.
        View view = inflater.inflate(R.layout.bottom_sheet_audio, null, false);
        // The root must be a ConstraintLayout or the cast throws, and a missing recyclerView id
        // leaves the field null.
        return new BottomSheetAudioBinding((ConstraintLayout) view, view.findViewById(R.id.recyclerView));
    }
}
