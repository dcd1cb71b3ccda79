package hosts;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class FragmentHost {
    public androidx.fragment.app.FragmentManager fragmentManager() {
        return null;
    }
}
