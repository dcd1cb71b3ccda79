package v8;

/** Stand-in for the Mobile Ads SDK's client holder (machine-made name): {@code nl.f.b}. */
public final class nl {

    public static final nl f = new nl();

    public final ll b = new ll();
}
