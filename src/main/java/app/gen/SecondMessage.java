/*
 * Defines a message type with four int fields. Its dispatch maps each supported code to a new
 * instance, a builder, the shared default instance, a constant initialization state or a
 * RawMessageInfo, and returns null for any other code. The default instance is built and
 * registered with GeneratedMessage during class initialization.
 */
package app.gen;

public final class SecondMessage extends GeneratedMessage<SecondMessage, SecondMessageBuilder> implements ProtoMessageOrBuilder {

    private static final SecondMessage DEFAULT_INSTANCE;

    private int bitField0;

    private int number;
    private int count;
    private int size;

    static {
        SecondMessage defaultInstance = new SecondMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(
            SecondMessage.class,
            defaultInstance);
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    public final Object dispatch(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case 4:
                return new SecondMessage();
            case 5:
                return new SecondMessageBuilder(2);
            case 6:
                return DEFAULT_INSTANCE;
            case 1:
                return (byte) 1;
            case 3: {
                // A new array and RawMessageInfo are built on each call with code 3; nothing is
                // cached.
                Object[] objects = new Object[]{"", "", "", "",};
                return new RawMessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    objects);
            }
            default:
                return null;
        }
    }

    public static SecondMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
