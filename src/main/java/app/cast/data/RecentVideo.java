package app.cast.data;

import a8.c_2;
import app.support.util.d_2;
import c1.z_2;

/**
 * One row of recent_videos. Because id is always null, equality and hashing depend only on path,
 * duration and mimeType.
 */
public final class RecentVideo {

    public final Integer id;
    public final String path;
    public final String duration;
    public final String mimeType;

    @Override
    public String toString() {
        return d_2.e("RecentVideos(id=").append(this.id).append(", path=").append(this.path).append(", duration=").append(this.duration).append(", mimeType=").append(this.mimeType).append(')').toString();
    }

    /**
     * The id term is always 0 here, so the result comes from path, duration and mimeType alone.
     */
    @Override
    public int hashCode() {
        Integer id = this.id;
        int result = (id == null ? 0 : id.hashCode()) * 31;
        result = z_2.a(this.path, result, 31);
        result = z_2.a(this.duration, result, 31);
        return this.mimeType.hashCode() + result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof RecentVideo)) {
                return false;
            } else {
                RecentVideo recentVideo = (RecentVideo) other;
                if (!c_2.c(this.id, recentVideo.id)) {
                    return false;
                } else if (!c_2.c(this.path, recentVideo.path)) {
                    return false;
                } else if (!c_2.c(this.duration, recentVideo.duration)) {
                    return false;
                } else {
                    return c_2.c(this.mimeType, recentVideo.mimeType);
                }
            }
        } else {
            return true;
        }
    }

    // The id argument is not stored; the id always starts out null.
    public RecentVideo(Integer id, String path, String duration, String mimeType) {
        c_2.g(path, "path");
        c_2.g(duration, "duration");
        c_2.g(mimeType, "mimeType");
        this.id = null;
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
    }
}
