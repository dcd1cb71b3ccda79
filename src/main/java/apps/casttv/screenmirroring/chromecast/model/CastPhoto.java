/*
 * Immutable value for one photo: position, name, path and MIME type, fixed at construction, with
 * equality, hashing and toString over all four fields.
 */
package apps.casttv.screenmirroring.chromecast.model;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;

import app.support.util.ValueHelpers;

public final class CastPhoto {
    private final int position;
    private final String name;
    private final String path;
    private final String mimeType;

    /**
     * The three String parameters are name, path and mimeType in that order; swapped arguments
     * still compile.
     */
    public CastPhoto(int position, String name, String path, String mimeType) {
        this.position = position;
        this.name = name;
        this.path = path;
        this.mimeType = mimeType;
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
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CastPhoto)) {
            return false;
        }
        CastPhoto castPhoto = (CastPhoto) obj;
        // Position is compared first, so photos that differ only in position are unequal.
        if (this.position != castPhoto.position) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, castPhoto.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, castPhoto.path)) {
            return false;
        }
        return Intrinsics.areEqual(this.mimeType, castPhoto.mimeType);
    }

    @Override
    public int hashCode() {
        // Seeds with position * 31, so position 0 gives 0, then folds in name and path through
        // HashCombiner before adding mimeType's hash.
        int hash = this.position * 31;
        int withName = HashCombiner.combine(this.name, hash, 31);
        int withPath = HashCombiner.combine(this.path, withName, 31);
        // mimeType.hashCode() is called directly, so hashCode requires a non-null mimeType.
        return this.mimeType.hashCode() + withPath;
    }

    @Override
    public String toString() {
        // Writes the fields in declaration order after the prefix, ending with ')'.
        StringBuilder builder = ValueHelpers.newBuilder("CastPhoto(position=");
        builder.append(this.position);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", path=");
        builder.append(this.path);
        builder.append(", mimeType=");
        builder.append(this.mimeType);
        builder.append(')');
        return builder.toString();
    }
}
