package app.gen;

/**
 * Stand-in (plain) for the protobuf-lite builder of SecondMessage. No job reaches it.
 */
public final class SecondMessageBuilder extends MessageBuilder<SecondMessage, SecondMessageBuilder> {
    public SecondMessageBuilder(int variant) {
        super(SecondMessage.getDefaultInstance());
    }
}
