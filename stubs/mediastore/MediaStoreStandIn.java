package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the device's media provider (MediaStore, authority "media"), a host part that can't
 * be had here: one SQLite table per media kind (video, images, audio), filled by {@link #scan} from
 * the media files under a folder, answering the app's queries on the external content URIs with the
 * MediaStore columns it reads. Tests and the start command register it.
 */
public final class MediaStoreStandIn extends ContentProvider {
    private static final List<String> VIDEO = Arrays.asList("mp4", "m4v", "mkv", "webm", "3gp", "avi", "mov");
    private static final List<String> AUDIO = Arrays.asList("mp3", "m4a", "aac", "wav", "ogg", "flac");
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // Rows live in an in-memory database and are lost with this provider, unlike the device's
        // provider, which keeps its media index on disk.
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"video", "images", "audio"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                    + " title TEXT, mime_type TEXT, _size INTEGER, duration INTEGER, artist TEXT, album TEXT,"
                    + " bucket_id TEXT, bucket_display_name TEXT, datetaken INTEGER, date_added INTEGER,"
                    + " date_modified INTEGER)");
        }
        return true;
    }

    /** Adds every media file under the folder, as the device's media scanner would. */
    public void scan(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file);
                continue;
            }
            String name = file.getName();
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            String table = VIDEO.contains(ext) ? "video" : AUDIO.contains(ext) ? "audio" : IMAGES.contains(ext) ? "images" : null;
            if (table == null) {
                continue;
            }
            String mime = URLConnection.guessContentTypeFromName(name);
            String parent = file.getParentFile().getAbsolutePath();
            ContentValues row = new ContentValues();
            row.put("_data", file.getAbsolutePath());
            row.put("_display_name", name);
            row.put("title", name.substring(0, name.length() - ext.length() - 1));
            row.put("mime_type", mime != null ? mime : (table.equals("images") ? "image" : table) + "/" + ext);
            row.put("_size", file.length());
            row.put("duration", table.equals("images") ? 0 : durationMs(file, ext));
            row.put("bucket_id", String.valueOf(parent.toLowerCase(Locale.ROOT).hashCode()));
            row.put("bucket_display_name", file.getParentFile().getName());
            row.put("datetaken", file.lastModified());
            row.put("date_added", file.lastModified() / 1000);
            row.put("date_modified", file.lastModified() / 1000);
            db.insert(table, null, row);
        }
    }

    /**
     * The play time a media file's header gives: MP4's movie header (mvhd), WAV's byte rate, an MP3's
     * first frame's bit rate; 0 when it can't tell.
     */
    static long durationMs(File file, String ext) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            if (ext.equals("wav")) {
                in.seek(28);
                long byteRate = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                return byteRate == 0 ? 0 : (file.length() - 44) * 1000 / byteRate;
            }
            if (ext.equals("mp3")) {
                int[] kbps = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
                for (long at = 0; at + 4 <= file.length() && at < 65536; at++) {
                    in.seek(at);
                    int header = in.readInt();
                    int rate = (header >>> 12) & 0xf;
                    if ((header & 0xfffe0000) == 0xfffa0000 && rate > 0 && rate < 15) {
                        return (file.length() - at) * 8 / kbps[rate];
                    }
                }
                return 0;
            }
            // MP4 family: walk the boxes to moov/mvhd, whose timescale and duration give the time.
            long end = file.length();
            long at = 0;
            while (at + 8 <= end) {
                in.seek(at);
                long size = in.readInt() & 0xffffffffL;
                int type = in.readInt();
                if (type == 0x6d6f6f76) { // moov: look inside
                    end = at + size;
                    at += 8;
                    continue;
                }
                if (type == 0x6d766864) { // mvhd
                    int version = in.readUnsignedByte();
                    in.skipBytes(version == 1 ? 19 : 11);
                    long timescale = in.readInt() & 0xffffffffL;
                    long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                    return timescale == 0 ? 0 : duration * 1000 / timescale;
                }
                if (size < 8) {
                    return 0;
                }
                at += size;
            }
        } catch (IOException e) {
            return 0;
        }
        return 0;
    }

    /**
     * The second path segment alone picks the table, so the volume name is ignored, unlike the
     * device's provider, which keeps internal and external volumes apart.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // content://media/external/{video,images,audio}/media
        return db.query(uri.getPathSegments().get(1), projection, selection, selectionArgs, null, null, sortOrder);
    }

    /**
     * Always null here, while the device's provider reports a MIME type for its media URIs.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A row the media scanner did not make, such as an entry whose file is still being written.
        return ContentUris.withAppendedId(uri, db.insert(uri.getPathSegments().get(1), null, values));
    }

    /**
     * Deletes nothing and reports zero rows, unlike the device's provider, which removes the
     * matching rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Changes nothing and reports zero rows, where the device's provider would update the matching
     * rows.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
