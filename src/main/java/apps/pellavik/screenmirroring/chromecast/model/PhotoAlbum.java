/*
 * Immutable value record for a media bucket holding an id, a display name, a path and an item
 * count. Equality, hashing and text form all cover the four fields.
 */
package apps.pellavik.screenmirroring.chromecast.model;

import kotlin.jvm.internal.Intrinsics;

import app.support.util.ValueHelpers;

import hashing.HashCombiner;

public final class PhotoAlbum {
    private final String bucketId;
    private final String bucketName;
    private final int count;
    private final String path;

    public PhotoAlbum(String bucketId, String bucketName, String path, int count) {
        this.bucketId = bucketId;
        this.bucketName = bucketName;
        this.path = path;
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

    public final String getPath() {
        return this.path;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoAlbum)) {
            return false;
        }
        PhotoAlbum photoAlbum = (PhotoAlbum) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null
        // strings compare safely here.
        return Intrinsics.areEqual(this.bucketId, photoAlbum.bucketId) && Intrinsics.areEqual(this.bucketName, photoAlbum.bucketName) && Intrinsics.areEqual(this.path, photoAlbum.path) && this.count == photoAlbum.count;
    }

    @Override
    public int hashCode() {
        // Folds fields from the inside out: first bucketId's hash times 31, then bucketName, then
        // path, and count is added last. bucketId is dereferenced directly, so hashCode needs a
        // non-null id.
        return HashCombiner.combine(this.path, HashCombiner.combine(this.bucketName, this.bucketId.hashCode() * 31, 31), 31) + this.count;
    }

    @Override
    public String toString() {
        // Produces text such as PhotoAlbum(bucketId=7, bucketName=Camera, path=/x, count=3), and
        // null strings print as null.
        StringBuilder builder = ValueHelpers.newBuilder("PhotoAlbum(bucketId=");
        builder.append(this.bucketId);
        builder.append(", bucketName=");
        builder.append(this.bucketName);
        builder.append(", path=");
        builder.append(this.path);
        builder.append(", count=");
        builder.append(this.count);
        builder.append(')');
        return builder.toString();
    }
}
