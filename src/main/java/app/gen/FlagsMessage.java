/*
 * Message type with two ints and five booleans behind a bitfield, using the same default-instance
 * registration and numbered-operation scheme as the other messages, written here as a switch.
 */
package app.gen;

public final class FlagsMessage extends d5_2<FlagsMessage, m1_2>
        implements h6_2 {
    private static final FlagsMessage DEFAULT_INSTANCE = new FlagsMessage();
    private int bitField0_;
    private int limit_;
    private boolean enabled_;
    private boolean visible_;
    private boolean locked_;
    private boolean active_;
    private int count_;
    private boolean ready_;

    static {
        d5_2.c(FlagsMessage.class, DEFAULT_INSTANCE);
    }

    // 1: initialization state, 3: message info, 4: new instance, 5: new builder, 6: default instance
    @Override
    public final Object e(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case 1: {
                return (byte)1;
            }
            case 3: {
                // i3.b_2.y is placed at two positions in the descriptor argument array.
                return new q6_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", i3.b_2.y, "", i3.b_2.y, ""});
            }
            case 4: {
                return new FlagsMessage();
            }
            case 5: {
                // Unlike the other messages, the builder for code 5 receives 2 instead of 0.
                return new m1_2(2);
            }
            case 6: {
                return DEFAULT_INSTANCE;
            }
        }
        // Codes without a case, such as 2, end here with null.
        return null;
    }

    public static FlagsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
