/*
 * Immutable value holding an audio bucket's ID, name and item count. equals, hashCode and toString
 * all cover the three fields, so two instances with the same values behave as one key in sets and
 * maps.
 */
package apps.casttv.screenmirroring.chromecast.model;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;

import app.support.util.ValueHelpers;

public final class AudioAlbum {
    private final String bucketId;
    private final String bucketName;
    private final int count;

    public AudioAlbum(String bucketId, String bucketName, int count) {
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
        if (!(obj instanceof AudioAlbum)) {
            return false;
        }
        AudioAlbum audioAlbum = (AudioAlbum) obj;
        // Intrinsics.areEqual is Kotlin's null-safe equality, so two null IDs or names compare
        // equal; count is compared last as a plain int.
        if (!Intrinsics.areEqual(this.bucketId, audioAlbum.bucketId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bucketName, audioAlbum.bucketName)) {
            return false;
        }
        return this.count == audioAlbum.count;
    }

    @Override
    public int hashCode() {
        // bucketId.hashCode() is called directly, so hashCode requires a non-null bucketId; for
        // bucketId "a" this step gives 97 * 31 = 3007 before the name is combined and count added.
        int hash = this.bucketId.hashCode() * 31;
        return HashCombiner.combine(this.bucketName, hash, 31) + this.count;
    }

    @Override
    public String toString() {
        StringBuilder builder = ValueHelpers.newBuilder("AudioAlbum(bucketId=");
        builder.append(this.bucketId);
        builder.append(", bucketName=");
        builder.append(this.bucketName);
        builder.append(", count=");
        builder.append(this.count);
        builder.append(')');
        return builder.toString();
    }
}
