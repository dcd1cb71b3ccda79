/*
 * Message type with six int fields, a bitfield and a nested a1_2 value. The static block registers
 * the single default instance with d5_2 when the class loads, and e answers numbered operation
 * requests.
 */
package app.gen;

public final class ConfigMessage extends d5_2<ConfigMessage, b1_2> implements h6_2 {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int bitField0_;
    private int height_;
    private int width_;
    private int version_;
    private int quality_;
    private int depth_;
    private a1_2 options_;

    static {
        d5_2.c(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    // 1: initialization state, 3: message info, 4: new instance, 5: new builder, 6: default instance
    @Override
    public final Object e(int methodToInvoke, Object arg0, Object arg1) {
        if (methodToInvoke == 1) {
            // Always 1, so MessageBuilder.build accepts every instance without running the schema
            // check or sending code 2.
            return (byte) 1;
        } else {
            if (methodToInvoke != 3) {
                if (methodToInvoke != 4) {
                    if (methodToInvoke == 5) {
                        return new b1_2(0);
                    }
                    if (methodToInvoke != 6) {
                        // Any other code, including 2, yields null.
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ConfigMessage();
            }
            // The descriptor pairs the default instance with an argument array that also carries
            // s8.b_2.y and a8.c_2.u.
            return new q6_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", s8.b_2.y, "", "", "", "", a8.c_2.u});
        }
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
