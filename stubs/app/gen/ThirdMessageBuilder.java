package app.gen;

/**
 * Stand-in (plain) for the protobuf-lite builder of ThirdMessage. No job reaches it.
 */
public final class ThirdMessageBuilder extends MessageBuilder<ThirdMessage, ThirdMessageBuilder> {
    public ThirdMessageBuilder(int variant) {
        super(ThirdMessage.getDefaultInstance());
    }
}
