package reports;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class QueuedReport {
    public Object getId() {
        return null;
    }

    public java.io.File getReportFile() {
        return null;
    }
}
