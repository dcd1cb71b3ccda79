/*
 * A constructor-only holder with no inflate factory. The caller looks up the five views in
 * whichever album layout it inflated and passes item_photo_album's txtAlbum as txtFolderName.
 */
package app.pellavik.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of an album row: item_audio_album, item_video_album and item_photo_album (whose
 * image is a SquareImageView and whose album name is txtAlbum). container is the clickable part.
 */
public final class AudioAlbumItemBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView imgIcon;

    public final ConstraintLayout container;

    public final AppCompatTextView txtCount;

    public final AppCompatTextView txtFolderName;

    /**
     * txtCount and txtFolderName are both AppCompatTextView, so swapping them compiles and shows
     * the count where the name belongs.
     */
    public AudioAlbumItemBinding(ConstraintLayout root, AppCompatImageView imgIcon, ConstraintLayout container, AppCompatTextView txtCount, AppCompatTextView txtFolderName) {
        this.root = root;
        this.imgIcon = imgIcon;
        this.container = container;
        this.txtCount = txtCount;
        this.txtFolderName = txtFolderName;
    }
}
