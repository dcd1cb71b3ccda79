package app.gen;

/**
 * Stand-in (plain) for the protobuf-lite builder of FourthMessage. No job reaches it. It sits here
 * rather than in stubs/ because it extends MessageBuilder.
 */
public final class FourthMessageBuilder extends MessageBuilder<FourthMessage, FourthMessageBuilder> {
    public FourthMessageBuilder(int variant) {
        super(FourthMessage.getDefaultInstance());
    }
}
