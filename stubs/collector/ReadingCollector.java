package collector;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class ReadingCollector {
    public java.util.Collection<readings.Reading> readings;

    public readings.Reading collectReading(requests.CollectionRequest request) {
        return null;
    }
}
