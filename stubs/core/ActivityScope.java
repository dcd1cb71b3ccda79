package core;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class ActivityScope {
    public static Object castFragment(Class fragmentClass, Object fragment, String tag) {
        return null;
    }

    public static class CallbackList {
        public java.util.List<Runnable> callbacks;
    }

    public static class StopListenerFragment extends androidx.fragment.app.Fragment {
        public ActivityScope.CallbackList callbackList;
    }
}
