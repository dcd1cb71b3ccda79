/*
 * Immutable value for one audio item: its position, name, author, path, MIME type and duration,
 * all fixed at construction. equals and hashCode cover every field, position included, so the same
 * file at two positions gives two unequal objects. toString lists the fields in declaration order.
 */
package apps.casttv.screenmirroring.chromecast.model;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashCombiner;

import app.support.util.ValueHelpers;

public final class CastAudio {
    private final int position;
    private final String name;
    private final String author;
    private final String path;
    private final String mimeType;
    /**
     * Duration is kept as a String; nothing here parses it into a number.
     */
    private final String duration;

    /**
     * Five String parameters follow in a row, so swapped arguments still compile; their order is
     * name, author, path, mimeType, duration.
     */
    public CastAudio(int position, String name, String author, String path, String mimeType, String duration) {
        this.position = position;
        this.name = name;
        this.author = author;
        this.path = path;
        this.mimeType = mimeType;
        this.duration = duration;
    }

    public final String getAuthor() {
        return this.author;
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
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CastAudio)) {
            return false;
        }
        CastAudio castAudio = (CastAudio) obj;
        // The int position is compared first, then each string null-safely, returning at the first
        // difference.
        if (this.position != castAudio.position) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, castAudio.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, castAudio.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, castAudio.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, castAudio.mimeType)) {
            return false;
        }
        return Intrinsics.areEqual(this.duration, castAudio.duration);
    }

    @Override
    public int hashCode() {
        // Seeds the hash with position * 31, for example 2 * 31 = 62, then folds in the strings
        // through HashCombiner in field order.
        int hash = this.position * 31;
        int withName = HashCombiner.combine(this.name, hash, 31);
        int withAuthor = HashCombiner.combine(this.author, withName, 31);
        int withPath = HashCombiner.combine(this.path, withAuthor, 31);
        int withMimeType = HashCombiner.combine(this.mimeType, withPath, 31);
        // duration.hashCode() is called directly, so hashCode requires a non-null duration.
        return this.duration.hashCode() + withMimeType;
    }

    @Override
    public String toString() {
        // Appends each field after the prefix given to ValueHelpers.newBuilder and closes with
        // ')'.
        StringBuilder builder = ValueHelpers.newBuilder("CastAudio(position=");
        builder.append(this.position);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", author=");
        builder.append(this.author);
        builder.append(", path=");
        builder.append(this.path);
        builder.append(", mimeType=");
        builder.append(this.mimeType);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(')');
        return builder.toString();
    }
}
