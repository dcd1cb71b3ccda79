package v8;

/** Stand-in for the Mobile Ads SDK's flag holder (machine-made name): {@code ol.d.c.a(flag)}. */
public final class ol {

    public static final ol d = new ol();

    public final Flags c = new Flags();

    /** Reads a flag: its default value. */
    public static final class Flags {

        public Boolean a(ep flag) {
            return flag.defaultValue;
        }
    }
}
