package model;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class FieldIndexInfo {
    public static Object Offset;

    public boolean indexState() {
        return false;
    }

    public static class Offset {
        public Object compareTo(model.FieldIndexInfo.Offset p0) {
            return null;
        }
    }
}
