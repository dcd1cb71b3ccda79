package v8;

/** Stand-in for the Mobile Ads SDK's client API (machine-made name); holds nothing. */
public final class ll {
}
