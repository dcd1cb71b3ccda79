/*
 * Value for one recent_videos row, holding the path, duration and mime type that PlaylistDao
 * inserts and lists. Equality and hash code include the id as well, but since it is null in every
 * instance, both depend only on the three strings.
 */
package app.cast.data;

import kotlin.jvm.internal.Intrinsics;
import app.support.util.ValueHelpers;
import hashing.HashCombiner;

public final class RecentVideo {

    public final Integer id;
    public final String path;
    public final String duration;
    public final String mimeType;

    @Override
    public String toString() {
        return ValueHelpers.newBuilder("RecentVideos(id=").append(this.id).append(", path=").append(this.path).append(", duration=").append(this.duration).append(", mimeType=").append(this.mimeType).append(')').toString();
    }

    @Override
    public int hashCode() {
        Integer id = this.id;
        // id is null in every instance, so result starts at 0 before path and duration are
        // combined in; mimeType's hash is added last.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        result = HashCombiner.combine(this.path, result, 31);
        result = HashCombiner.combine(this.duration, result, 31);
        return this.mimeType.hashCode() + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof RecentVideo)) {
                return false;
            } else {
                RecentVideo recentVideo = (RecentVideo) other;
                // Both ids are null, so this check always passes, and equality rests on path,
                // duration and mimeType.
                if (!Intrinsics.areEqual(this.id, recentVideo.id)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.path, recentVideo.path)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.duration, recentVideo.duration)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.mimeType, recentVideo.mimeType);
                }
            }
        } else {
            return true;
        }
    }

    // The id argument is not stored; the id always starts out null.
    public RecentVideo(Integer id, String path, String duration, String mimeType) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(duration, "duration");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        this.id = null;
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
    }
}
