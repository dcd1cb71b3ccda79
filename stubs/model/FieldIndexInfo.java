package model;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class FieldIndexInfo {
    public IndexState indexState() {
        return null;
    }

    public static class IndexState {
        public Offset offset() {
            return null;
        }
    }

    public static class Offset implements Comparable<Offset> {
        public static final Offset NONE = new Offset();

        public static Offset fromReadTime(Object readTime) {
            return NONE;
        }

        public static Offset fromDocument(StoredDocument document) {
            return NONE;
        }

        public int compareTo(Offset other) {
            return 0;
        }
    }
}
