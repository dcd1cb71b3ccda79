package app.gen;

/**
 * Stand-in (plain) for the protobuf-lite builder of FourthMessage. No job reaches it.
 */
public final class FourthMessageBuilder extends MessageBuilder<FourthMessage, FourthMessageBuilder> {
    public FourthMessageBuilder(int variant) {
        super(FourthMessage.getDefaultInstance());
    }
}
