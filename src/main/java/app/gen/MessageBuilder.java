package app.gen;

public class MessageBuilder<MessageType extends d5_2<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>>
    extends f4_2<MessageType, BuilderType> {
    public boolean isBuilt;
    public final MessageType defaultInstance;
    public MessageType instance;

    public static final void mergeInto(d5_2 target, d5_2 source) {
        o6_2.c.a(target.getClass()).a(target, source);
    }

    public final MessageType build() {
        MessageType messageType = this.buildPartial();
        byte messageByte = (Byte) messageType.e(1, null, null);
        boolean initialized = true;
        if (messageByte != 1) {
            if (messageByte == 0) {
                initialized = false;
            } else {
                initialized = o6_2.c.a(messageType.getClass()).i(messageType);
                messageType.e(2, initialized ? messageType : null, null);
            }
        }
        if (!initialized) {
            throw new eg.j();
        }
        return messageType;
    }

    @Override
    public final Object clone() {
        MessageBuilder messageBuilder = (MessageBuilder) this.defaultInstance.e(5, null, null);
        messageBuilder.mergeFrom(this.buildPartial());
        return messageBuilder;
    }

    public MessageType buildPartial() {
        if (this.isBuilt) {
            return this.instance;
        }
        MessageType me = this.instance;
        o6_2.c.a(me.getClass()).b(me);
        this.isBuilt = true;
        return this.instance;
    }

    public void copyOnWrite() {
        MessageType messageType = (MessageType) this.instance.e(4, null, null);
        MessageBuilder.mergeInto(messageType, this.instance);
        this.instance = (MessageType) messageType;
    }

    public MessageBuilder(MessageType messageType) {
        this.defaultInstance = messageType;
        this.instance = (MessageType) messageType.e(4, null, null);
        this.isBuilt = false;
    }

    public final BuilderType mergeFrom(MessageType messageType2) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MessageBuilder.mergeInto(this.instance, messageType2);
        return (BuilderType) this;
    }

    @Override
    public final g6_2 q() {
        return this.defaultInstance;
    }
}
