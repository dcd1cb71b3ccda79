package castmodel;

import org.json.JSONObject;

/**
 * Stand-in (plain) for a Cast framework internal (under the name the tree gives it). Signatures
 * only, default bodies.
 */
public class QueueEntry {
    public JSONObject toJson() {
        return null;
    }
}
