package v8;

/** Stand-in for the Mobile Ads SDK's adapter creator (machine-made name); holds nothing. */
public final class xx {
}
