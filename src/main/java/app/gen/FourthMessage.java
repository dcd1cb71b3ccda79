/*
 * Defines a message type with two int fields and a String field that starts empty. Its dispatch
 * answers the GeneratedMessage codes with a new instance, a builder, the shared default instance,
 * a fixed initialization state or a RawMessageInfo built over the default instance. The default
 * instance is created and registered when the class loads.
 */
package app.gen;

public final class FourthMessage extends

    GeneratedMessage<
        FourthMessage, FourthMessageBuilder> implements
    ProtoMessageOrBuilder {
    private static final FourthMessage DEFAULT_INSTANCE;


    private int bitField0;
    private int number;

    private String name_ = "";

    static {
        FourthMessage defaultInstance = new FourthMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(
            FourthMessage.class,
            defaultInstance);
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    public final Object dispatch(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case 4:
                return new FourthMessage();
            case 5:
                return new FourthMessageBuilder(2);
            case 6:
                return DEFAULT_INSTANCE;
            case 1:
                // Every call reports the same state, because no field is inspected here.
                return (byte) 1;
            case 3: {
                Object[] objects =
                    new Object[]{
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

    public static FourthMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
