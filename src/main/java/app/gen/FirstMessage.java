/*
 * Defines a message type with three int fields whose behavior runs through dispatch, where an
 * integer code selects a new instance, a builder, the shared default instance, a fixed
 * initialization state or a RawMessageInfo whose object array includes two verifier objects. Any
 * other code returns null.
 */
package app.gen;

public final class FirstMessage extends
    GeneratedMessage<
        FirstMessage, DefaultBuilder> implements
    ProtoMessageOrBuilder {
    private int bitField0;
    private int number;
    private int count;
    private static final FirstMessage
        DEFAULT_INSTANCE;

    static {
        // The instance is created and stored in DEFAULT_INSTANCE before it is registered, so it is
        // in place by the time GeneratedMessage.getDefaultInstanceOf finds it by class, which
        // happens once the class is loaded.
        FirstMessage defaultInstance = new FirstMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(
            FirstMessage.class,
            defaultInstance);
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    public final Object dispatch(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case 4:
                return new FirstMessage();
            case 5:
                return new DefaultBuilder(0);
            case 6:
                return DEFAULT_INSTANCE;
            case 1:
                return (byte) 1;
            case 3: {
                Object[] objects =
                    new Object[]{
                        "",
                        "",
                        enumverify.NumberVerifierHolder.NUMBER_VERIFIER,
                        "",
                        valueverify.CountVerifierHolder.COUNT_VERIFIER,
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

    public static FirstMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
