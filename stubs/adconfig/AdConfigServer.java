package adconfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import fi.iki.elonen.NanoHTTPD;

/**
 * Stand-in for the ad config server, which can't be had here: serves the JSON files of a folder
 * (GET /{name}.json) on 127.0.0.1. The folder beside this file holds one plain config for the app's
 * package. Tests and the start command run it and point the splash's setting at its base URL.
 */
public final class AdConfigServer extends NanoHTTPD {
    private final File folder;

    public AdConfigServer(File folder) throws IOException {
        super("127.0.0.1", 0);
        this.folder = folder;
        start(SOCKET_READ_TIMEOUT, true);
    }

    /** The base URL the splash's Retrofit client takes, ending in "/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getListeningPort() + "/";
    }

    @Override
    public Response serve(IHTTPSession session) {
        File file = new File(folder, session.getUri());
        if (!file.getName().endsWith(".json") || !file.isFile() || !folder.equals(file.getParentFile())) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
        }
        try {
            return newFixedLengthResponse(Response.Status.OK, "application/json", new FileInputStream(file), file.length());
        } catch (IOException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.toString());
        }
    }
}
