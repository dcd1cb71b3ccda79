/*
 * Immutable value record for a video bucket holding an id, a display name and an item count.
 * equals, hashCode and toString all cover these three fields.
 */
package apps.pellavik.screenmirroring.chromecast.model;

import kotlin.jvm.internal.Intrinsics;

import app.support.util.ValueHelpers;

import hashing.HashCombiner;

public final class VideoAlbum {
    private final String bucketId;
    private final String bucketName;
    private final int count;

    public VideoAlbum(String bucketId, String bucketName, int count) {
        this.bucketId = bucketId;
        this.bucketName = bucketName;
        this.count = count;
    }

    public final String getBucketId() {
        return this.bucketId;
    }

    public final String getBucketName() {
        return this.bucketName;
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoAlbum)) {
            return false;
        }
        VideoAlbum videoAlbum = (VideoAlbum) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null id or
        // name values compare without error.
        return Intrinsics.areEqual(this.bucketId, videoAlbum.bucketId) && Intrinsics.areEqual(this.bucketName, videoAlbum.bucketName) && this.count == videoAlbum.count;
    }

    @Override
    public int hashCode() {
        // Combines bucketName into bucketId's hash times 31, then adds count. bucketId must be
        // non-null here because its hashCode is called directly.
        return HashCombiner.combine(this.bucketName, this.bucketId.hashCode() * 31, 31) + this.count;
    }

    @Override
    public String toString() {
        // Produces text such as VideoAlbum(bucketId=5, bucketName=Movies, count=2).
        StringBuilder builder = ValueHelpers.newBuilder("VideoAlbum(bucketId=");
        builder.append(this.bucketId);
        builder.append(", bucketName=");
        builder.append(this.bucketName);
        builder.append(", count=");
        builder.append(this.count);
        builder.append(')');
        return builder.toString();
    }
}
