/*
 * Defines a message type holding a long timestamp, an int type that starts at 0, an untyped Object
 * value and an int bit field. Its dispatch answers the GeneratedMessage codes with a new instance,
 * a builder, the shared default instance, a constant initialization state or a freshly built
 * RawMessageInfo, and returns null for any other code. The default instance is registered when the
 * class loads.
 */
package app.gen;

public final class ThirdMessage extends GeneratedMessage<ThirdMessage, ThirdMessageBuilder> implements ProtoMessageOrBuilder {
    private static final ThirdMessage DEFAULT_INSTANCE;
    private int bitField0;
    private long timestamp;
    private int type = 0;
    private Object value;

    static {
        ThirdMessage defaultInstance = new ThirdMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(
            ThirdMessage.class,
            defaultInstance);
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    public final Object dispatch(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case 4:
                return new ThirdMessage();
            case 5:
                return new ThirdMessageBuilder(1);
            case 6:
                return DEFAULT_INSTANCE;
            case 1:
                return (byte) 1;
            case 3: {
                Object[] objects =
                    new Object[]{
                        "",
                        "",
                        "",
                        "",
                    };

                return new RawMessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    objects);
            }
            default:
                return null;
        }
    }

    public static ThirdMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
