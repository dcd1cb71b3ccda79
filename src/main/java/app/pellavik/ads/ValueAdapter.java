/*
 * Reads a JSON object into an sb.n_2 record and, in apply, joins a cursor's blob rows into one
 * byte array. The shared instances use ids 2, 3 and 4, all of which take the default branch of
 * apply; the JSON read ignores id.
 */
package app.pellavik.ads;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public final class ValueAdapter implements x6.t.b_2, tb.b_2.a_2, of.c_2 {
    public static final ValueAdapter INSTANCE = new ValueAdapter(2);
    public static final ValueAdapter SECOND_INSTANCE = new ValueAdapter(3);
    public static final ValueAdapter THIRD_INSTANCE = new ValueAdapter(4);
    public final int id;

    public ValueAdapter(int id) {
        this.id = id;
    }

    @Override
    public final Object a(JsonReader jsonReader) throws IOException {
        dc.a_2 unused = tb.b_2.a;
        jsonReader.beginObject();
        String name = null;
        String uuid = null;
        Long size = null;
        Long baseAddress = null;
        // Keys may appear in any order; unknown keys are skipped with skipValue, and a repeated
        // key keeps its last value.
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "baseAddress":
                    baseAddress = Long.valueOf(jsonReader.nextLong());
                    break;
                case "uuid":
                    // The uuid value arrives Base64-encoded without line breaks and is decoded to
                    // text.
                    uuid = new String(Base64.decode(jsonReader.nextString(), Base64.NO_WRAP), sb.a0_2.a);
                    break;
                case "name":
                    name = jsonReader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "size":
                    size = Long.valueOf(jsonReader.nextLong());
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // baseAddress, size and name are required while uuid is optional; each absent required key
        // adds its name to the message through h.b_2.b, so an object holding only name fails with
        // both baseAddress and size listed.
        String missing = baseAddress == null ? " baseAddress" : "";
        if (size == null) {
            missing = h.b_2.b(missing, " size");
        }
        if (name == null) {
            missing = h.b_2.b(missing, " name");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(h.b_2.b("Missing required properties:", missing));
        }
        return new sb.n_2(baseAddress, size, name, uuid, null);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                t1.b_2 database = (t1.b_2) obj;
                return null;
            default:
                Cursor cursor = (Cursor) obj;
                n6.b_2 unused = x6.t.x;
                // Concatenate the blobs of all rows into one array.
                ArrayList list = new ArrayList();
                int totalLength = 0;
                // Two passes are needed because the result's size is known only after every row
                // has been read; an empty cursor yields a zero-length array.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    list.add(blob);
                    totalLength += blob.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                for (int i = 0; i < list.size(); i++) {
                    byte[] chunk = (byte[]) list.get(i);
                    // Each chunk lands right after the previous one: rows of 3 and 5 bytes give an
                    // 8-byte array with the second chunk copied at offset 3.
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
        }
    }
}
