/*
 * Immutable value for one video: position, name, MIME type, path and duration, fixed at
 * construction. equals, hashCode and toString cover all five fields, so equal values behave as one
 * key in sets and maps.
 */
package apps.casttv.screenmirroring.chromecast.model;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;

import app.support.util.ValueHelpers;

public final class CastVideo {
    private final int position;
    private final String name;
    private final String mimeType;
    private final String path;
    /**
     * Duration is a String, not a number, and is only compared and hashed as text.
     */
    private final String duration;

    /**
     * Unlike CastAudio, mimeType comes before path here; both are Strings, so passing them in the
     * other order compiles and silently swaps them.
     */
    public CastVideo(int position, String name, String mimeType, String path, String duration) {
        this.position = position;
        this.name = name;
        this.mimeType = mimeType;
        this.path = path;
        this.duration = duration;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public final int getPosition() {
        return this.position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CastVideo)) {
            return false;
        }
        CastVideo castVideo = (CastVideo) other;
        // The int position is checked first, and the method returns at the first field that
        // differs; strings are compared null-safely.
        if (this.position != castVideo.position) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, castVideo.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, castVideo.mimeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, castVideo.path)) {
            return false;
        }
        return Intrinsics.areEqual(this.duration, castVideo.duration);
    }

    @Override
    public int hashCode() {
        // Position 3 seeds 3 * 31 = 93; name, mimeType and path are then folded in, in that order,
        // through HashCombiner.
        int hash = this.position * 31;
        int withName = HashCombiner.combine(this.name, hash, 31);
        int withMimeType = HashCombiner.combine(this.mimeType, withName, 31);
        int withPath = HashCombiner.combine(this.path, withMimeType, 31);
        // duration.hashCode() is called directly, so hashCode requires a non-null duration.
        return this.duration.hashCode() + withPath;
    }

    @Override
    public String toString() {
        StringBuilder builder = ValueHelpers.newBuilder("CastVideo(position=");
        builder.append(this.position);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", mimeType=");
        builder.append(this.mimeType);
        builder.append(", path=");
        builder.append(this.path);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(')');
        return builder.toString();
    }
}
