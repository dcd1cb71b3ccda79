package core;

/**
 * Stand-in for a Firebase/datatransport internal (under the name the tree gives it). No job reaches it: signatures
 * only, default bodies.
 */
public class ActivityScope {
    public static class CallbackList {
        public Object callbacks;
    }

    public static class StopListenerFragment {
        public Object D;

        public core.ActivityScope.CallbackList callbackList;
    }
}
