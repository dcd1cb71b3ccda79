/*
 * Inflates bottom_sheet_edit and keeps its root, the name field and the save button. Unlike
 * BottomSheetAudioBinding it has no getRoot, so callers read the public root field.
 */
package app.pellavik.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import apps.casttv.screenmirroring.chromecast.R;

/**
 * Holds the views of the bottom sheet that asks for a playlist name (bottom_sheet_edit).
 */
public final class BottomSheetEditBinding {
    public final ConstraintLayout root;

    public final AppCompatEditText nameInput;

    public final MaterialButton saveButton;

    public BottomSheetEditBinding(ConstraintLayout root, AppCompatEditText nameInput, MaterialButton saveButton) {
        this.root = root;
        this.nameInput = nameInput;
        this.saveButton = saveButton;
    }

    public static BottomSheetEditBinding inflate(LayoutInflater inflater) {
        // With a null parent, no container supplies layout params, and the view stays detached
        // until the caller adds it.
        View view = inflater.inflate(R.layout.bottom_sheet_edit, null, false);
        // Each findViewById result is cast to the parameter type here, so an id placed on a view
        // of another type throws ClassCastException during inflate.
        return new BottomSheetEditBinding((ConstraintLayout) view, view.findViewById(R.id.nameInput),
                view.findViewById(R.id.saveButton));
    }
}
