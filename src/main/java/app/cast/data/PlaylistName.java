/*
 * Immutable value for one playlist_name row: an optional id and a required name. PlaylistDao
 * inserts, reads and maps these from cursors, and equality and hash code use both fields.
 */
package app.cast.data;

import kotlin.jvm.internal.Intrinsics;
import app.support.util.ValueHelpers;

public final class PlaylistName {
    public final Integer id;
    public final String name;

    @Override
    public String toString() {
        return ValueHelpers.newBuilder("PlaylistName(id=").append(this.id).append(", name=").append(this.name).append(')').toString();
    }

    @Override
    public int hashCode() {
        Integer id = this.id;
        // For id 3 this is 3*31 = 93, and name's hash is added to that; a null id contributes 0.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        return this.name.hashCode() + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PlaylistName)) {
                return false;
            } else {
                PlaylistName playlistName = (PlaylistName) other;
                if (!Intrinsics.areEqual(this.id, playlistName.id)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.name, playlistName.name);
                }
            }
        } else {
            return true;
        }
    }

    public PlaylistName(Integer id, String name) {
        // A NULL name column read by PlaylistDao makes this check throw.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }
}
