package app.gen;

/**
 * Stand-in (plain) for a protobuf-lite internal that the messages in app/gen use. No job reaches
 * it: signatures only, default bodies.
 */
public abstract class AbstractProtoMessage<MessageType, BuilderType> extends d5_2<MessageType, BuilderType>
        implements ProtoMessage {
    public int memoizedHashCode;

    int getMemoizedSerializedSize() {
        return 0;
    }

    void setMemoizedSerializedSize(int size) {
    }

    public int getSerializedSize() {
        return 0;
    }

    public ProtoMessage getDefaultInstanceForType() {
        return null;
    }

    public ProtoBuilder newBuilderForType() {
        return null;
    }
}
