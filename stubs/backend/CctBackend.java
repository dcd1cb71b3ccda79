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
        public CctResponse(int code, Object redirectUrl, long nextRequestMillis) {
        }

        public CctResponse(int code, java.net.URL redirectUrl, long nextRequestMillis) {
        }
    }
}
