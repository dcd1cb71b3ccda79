/*
 * Immutable value for one row of the playlist table: an optional id, the name_id that PlaylistDao
 * filters and deletes by, and the required path, duration, mimeType and type strings. PlaylistDao
 * builds these from cursor rows and binds their fields into its insert. Equality and hash code
 * cover all six fields, so two objects read from the same row compare equal.
 */
package app.cast.data;

import kotlin.jvm.internal.Intrinsics;
import app.support.util.ValueHelpers;
import hashing.HashCombiner;

public final class Playlist {
    public final Integer id;
    public final int nameId;
    public final String path;
    public final String duration;
    public final String mimeType;
    public final String type;

    @Override
    public String toString() {
        return ValueHelpers.newBuilder("Playlist(id=").append(this.id).append(", nameId=").append(this.nameId).append(", path=").append(this.path).append(", duration=").append(this.duration).append(", mimeType=").append(this.mimeType).append(", type=").append(this.type).append(')').toString();
    }

    @Override
    public int hashCode() {
        Integer id = this.id;
        // Folds id first, with a null id counting as 0, and then nameId; for id 2 and nameId 5
        // this gives (2*31+5)*31 = 2077 before the string fields are combined in.
        int result = ((id == null ? 0 : id.hashCode()) * 31 + this.nameId) * 31;
        result = HashCombiner.combine(this.path, result, 31);
        result = HashCombiner.combine(this.duration, result, 31);
        result = HashCombiner.combine(this.mimeType, result, 31);
        // type comes last and is added rather than multiplied; the constructor rejects a null
        // type, so no null branch is needed here.
        return this.type.hashCode() + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof Playlist)) {
                return false;
            } else {
                Playlist playlist = (Playlist) other;
                // Intrinsics.areEqual treats two null ids as equal, so two items with null ids and
                // matching other fields compare equal.
                if (!Intrinsics.areEqual(this.id, playlist.id)) {
                    return false;
                } else if (this.nameId != playlist.nameId) {
                    return false;
                } else if (!Intrinsics.areEqual(this.path, playlist.path)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.duration, playlist.duration)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.mimeType, playlist.mimeType)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.type, playlist.type);
                }
            }
        } else {
            return true;
        }
    }

    public Playlist(Integer id, int nameId, String path, String duration, String mimeType, String type) {
        // Only id may be null; a null in any of the four strings makes construction throw, which
        // is also what happens when PlaylistDao reads a NULL in one of those columns.
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(duration, "duration");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.nameId = nameId;
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.type = type;
    }
}
