package app.gen;

/**
 * Stand-in (plain) for the protobuf-lite builder of ThirdMessage. No job reaches it. It sits here
 * rather than in stubs/ because it extends MessageBuilder.
 */
public final class ThirdMessageBuilder extends MessageBuilder<ThirdMessage, ThirdMessageBuilder> {
    public ThirdMessageBuilder(int variant) {
        super(ThirdMessage.getDefaultInstance());
    }
}
