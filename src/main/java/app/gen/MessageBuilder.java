/*
 * Builds a message by changing a working instance taken from a default instance. The constructor
 * requests a new instance with code 4. buildPartial runs the o6_2.c handler's b on it and sets
 * isBuilt. A later mergeFrom then copies the instance before merging, so a message already
 * returned is not changed.
 */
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
        MessageType message = this.buildPartial();
        byte messageByte = (Byte) message.e(1, null, null);
        boolean initialized = true;
        // A code 1 result of 0 fails. Any value other than 0 or 1 runs the o6_2 check and reports
        // the outcome through code 2, passing the message or null. Example: ConfigMessage returns
        // 1, so its build returns at once, while 0 throws eg.j.
        if (messageByte != 1) {
            if (messageByte == 0) {
                initialized = false;
            } else {
                initialized = o6_2.c.a(message.getClass()).i(message);
                message.e(2, initialized ? message : null, null);
            }
        }
        if (!initialized) {
            throw new eg.j();
        }
        return message;
    }

    @Override
    public final Object clone() {
        // The new builder comes from code 5. Calling buildPartial marks this builder built, so its
        // next mergeFrom copies first.
        MessageBuilder messageBuilder = (MessageBuilder) this.defaultInstance.e(5, null, null);
        messageBuilder.mergeFrom(this.buildPartial());
        return messageBuilder;
    }

    public MessageType buildPartial() {
        if (this.isBuilt) {
            return this.instance;
        }
        MessageType message = this.instance;
        o6_2.c.a(message.getClass()).b(message);
        this.isBuilt = true;
        return this.instance;
    }

    public void copyOnWrite() {
        MessageType copy = (MessageType) this.instance.e(4, null, null);
        MessageBuilder.mergeInto(copy, this.instance);
        this.instance = copy;
    }

    public MessageBuilder(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (MessageType) defaultInstance.e(4, null, null);
        this.isBuilt = false;
    }

    public final BuilderType mergeFrom(MessageType message) {
        if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
        }
        MessageBuilder.mergeInto(this.instance, message);
        return (BuilderType) this;
    }

    @Override
    public final g6_2 q() {
        return this.defaultInstance;
    }
}
