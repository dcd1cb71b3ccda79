package backend;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class CctBackend {
    public Object encoder;

    public int readTimeout;

    public static class CctRequest {
        public String apiKey;

        public Object payload;

        public java.net.URL url;
    }

    public static class CctResponse {
        public CctResponse(int p0, Object p1, long p2) {
        }

        public CctResponse(int p0, java.net.URL p1, long p2) {
        }
    }
}
