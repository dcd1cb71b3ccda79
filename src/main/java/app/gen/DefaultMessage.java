/*
 * Message type with a bitfield, two k5_2 collections and a long timestamp. The default instance is
 * registered with d5_2 when the class loads, and e answers numbered operation requests.
 */
package app.gen;

public final class DefaultMessage extends d5_2<DefaultMessage, a3_2> implements h6_2 {
    private static final DefaultMessage DEFAULT_INSTANCE = new DefaultMessage();
    private int bitField0_;
    /**
     * Both collections start as the one shared v5_2.v reference, not a new object per instance.
     */
    private k5_2 extras_ = v5_2.v;
    private k5_2 items_ = v5_2.v;
    private long timestamp_;

    static { 
        d5_2.c(DefaultMessage.class, DEFAULT_INSTANCE);
    }

    // 1: initialization state, 3: message info, 4: new instance, 5: new builder, 6: default instance
    @Override
    public final Object e(int methodToInvoke, Object arg0, Object arg1) {
        if (methodToInvoke == 1) {
            // Returning 1 lets MessageBuilder.build skip its schema check for this type.
            return (byte) 1;
        } else {
            if (methodToInvoke != 3) {
                if (methodToInvoke != 4) {
                    if (methodToInvoke == 5) {
                        return new a3_2(0);
                    }
                    if (methodToInvoke != 6) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new DefaultMessage();
            }
            return new q6_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
    }

    public static DefaultMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
